/*
 * Robolectric tests of the path from Start through Search into the call screen, and of the call's
 * controls. Start's button opens Search, which after Constant.SPLASH_DELAY of looper time opens
 * VideoActivity. The call plays the stub server's video and finishes when playback ends; the mic
 * button toggles the player's volume and icon, the switch button flips the camera stub's facing,
 * and disconnect and back each close the call.
 */
package com.ixlefen.strangersvideocall.randomvideocall.activities;

import static android.os.Looper.getMainLooper;
import static com.ixlefen.strangersvideocall.randomvideocall.activities.SplashActivityTest.idleUntil;
import static com.ixlefen.strangersvideocall.randomvideocall.activities.SplashActivityTest.next;
import static com.ixlefen.strangersvideocall.randomvideocall.activities.SplashActivityTest.open;
import static com.ixlefen.strangersvideocall.randomvideocall.activities.SplashActivityTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import com.camerakit.CameraKitView;
import com.google.android.exoplayer2.Player;
import com.ixlefen.strangersvideocall.randomvideocall.R;
import com.ixlefen.strangersvideocall.randomvideocall.libGlobalClass.Constant;
import com.sun.net.httpserver.HttpServer;

import stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Path;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Test
    public void startLeadsThroughSearchToTheCall() {
        prefs().edit().putString("name", "Ann").commit();
        StartActivity start = open(StartActivity.class, null);
        start.findViewById(R.id.start).performClick();
        Intent search = shadowOf(start).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(start.isFinishing());

        SearchActivity searching = open(SearchActivity.class, search);
        // Idling exactly SPLASH_DELAY runs the Runnable SearchActivity posted with that delay;
        // idling less would leave it pending.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Constant.SPLASH_DELAY));
        assertEquals(VideoActivity.class.getName(), next(searching));
        assertTrue(searching.isFinishing());
    }

    @Test
    public void theCallClosesWhenTheVideoEnds() throws Exception {
        HttpServer server = StubServer.start(Path.of("stubs"));
        try {
            // The call must still play to its end after going through pause, stop, restart and
            // resume.
            VideoActivity video = Robolectric.buildActivity(VideoActivity.class).setup()
                    .pause().stop().restart().resume().get();
            // The video is fetched and played on real threads, so idleUntil polls; finishing
            // together with STATE_ENDED shows the call closed because the video ended.
            idleUntil(video::isFinishing);
            assertEquals(Player.STATE_ENDED, video.player.getPlaybackState());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void micMutesAndUnmutesAndSwitchTurnsTheCamera() {
        VideoActivity video = open(VideoActivity.class, null);
        ImageButton mic = video.findViewById(R.id.button_call_toggle_mic);
        mic.performClick();
        // One click gives volume 0 and the mic_mute background, a second restores volume 1 and the
        // mic background; getCreatedFromResId tells which drawable the background came from.
        assertEquals(0f, video.player.getVolume(), 0f);
        assertEquals(R.drawable.mic_mute, shadowOf(mic.getBackground()).getCreatedFromResId());
        mic.performClick();
        assertEquals(1f, video.player.getVolume(), 0f);
        assertEquals(R.drawable.mic, shadowOf(mic.getBackground()).getCreatedFromResId());

        View switchCamera = video.findViewById(R.id.button_call_switch_camera);
        CameraKitView camera = video.findViewById(R.id.camera);
        switchCamera.performClick();
        // The stub's facing starts at 0 (back); each click flips it, first to 1, then back to 0.
        assertEquals(1, camera.getFacing());
        switchCamera.performClick();
        assertEquals(0, camera.getFacing());
    }

    @Test
    public void disconnectAndBackCloseTheCall() {
        VideoActivity video = open(VideoActivity.class, null);
        video.findViewById(R.id.button_call_disconnect).performClick();
        assertTrue(video.isFinishing());

        // A fresh instance is used for back, since the first is already finishing after
        // disconnect.
        VideoActivity other = open(VideoActivity.class, null);
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }
}
