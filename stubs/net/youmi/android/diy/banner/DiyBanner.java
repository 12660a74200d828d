// Stand-in for the ad SDK's custom banner view: a plain View.
package net.youmi.android.diy.banner;

public class DiyBanner extends android.view.View {
    public DiyBanner(android.content.Context context, DiyAdSize size) {
        super(context);
    }
}
