// Stand-in for the ad SDK's spot ads: loads when the UI thread next runs, counts ads shown.
package net.youmi.android.spot;

import android.content.*;
import android.os.*;

public class SpotManager extends BroadcastReceiver {
    static SpotManager instance;
    Context app;
    boolean loaded;
    public long timeout;
    public int shown;

    public static SpotManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) (instance = new SpotManager()).app = app;
        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {}

    public void loadSpotAds() {
        app.registerReceiver(this, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        new Handler(Looper.getMainLooper()).post(() -> loaded = true);
    }

    public void setSpotTimeout(long timeout) {
        this.timeout = timeout;
    }

    public boolean checkLoadComplete() {
        return loaded;
    }

    public void showSpotAds(Context context) {
        // Only counts the call in this stub and displays nothing, unlike the ad SDK, which shows a
        // spot ad.
        shown++;
    }

    public void unregisterSceenReceiver() {
        app.unregisterReceiver(this);
    }
}
