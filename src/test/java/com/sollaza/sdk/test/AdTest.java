/*
 * Robolectric tests of the ad flow from the game activity through ASCAdManager, ASCAdPlatform and
 * AdControl. They check what shows outside the code: toasts, dialogs, log lines, counters saved in
 * AdInfoSaveUtil and requests recorded by the test server. Most tests start with launch and a
 * configuration JSON, and reconfigure swaps the configuration mid-test. Background and foreground
 * are simulated by setting the process importance that the ActivityManager shadow reports and then
 * driving the activity lifecycle. Result helpers read ShadowLog, so their assertions depend on
 * exact log message texts.
 */
package com.sollaza.sdk.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;

import com.sollaza.adsdk.ASCAdManager;
import com.sollaza.adsdk.control.AdControl;
import com.sollaza.adsdk.platform.ASCAdPlatform;
import com.sollaza.sdk.utils.AdInfoSaveUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * Ad control: video, interstitial, splash, banner, switches, in-out ad, statistics and the rules.
 */
public class AdTest extends AppTestCase {
    /**
     * Exact toast texts expected from the interstitial, splash and banner calls in this setup;
     * assertions compare them character for character.
     */
    private static final String INTERS_TOAST = "调用[插屏]接口成功，还需要经过打包工具来打出最终的渠道包";
    private static final String SPLASH_TOAST = "调用[开屏]接口成功，还需要经过打包工具来打出最终的渠道包";
    private static final String BANNER_TOAST = "调用[横幅]接口成功，还需要经过打包工具来打出最终的渠道包";

    /**
     * Replaces the shadow's process list with a single entry for this app's process, so any
     * ActivityManager check of foreground state sees the given importance.
     */
    private void setImportance(int importance) {
        RunningAppProcessInfo process = new RunningAppProcessInfo(activity.getApplicationInfo().processName, 1, null);
        process.importance = importance;
        shadowOf(activity.getSystemService(ActivityManager.class)).setProcesses(List.of(process));
    }

    private void toBackground() {
        // Importance is set before pause and stop run, so any check during those callbacks already
        // sees the cached state.
        setImportance(RunningAppProcessInfo.IMPORTANCE_CACHED);
        controller.pause().stop();
    }

