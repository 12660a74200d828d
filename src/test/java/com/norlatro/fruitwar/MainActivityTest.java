/*
 * Robolectric tests drive MainActivity through an ActivityController and check the results against
 * the stubbed ad singletons and the shadow window manager. They cover what a launch sets up, that
 * spot ads are shown only after the main looper has run the pending load, that each banner method
 * adds exactly one window with fixed layout parameters, and that destroying the activity removes
 * that window and the screen-off receiver. The static helpers receiverRegistered and windows are
 * also used by UnityHostExample.
 */
package com.norlatro.fruitwar;

import static android.view.WindowManager.LayoutParams.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.*;
import java.util.List;
import net.youmi.android.AdManager;
import net.youmi.android.banner.AdView;
import net.youmi.android.diy.banner.DiyBanner;
import net.youmi.android.spot.SpotManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a fresh test instance per test, so each test gets its own controller; the
     * activity is not yet created, and each test must call create or setup before using it.
     */
    final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    final MainActivity a = controller.get();

    static boolean receiverRegistered() {
        // The SpotManager stub registers itself for this action on the application context, so
        // this reports whether that receiver is still registered.
        return shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(Intent.ACTION_SCREEN_OFF));
    }

    static List<View> windows(MainActivity a) {
        // The list can include the activity's own decor view, so callers count windows relative to
        // a baseline.
        return ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews();
    }

    // However often add is called, one window, holding the ad, is added.
    void assertAddedOnce(Runnable add, Class<?> ad, int gravity, int flags) {
        controller.create();
        int before = windows(a).size();
        // Two calls before the looper idles and one after it cover a repeat while work may still
        // be queued and a repeat after it ran; the count must still rise by exactly one.
        add.run();
        add.run();
        shadowOf(Looper.getMainLooper()).idle();
        add.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, windows(a).size());
        // The new window is the first view past the baseline, and its first child must be the
        // expected ad class.
        var window = (ViewGroup) windows(a).get(before);
        assertEquals(ad, window.getChildAt(0).getClass());
        var p = (WindowManager.LayoutParams) window.getLayoutParams();
        assertEquals(gravity, p.gravity);
        assertEquals(MATCH_PARENT, p.width);
        assertEquals(WRAP_CONTENT, p.height);
        assertEquals(flags, p.flags);
        // Destroying must remove the ad window again, bringing the count back to the baseline.
        controller.destroy();
        assertEquals(before, windows(a).size());
    }

    @Test
    public void launchInitialisesAdsAndStartsSpotLoading() {
        // The manifest's launcher entry must resolve to MainActivity.
        var launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.norlatro.fruitwar");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        var launched = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The AdManager stub only records the id passed to init.
        assertEquals("YOUR_APP_ID", AdManager.getInstance(launched).appId);
        assertEquals(3000L, SpotManager.getInstance(launched).timeout);
        assertTrue(receiverRegistered());
    }

    @Test
    public void showSpotShowsOnlyOnceLoadingFinished() {
        controller.create();
        // The stub sets its loaded flag in a posted runnable, so this call comes before loading
        // completes and shows nothing; idling runs that runnable and the second call shows one.
        a.showSpot();
        assertEquals(0, SpotManager.getInstance(a).shown);
        shadowOf(Looper.getMainLooper()).idle();
        a.showSpot();
        assertEquals(1, SpotManager.getInstance(a).shown);
    }

    @Test
    public void addBannerAddsOneBottomWindow() {
        assertAddedOnce(a::addBanner, AdView.class, Gravity.BOTTOM, FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCH_MODAL);
    }

    @Test
    public void addMiniBannerAddsOneTopFullscreenWindow() {
        assertAddedOnce(a::addMiniBanner, DiyBanner.class, Gravity.TOP, FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCH_MODAL | FLAG_FULLSCREEN);
    }

    @Test
    public void closeUnregistersScreenReceiver() {
        controller.create().destroy();
        assertFalse(receiverRegistered());
    }
}
