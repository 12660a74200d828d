// Stand-in for the ad SDK's banner view: a plain View.
package net.youmi.android.banner;

public class AdView extends android.view.View {
    public AdView(android.content.Context context, AdSize size) {
        super(context);
    }
}
