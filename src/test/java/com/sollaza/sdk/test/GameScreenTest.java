/*
 * Tests MainActivity's sound handling and its bridge to Unity. The background music loops, is
 * released when the activity stops and plays again on return. The floating sound button shown by
 * Unity toggles mute and music, the volume keys step the music stream, and each rewarded video
 * type sends its own UIMANAGER message. Private methods that Unity calls are invoked by
 * reflection. Player state is read through the static MainActivity.mp, which AppTestCase resets to
 * null before each test.
 */
package com.sollaza.sdk.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.sollaza.adsdk.ASCAdManager;

import org.junit.Test;

import java.lang.reflect.Method;
import java.time.Duration;

/**
 * Music, the sound button, the volume keys and the rewards sent to Unity.
 */
public class GameScreenTest extends AppTestCase {

    /**
     * Advances the looper clock by 10 ms, so tasks delayed up to that long also run, unlike
     * idle().
     */
    private static void idleShortly() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /**
     * Calls a private method the way Unity does, by reflection.
     */
    private void unityCalls(String name) throws Exception {
        // With no parameter types this finds only a no-argument method declared on MainActivity
        // itself; setAccessible is needed because the method is private.
        Method method = MainActivity.class.getDeclaredMethod(name);
        method.setAccessible(true);
        method.invoke(activity);
    }

    @Test
    public void musicLoopsAndFollowsLifecycleAfterFirstPlay() throws Exception {
        launch("{}");
        activity.play();
        MediaPlayer first = MainActivity.mp;
        assertTrue(first.isPlaying());
        assertTrue(first.isLooping());
        // Pausing and stopping is expected to release the player and clear mp.
        controller.pause().stop();
        assertNull(MainActivity.mp);
        // Coming back must restart the music; the short idle runs whatever the resume posted.
        controller.restart().start().resume();
        idleShortly();
        assertTrue(MainActivity.mp.isPlaying());
        // MainActivity's own stop method, called directly rather than through the lifecycle, must
        // also clear mp.
        activity.stop();
        assertNull(MainActivity.mp);
    }

    @Test
    public void soundButtonMutesAndRestartsMusic() throws Exception {
        launch("{}");
        activity.play();
        unityCalls("set_unity");
        ImageView button = FloatPopup.getInstance().iv;
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        idleShortly();
        assertNull(MainActivity.mp);
        // getCreatedFromResId shows which drawable the button holds: mute after the first click,
        // sound after the second.
        assertEquals(R.drawable.mute, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        idleShortly();
        assertTrue(MainActivity.mp.isPlaying());
        assertEquals(R.drawable.sound, shadowOf(button.getDrawable()).getCreatedFromResId());

        unityCalls("close_unity");
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void volumeKeysAdjustMusicAndOtherKeysPass() throws Exception {
        launch("{}");
        AudioManager audio = activity.getSystemService(AudioManager.class);
        // Starting at 5 keeps both steps inside the range (5 down to 4, then back up to 5); the
        // level is read back instead of assuming it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertEquals(volume - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Returning false for other keys leaves them to the default handling.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }

    @Test
    public void successfulVideoSendsRewardOfItsTypeToUnity() throws Exception {
        launch("{}");
        // Indexed by type - 1: type 1 expects SuccessSpinAgain and type 6 expects SkipLevel.
        String[] methods = {"SuccessSpinAgain", "SuccessOnDouble", "SuccessMultiply", "Revive", "SuccessEarnMoney", "SkipLevel"};
        for (int type = 1; type <= 6; type++) {
            activity.showVideo(String.valueOf(type));
            // Runs what showVideo posted before the playback result is delivered.
            idle();
            // the video played to its end
            ASCAdManager.getInstance().onBackResult(100, "1");
            // A count of exactly one per type catches a reward sent twice or under the wrong name.
            assertEquals(1, logCount("UnitySendMessage [UIMANAGER] " + methods[type - 1] + " 1"));
        }
    }
}
