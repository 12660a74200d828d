// Stand-in for the ad SDK's AdManager: keeps the app id it is given.
package net.youmi.android;

import android.content.Context;

public class AdManager {
    static AdManager instance;
    Context app;
    public String appId;

    public static AdManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) (instance = new AdManager()).app = app;
        return instance;
    }

    public void init(String appId, String appSecret, boolean testMode) {
        this.appId = appId;
    }
}
