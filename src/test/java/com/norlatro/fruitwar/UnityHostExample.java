/*
 * Acts as the game would: sets up MainActivity, adds both banners and asks for a spot ad before
 * the main looper idles. It then prints each ad window's class, gravity and flags in hex, the spot
 * count, and whether the screen receiver survives pause, stop and destroy.
 */
package com.norlatro.fruitwar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.*;
import net.youmi.android.spot.SpotManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

// Plays the game's part: launches MainActivity and calls it as the game's scripts would.
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        var controller = Robolectric.buildActivity(MainActivity.class).setup();
        var a = controller.get();
        a.addBanner();
        a.addMiniBanner();
        a.showSpot();
        shadowOf(Looper.getMainLooper()).idle();
        for (View w : MainActivityTest.windows(a)) {
            // The activity's own decor view is in the same list and is skipped.
            if (w != a.getWindow().getDecorView()) {
                var p = (WindowManager.LayoutParams) w.getLayoutParams();
                System.out.printf("ad window: %s gravity=0x%x flags=0x%x%n",
                        ((ViewGroup) w).getChildAt(0).getClass().getSimpleName(), p.gravity, p.flags);
            }
        }
        System.out.println("spot ads shown: " + SpotManager.getInstance(a).shown);
        controller.pause().stop().destroy();
        System.out.println("screen receiver registered after close: " + MainActivityTest.receiverRegistered());
    }
}