    private void toForeground() {
        setImportance(RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        // Foreground importance is set first, then the activity goes through restart, start and
        // resume, as a stopped activity does.
        controller.restart().start().resume();
    }

    /**
     * Takes the text after the prefix from the last matching log line; null means no video result
     * has been logged yet.
     */
    private static String lastVideoResult() {
        List<ShadowLog.LogItem> results = ShadowLog.getLogs().stream().filter(log -> log.msg.startsWith("onVideoResult result:")).toList();
        return results.isEmpty() ? null : results.get(results.size() - 1).msg.substring("onVideoResult result:".length());
    }

    private AlertDialog videoDialog() {
        // Reset so that a dialog from an earlier call is not taken for a new one.
        ShadowAlertDialog.reset();
        // the default ad has a video about half the time
        for (int i = 0; i < 50 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            // Up to 50 attempts, idling the looper after each so the result can arrive. The method
            // returns null if no dialog appeared.
            activity.showVideo("1");
            idle();
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void rewardedVideoRewardsAndCountsUntilDailyLimit() throws Exception {
        // an earlier day reached the limit: today counts from 0
        RuntimeEnvironment.getApplication().getSharedPreferences("g_adControl.xml", Context.MODE_PRIVATE).edit()
                .putInt("day_video_count", 1).putLong("video_time", System.currentTimeMillis() - 2 * 86400000L).commit();
        // A limit of 1 allows one rewarded video today, so the final showVideo below must be
        // refused.
        launch("{\"ad_video\":true,\"video_day_limit\":1}");
        videoDialog().cancel();
        idle();
        // Cancelling the dialog reports 0 and does not count, as the counters checked below show.
        assertEquals("0", lastVideoResult());
        videoDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, logCount("UnitySendMessage [UIMANAGER] SuccessSpinAgain 1"));
        // The single rewarded view adds 1 to the total count and to the day count that was reset
        // from the stale value.
        assertEquals(1, AdInfoSaveUtil.getDisplayVideoCount(activity));
        assertEquals(1, AdInfoSaveUtil.getDisplayDayVideoCount(activity));
        activity.showVideo("2");
        idle();
        // The day count now equals video_day_limit, so this request ends in the no-video toast.
        assertEquals("暂无视频，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialShowsNowAfterIntervalOrAfterDelay() throws Exception {
        // Weight 100 with the other types off makes every turn a plain interstitial; 30 is the
        // interval in seconds.
        launch("{\"inters_weight\":100,\"inters_interval\":30}");
        ASCAdPlatform platform = ASCAdPlatform.getInstance();
        // getIntersFlag picks the turn type that showInters then uses; the weights test below
        // relies on the same step.
        platform.getIntersFlag();
        int toasts = ShadowToast.shownToastCount();
        platform.showInters();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(INTERS_TOAST, ShadowToast.getTextOfLatestToast());
        // Records an interstitial shown just now (type 2, event 1), so the 30-second interval
        // blocks the next call and no toast appears.
        ASCAdManager.getInstance().setUserAdInfo(2, 1);
        platform.showInters();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // the last one shown 31 s ago
        AdInfoSaveUtil.setDisplayIntersTime(activity, System.currentTimeMillis() - 31000);
        platform.showInters();
        assertEquals(toasts + 2, ShadowToast.shownToastCount());

        // delay_ratio 100 always delays, by delay_ms 2000; with no interval set, only the delay
        // holds the toast back.
        reconfigure("{\"inters_weight\":100,\"delay_ratio\":100,\"delay_ms\":2000}");
        platform.getIntersFlag();
        toasts = ShadowToast.shownToastCount();
        platform.showInters();
        // 1900 ms is still short of 2000, so no toast yet; the next 200 ms crosses the mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(toasts, ShadowToast.shownToastCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void splashAndBannerUsePlainAdUnlessNativeIsOn() throws Exception {
        // An empty configuration leaves the native switches off, so splash and banner use the
        // plain calls that toast.
        launch("{}");
        ASCAdPlatform platform = ASCAdPlatform.getInstance();
        platform.showSplash();
        assertEquals(SPLASH_TOAST, ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        platform.showBanner();
        platform.hideBanner();
        // Show and hide each toast, so the count rises by two and the last text is the banner one.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals(BANNER_TOAST, ShadowToast.getTextOfLatestToast());

        reconfigure("{\"ad_splash_native\":true,\"ad_banner_native\":true}");
        toasts = ShadowToast.shownToastCount();
        platform.showSplash();
        platform.showBanner();
        platform.hideBanner();
        // With both native switches on, none of the three calls toasts.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void adSwitchesFollowConfigurationOnlyWithService() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        ASCAdManager manager = ASCAdManager.getInstance();
        assertEquals("http://127.0.0.1:18810/ascpubserver/advert/downAdConfigure", manager.getAdInfoURL());
        assertTrue(manager.isAdOpenFlag());
        // Before any reply, a call with a default returns that default, and a call without one
        // returns the key's built-in value: false for native interstitial, true for video.
        assertTrue(manager.getAdInfoMsg("ad_inters_native", true));
        assertFalse(manager.getAdInfoMsg("ad_inters_native"));
        assertTrue(manager.getAdInfoMsg("ad_video"));

        // The test server answers with this JSON; the wait ends once getServiceFlag turns true,
        // meaning the reply parsed.
        startServer("{\"ad_inters_native\":true,\"ad_video\":false}");
        AdControl.getInstance().reqAdControlInfo();
        waitFor(() -> AdControl.getInstance().getServiceFlag());
        // After a service reply, the configured value overrides the default argument, and an
        // unknown key reads false.
        assertTrue(manager.getAdInfoMsg("ad_inters_native", false));
        assertFalse(manager.getAdInfoMsg("ad_video", true));
        assertFalse(manager.getAdInfoMsg("ad_unknown"));
    }

    @Test
    public void inOutAdAfterBackgroundStopButNotAfterBannerClick() throws Exception {
        launch("{}");
        // The first background and foreground cycle shows the splash toast and raises the in-out
        // index to 1.
        toBackground();
        toForeground();
        assertEquals(1, AdInfoSaveUtil.getDisplayInOutIndex(activity));
        assertEquals(SPLASH_TOAST, ShadowToast.getTextOfLatestToast());

        toBackground();
        // Calling setUserAdInfo(1, 2) while in the background keeps the next return from counting
        // as an in-out ad, so the index stays at 1.
        ASCAdManager.getInstance().setUserAdInfo(1, 2);
        toForeground();
        assertEquals(1, AdInfoSaveUtil.getDisplayInOutIndex(activity));
    }

    @Test
    public void statisticsUploadedOnBackgroundAndExitThenReset() throws Exception {
        launch("{}");
        // One interstitial is shown before going to the background, so the upload reports
        // intersShowNum 1.
        ASCAdManager.getInstance().setUserAdInfo(2, 1);
        toBackground();
        waitFor(() -> logCount("End UploadUserDataTask") == 1);
        Map<String, String> upload = server.userAdData.get(0);
        // SDKTools.postToServer adds userId and masterId to every form, next to the data field.
        assertEquals("1", upload.get("userId"));
        assertEquals("1001", upload.get("masterId"));
        assertEquals(1, new JSONObject(upload.get("data")).getInt("intersShowNum"));

        toForeground();
        ASCAdManager.getInstance().setUserAdInfo(2, 1);
        // The back key takes the exit path, which uploads as well.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(() -> logCount("End UploadUserDataTask") == 2);
        // The second upload reports 1 again, so the counter restarts after each upload instead of
        // accumulating.
        assertEquals(1, new JSONObject(server.userAdData.get(1).get("data")).getInt("intersShowNum"));
    }

    @Test
    public void videoSubstituteTypeDecidesWhatShowVideoShows() throws Exception {
        launch("{}");
        AdControl control = AdControl.getInstance();
        // {substitute, native video on, type that showVideo uses}
        int[][] cases = {{4, 0, 4}, {5, 1, 5}, {0, 0, 3}, {0, 1, 6}, {7, 0, 3}};
        for (int[] c : cases) {
            reconfigure("{\"video_callback_type\":" + c[0] + ",\"ad_video_native\":" + (c[1] == 1) + "}");
            // The raw value comes back even when it is not a substitute, as with 7, while the
            // saved type falls back to 3 or 6 depending on the native switch.
            assertEquals(c[0], control.getVideoCallbackType());
            assertEquals(c[2], control.getSaveVideoFlagType());
        }
    }

    @Test
    public void intersTurnFollowsWeightsOfSwitchedOnTypes() throws Exception {
        launch("{}");
        // Cases: nothing weighted, plain only, native switched on, native weight with native off,
        // feed on, and plain off with feed at weight 1.
        String[] configs = {"{}", "{\"inters_weight\":100}", "{\"ad_inters_native\":true,\"native_inters_weight\":100}",
                "{\"native_inters_weight\":100}", "{\"ad_feed\":true,\"feed_weight\":100}",
                "{\"ad_inters\":false,\"inters_weight\":100,\"ad_feed\":true,\"feed_weight\":1}"};
        // A weight whose switch is off counts as 0: case four falls back to plain type 1, and case
        // six picks feed even at weight 1.
        int[] types = {1, 1, 4, 1, 7, 7};
        for (int i = 0; i < configs.length; i++) {
            reconfigure(configs[i]);
            ASCAdPlatform.getInstance().getIntersFlag();
            // The config string is the failure message, so a failure names its case.
            assertEquals(configs[i], types[i], AdControl.getInstance().getSaveFlagType());
        }
    }

    @Test
    public void adCloseRewardRules() throws Exception {
        launch("{}");
        activity.videoType = "4";
        ASCAdManager manager = ASCAdManager.getInstance();
        // No reward is pending yet, so this close logs no video result.
        manager.setCallbackForAdClose("ad_video", true);
        assertEquals(null, lastVideoResult());

        // Each case is {ad key, flag passed, expected video result}; a video close follows the
        // flag, while an interstitial close reports 1 while video_click_reward is off.
        String[][] cases = {{"ad_video", "false", "0"}, {"ad_video", "true", "1"}, {"ad_inters", "false", "1"}};
        for (String[] c : cases) {
            // The pending reward is set again before each close; without it, as the first call
            // showed, nothing is logged.
            AdControl.getInstance().setVideoRewardActive(true);
            manager.setCallbackForAdClose(c[0], Boolean.parseBoolean(c[1]));
            assertEquals(c[2], lastVideoResult());
        }
        // Each of the two cases that reported 1 sent one Revive message.
        assertEquals(2, logCount("UnitySendMessage [UIMANAGER] Revive 1"));

        // With video_click_reward on, an interstitial close follows the flag in the same way a
        // video close does.
        reconfigure("{\"video_click_reward\":true}");
        AdControl.getInstance().setVideoRewardActive(true);
        manager.setCallbackForAdClose("ad_inters", false);
        assertEquals("0", lastVideoResult());
        AdControl.getInstance().setVideoRewardActive(true);
        manager.setCallbackForAdClose("ad_inters", true);
        assertEquals("1", lastVideoResult());
    }
}
