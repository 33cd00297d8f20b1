/*
 * Tests the SDK's core path against AppTestCase's server. Launching shows a toast, logs in once as
 * guest user "1" and leaves native ads available. Without a server the login fails and the user id
 * stays empty. The back key opens a dialog whose positive button closes it without finishing the
 * game. Rank uploads come back sorted by level, a rank query with no server reports an empty
 * result, and pausing the activity reaches a callback registered after launch. The rank tests skip
 * MainActivity and initialise ASCPlatform on a bare Activity with a listener that records its
 * calls.
 */
package com.sollaza.sdk.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;

import com.sollaza.adsdk.plugin.ASCAdNative;
import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.ActivityCallbackAdapter;
import com.sollaza.sdk.platform.ASCInitListener;
import com.sollaza.sdk.platform.ASCPlatform;
import com.sollaza.sdk.plugin.ASCRankList;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Start, login, exit, rank list and lifecycle forwarding.
 */
public class CoreTest extends AppTestCase {

    @Test
    public void startInitialisesSdkAndAdsThenLogsIn() throws Exception {
        launch("{}");
        assertTrue(ShadowToast.showedToast("初始化成功"));
        // "1" because the reset server counts ids from 1 and this is the first guest login.
        assertEquals("1", ASCSDK.getInstance().getUserId());
        // Exactly one login request is logged, which proves that start-up does not log in twice.
        assertEquals(1, logCount("the login test url is http://127.0.0.1:18810/ascpubserver/user/guestLogin"));
        assertTrue(ASCAdNative.getInstance().isHave());
    }

    @Test
    public void loginFailsWithoutServer() throws Exception {
        // No server was started, so requests to port 18810 cannot connect.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowToast.showedToast("登录失败"));
        assertEquals("", ASCSDK.getInstance().getUserId());
    }

    @Test
    public void backKeyAsksAndOkayKeepsTheGame() throws Exception {
        launch("{}");
        // True means the activity consumed the key rather than letting the system finish it.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's button click posts the dismissal, so the looper must run before isShowing
        // is checked.
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    private List<String> initWithRecordingListener(Activity host) {
        List<String> calls = new ArrayList<>();
        // A dynamic proxy records every listener method without implementing each one by hand; a
        // call is stored as its name, a colon and its last argument, so a rank result "[...]"
        // gives "onRankInfoResult:[...]". Returning null suits methods that return void.
        ASCInitListener listener = (ASCInitListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ASCInitListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + ":" + (args == null ? "" : args[args.length - 1]));
                    return null;
                });
        ASCPlatform.getInstance().init(host, listener);
        return calls;
    }

    @Test
    public void rankListHighestLevelFirst() throws Exception {
        startServer("{}");
        List<String> calls = initWithRecordingListener(Robolectric.buildActivity(Activity.class).setup().get());
        ASCRankList.getInstance().uploadRankInfo("amy", "world", 3);
        // Waiting on the server's list after each upload ensures both ranks are stored before the
        // query below runs.
        waitFor(() -> server.ranks.size() == 1);
        ASCRankList.getInstance().uploadRankInfo("bob", "world", 7);
        waitFor(() -> server.ranks.size() == 2);
        ASCRankList.getInstance().getRankInfo();
        waitFor(() -> calls.stream().anyMatch(call -> call.startsWith("onRankInfoResult")));
        // The last recorded call is taken as the result, and the text after the prefix is parsed
        // as JSON. Bob has level 7 and amy level 3, so bob comes first.
        String info = calls.get(calls.size() - 1).substring("onRankInfoResult:".length());
        JSONArray ranks = new JSONArray(info);
        assertEquals(2, ranks.length());
        assertEquals("bob", ranks.getJSONObject(0).getString("name"));
        assertEquals("amy", ranks.getJSONObject(1).getString("name"));
    }

    @Test
    public void rankListUnreachableGivesEmpty() throws Exception {
        List<String> calls = initWithRecordingListener(Robolectric.buildActivity(Activity.class).setup().get());
        ASCRankList.getInstance().getRankInfo();
        // Exact match: an empty string argument gives "onRankInfoResult:", whereas a null would
        // have given "onRankInfoResult:null".
        waitFor(() -> calls.contains("onRankInfoResult:"));
    }

    @Test
    public void lifecycleReachesRegisteredCallback() throws Exception {
        launch("{}");
        List<String> seen = new ArrayList<>();
        ASCSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
            @Override
            public void onPause() {
                seen.add("pause");
            }
        });
        // pause runs the activity's onPause, and the test expects it to reach the callback exactly
        // once.
        controller.pause();
        assertEquals(List.of("pause"), seen);
    }
}
