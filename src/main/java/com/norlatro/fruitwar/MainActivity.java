/*
 * Hosts the Unity player and layers ad units over it. onCreate sets up the ad SDK, creates a
 * Handler and starts loading an interstitial. showSpot, addBanner and addMiniBanner are public
 * entry points. The two banner methods post their work through that Handler, so views are built on
 * the thread that created the activity. Each banner sits in its own LinearLayout added straight to
 * the WindowManager, and onDestroy removes those windows through each banner's parent.
 */
package com.norlatro.fruitwar;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.unity3d.player.UnityPlayerActivity;

import net.youmi.android.AdManager;
import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;
import net.youmi.android.diy.banner.DiyAdSize;
import net.youmi.android.diy.banner.DiyBanner;
import net.youmi.android.spot.SpotManager;

public class MainActivity extends UnityPlayerActivity
{
    Activity mContext = null;
    AdView mAdView;
    DiyBanner mDiyBanner;

    Handler mHandler;
     
   /**
    * Must run before the banner methods, since mHandler is only assigned here.
    */
   protected void onCreate(Bundle savedInstanceState)
      {
        super.onCreate(savedInstanceState);
        mContext = this;

        AdManager.getInstance(this).init("YOUR_APP_ID", "YOUR_APP_SECRET", false);

                mHandler = new Handler();
        // Loading starts at creation so the interstitial can be ready when showSpot is called; the
        // timeout is 3000 ms.
        SpotManager.getInstance(this).loadSpotAds();
        SpotManager.getInstance(this).setSpotTimeout(3000L);
      }

    @Override
    protected void onDestroy() {    
        SpotManager.getInstance(this).unregisterSceenReceiver();//放在onDestroy函数中。
        // Windows added through the WindowManager are not torn down with the activity's views, so
        // each banner's LinearLayout wrapper is removed explicitly.
        if (mAdView != null) getWindowManager().removeView((LinearLayout)mAdView.getParent());
        if (mDiyBanner != null) getWindowManager().removeView((LinearLayout)mDiyBanner.getParent());
    
        super.onDestroy();
    }  

    public void showSpot(){
        // If loading has not finished, the call simply does nothing.
        if (SpotManager.getInstance(this).checkLoadComplete()) {  
            SpotManager.getInstance(this).showSpotAds(this);  
        }  
    }

    public void addBanner() {
       if (mAdView == null) {
          mHandler.post(new Runnable() {
                @Override
                public void run()
                {
                // Repeats the outer check because two calls made before the first post runs would
                // otherwise both add a window.
                if (mAdView != null) return;
                try {
                  LinearLayout layout = new LinearLayout(mContext);

                  FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
                      params.bottomMargin = 120;
                      params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

                  //添加广告条。（Java代码动态添加方式）
                    mAdView = new AdView(mContext, AdSize.FIT_SCREEN);
                                  
                    layout.addView(mAdView,new LinearLayout.LayoutParams(-1, -2));
                    
                    WindowManager.LayoutParams mWmParams = new WindowManager.LayoutParams();
                    // These flags let touches outside the banner, and key input, reach the game
                    // window underneath.
                    mWmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE + WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL; 
                    mWmParams.height = -2;
                    mWmParams.width = -1;
                    mWmParams.alpha = 1.0F;
                    mWmParams.format = PixelFormat.RGBA_8888;
                    mWmParams.gravity = Gravity.BOTTOM;
                    
                    // Width -1 matches the screen and height -2 wraps the banner, anchored to the
                    // bottom edge.
                    getWindowManager().addView(layout, mWmParams);

                } catch (Exception e) {
                    // Clearing the field lets a later call try again.
                    mAdView = null;
                }
                } 
          });
       }
    }

    public void addMiniBanner() {
        if (mDiyBanner == null) {
          mHandler.post(new Runnable() {
                @Override
                public void run()
                {
                if (mDiyBanner != null) return;
                try {
                  LinearLayout layout = new LinearLayout(mContext);

                  //添加广告条。（Java代码动态添加方式）
                    mDiyBanner = new DiyBanner(mContext, DiyAdSize.SIZE_MATCH_SCREENx32);
                                  
                    layout.addView(mDiyBanner, new LinearLayout.LayoutParams(-1, -2));
                    
                    WindowManager.LayoutParams mWmParams = new WindowManager.LayoutParams();
                    // FULLSCREEN is added here, unlike the bottom banner, so the status bar stays
                    // hidden while this top-anchored strip shows.
                    mWmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL + WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE + WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    mWmParams.width = -1;
                    mWmParams.height = -2;
                    mWmParams.alpha = 1.0F;
                    mWmParams.format = PixelFormat.RGBA_8888;
                    mWmParams.gravity = Gravity.TOP;
                    
                    getWindowManager().addView(layout, mWmParams);
                } catch (Exception e) {
                    // As in addBanner, clearing the field allows a retry.
                    mDiyBanner = null;
                }
                }
          });
       }
    }
}
