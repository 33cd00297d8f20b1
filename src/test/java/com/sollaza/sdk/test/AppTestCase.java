/*
 * Base for Robolectric tests that serve an ad configuration from a local HTTP server, launch
 * MainActivity and poll the main looper until the SDK has logged in and fetched its settings.
 * Before each test, every static non-final field of the listed SDK and app classes is reset by
 * reflection, so singletons built in one test never carry into the next. After each test the
 * server, if one was started, is stopped. Subclasses call launch, or startServer alone, then drive
 * the app and check results with waitFor, logCount and reconfigure, which work by counting
 * captured log lines.
 */
package com.sollaza.sdk.test;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ascserver.AscServer;

import com.sollaza.adsdk.ASCAdManager;
import com.sollaza.adsdk.control.AdControl;
import com.sollaza.adsdk.platform.ASCAdPlatform;
import com.sollaza.adsdk.plugin.ASCAd;
import com.sollaza.adsdk.plugin.ASCAdNative;
import com.sollaza.adsdk.plugin.ASCElect;
import com.sollaza.adsdk.plugin.ASCElectGif;
import com.sollaza.adsdk.plugin.ASCUserInfo;
import com.sollaza.sdk.ASCSDK;
import com.sollaza.sdk.base.PluginFactory;
import com.sollaza.sdk.nv.AdXiaomiNativeSDK;
import com.sollaza.sdk.platform.ASCPlatform;
import com.sollaza.sdk.plugin.ASCRankList;
import com.sollaza.sdk.utils.AdInfoSaveUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

/**
 * Launches MainActivity against the server stand-in; the SDK's singletons start afresh each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * The one promo game every test serves; ElectTest checks its name and url in the dialog, the
     * gif view and the opened intent.
     */
    static final String PROMO_GAMES = "[{\"name\":\"Promo Game A\",\"url\":\"https://example.com/games/a\"}]";

    AscServer server;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void resetSingletons() throws Exception {
        // Each class whose static state must be cleared; a class holding its own static instance
        // that is not listed here keeps that instance across tests.
        Class<?>[] singletons = {ASCSDK.class, ASCPlatform.class, PluginFactory.class, ASCRankList.class, ASCAdManager.class,
                ASCAdPlatform.class, AdControl.class, ASCAd.class, ASCAdNative.class, ASCElect.class, ASCElectGif.class,
                ASCUserInfo.class, AdXiaomiNativeSDK.class, AdInfoSaveUtil.class, MainActivity.class, FloatPopup.class,
                FloatPopupItem.class};
        for (Class<?> type : singletons) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Final statics are skipped because Field.set cannot change a static final field,
                // even after setAccessible.
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) {
                    field.setAccessible(true);
                    Class<?> kind = field.getType();
                    // A one-element array of a primitive type holds that type's default, so for an
                    // int field Array.get gives Integer 0, which Field.set unboxes; boolean fields
                    // get false and reference fields get null.
                    field.set(null, kind.isPrimitive() ? Array.get(Array.newInstance(kind, 1), 0) : null);
                }
            }
        }
        // Every data source is given media info, so ShadowMediaPlayer accepts music files that no
        // test registered instead of rejecting them.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void stopServer() {
        // Tests such as loginFailsWithoutServer never start a server.
        if (server != null) {
            server.stop();
        }
    }

    void startServer(String adConfigure) throws Exception {
        // A fresh server per test restarts guest user ids at 1; the port must match the login
        // address that CoreTest expects.
        server = new AscServer(18810, adConfigure, PROMO_GAMES);
        server.start();
    }

    /**
     * Starts the server with that ad configuration, launches the game and waits for the login and
     * the configuration.
     */
    MainActivity launch(String adConfigure) throws Exception {
        startServer(adConfigure);
        // setup drives create, start, resume and visible, so the SDK's start-up code has run
        // before polling begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitFor(() -> !ASCSDK.getInstance().getUserId().isEmpty() && AdControl.getInstance().getServiceFlag());
        return activity;
    }

    /**
     * Runs the main looper until the condition holds, for ten seconds at most.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of a 10 ms sleep give the ten seconds; each round idles the paused
        // main looper so callbacks posted from other threads run. A condition that turns true in
        // round 3 returns after about 30 ms.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Turns a timeout into a test failure instead of a silent return.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Serves another ad configuration and waits until AdControl has fetched it again.
     */
    void reconfigure(String adConfigure) throws InterruptedException {
        server.setAdConfigure(adConfigure);
        // Counting first lets the wait tell the new result from the one logged at launch: with
        // before = 1 it waits for a second line.
        long before = logCount("reqAdControlInfo ===================== result");
        AdControl.getInstance().reqAdControlInfo();
        waitFor(() -> logCount("reqAdControlInfo ===================== result") > before);
    }

    static long logCount(String text) {
        // Matches anywhere in the message, across all tags, over every line captured so far.
        return ShadowLog.getLogs().stream().filter(log -> log.msg.contains(text)).count();
    }

    /**
     * Runs only the tasks already due; it neither sleeps nor advances the looper clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
