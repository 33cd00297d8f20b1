/*
 * Tests the native interstitial and the splash activity, finding their views by resource name
 * through byName. The interstitial test turns on only native interstitials, lets seven seconds of
 * looper time pass so an ad loads, then shows and hides it and checks that it reloads. The splash
 * tests start XiaomiSplashAdActivity with a SplashId extra and check the statistics log lines, the
 * ad-showing flag, the back key, the click and the finish.
 */
package com.sollaza.sdk.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sollaza.adsdk.ASCAdManager;
import com.sollaza.adsdk.platform.ASCAdPlatform;
import com.sollaza.adsdk.plugin.ASCAdNative;
import com.sollaza.sdk.XiaomiSplashAdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The Xiaomi native interstitial plugin and the Xiaomi splash screen.
 */
public class XiaomiTest extends AppTestCase {

    private static <T extends View> T byName(Activity screen, String id) {
        // Resolves the id name in the activity's package at run time; the test for a short native
        // id expects null here when no such view was built.
        return screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
    }

    private static void idleFor(int seconds) {
        // Advances the looper's virtual clock, so timers due within those seconds run without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void nativeInterstitialShownAndHiddenAfterDelays() throws Exception {
        // Ordinary interstitials are off and native weight is 100, so showInters is expected to
        // choose the native one.
        launch("{\"ad_inters\":false,\"ad_inters_native\":true,\"native_inters_weight\":100}");
        // Enough looper time for the delayed load; the flag check below depends on it.
        idleFor(7);
        ASCAdPlatform platform = ASCAdPlatform.getInstance();
        assertTrue(platform.getIntersFlag());
        platform.showInters();
        ViewGroup feed = byName(activity, "gv_contains");
        assertEquals(View.VISIBLE, feed.getVisibility());
        // One child: the feed holds a single ad view.
        assertEquals(1, feed.getChildCount());
        ASCAdNative.getInstance().hideNativeAdInters();
        assertEquals(View.GONE, feed.getVisibility());
        // each hide reloads: the replaced worker loads no more, and a fresh one isn't ready at once
        ASCAdNative.getInstance().hideNativeAdInters();
        assertFalse(platform.getIntersFlag());
        // After the second hide the flag is false. Idling then logs exactly one new onAdLoaded,
        // for example 2 becoming 3, and the flag turns true again.
        long loaded = logCount("onAdLoaded num");
        idle();
        assertEquals(loaded + 1, logCount("onAdLoaded num"));
        assertTrue(platform.getIntersFlag());
        platform.showInters();
        // Still one child after showing again, so the earlier ad view is not kept beside the new
        // one.
        assertEquals(1, feed.getChildCount());
    }

    @Test
    public void shortNativeIdBuildsNothing() throws Exception {
        launch("{}");
        // A three-character id is expected to build no feed view at all.
        ASCAdManager.getInstance().setNativeId("abc");
        idleFor(7);
        assertNull(byName(activity, "gv_contains"));
    }

    private XiaomiSplashAdActivity startSplash(String splashId) {
        Intent intent = new Intent(activity, XiaomiSplashAdActivity.class).putExtra("SplashId", splashId);
        XiaomiSplashAdActivity splash = Robolectric.buildActivity(XiaomiSplashAdActivity.class, intent).setup().get();
        idle();
        return splash;
    }

    @Test
    public void splashScreenReportsShowAndClickThenFinishesOnDismissal() throws Exception {
        launch("{}");
        XiaomiSplashAdActivity splash = startSplash("mi_splash_0001");
        // One show report with position 1 is logged; the click below logs one with position 2.
        assertEquals(1, logCount("type_ad:4 ,type_pos:1"));
        assertTrue(ASCAdManager.getInstance().isAdShow());
        // The back key is consumed and the splash keeps running while the ad is up.
        assertTrue(splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.isFinishing());

        ViewGroup container = byName(splash, "splash_ad_container");
        container.getChildAt(0).performClick();
        assertEquals(1, logCount("type_ad:4 ,type_pos:2"));
        // Three seconds of looper time let the ad dismiss itself; then the flag clears and the
        // activity finishes.
        idleFor(3);
        assertFalse(ASCAdManager.getInstance().isAdShow());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashScreenFinishesWhenLoadFails() throws Exception {
        launch("{}");
        // An empty id makes the load fail, and the activity finishes right after the first idle.
        assertTrue(startSplash("").isFinishing());
    }
}
