package com.sollaza.sdk.test;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ascserver.AscServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * Starts the app as its host would: the server stand-in, then MainActivity, then ten seconds of app
 * time, printing the log. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Sends the Android log to standard output.
        ShadowLog.stream = System.out;
        // The paths are relative to the working directory, the project root when run by mvn.
        AscServer server = new AscServer(18810, Files.readString(Paths.get("stubs/ad_configure.json")),
                Files.readString(Paths.get("stubs/promo_games.json")));
        server.start();
        // the device's decoder: every data source plays
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Robolectric.buildActivity(MainActivity.class).setup();
        // 100 rounds of 100 ms make ten seconds of app time. The 20 ms sleeps let the server
        // threads reply.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        server.stop();
    }
}
