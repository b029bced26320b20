/*
 * Plays the video at Constant.VideoURL full screen beside a live camera preview, with buttons to
 * flip the camera, toggle sound and hang up. Lifecycle callbacks are forwarded to CameraKitView,
 * and playback is paused and resumed through playWhenReady. The disconnect button, Back and the
 * end of playback all go through EarnCodeMAX.ShowMAXFullScreenAdListener, and the activity
 * finishes only from that call's onclickjvb callback.
 */
package com.ixlefen.strangersvideocall.randomvideocall.activities;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.camerakit.CameraKitView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.ixlefen.strangersvideocall.randomvideocall.R;
import com.ixlefen.strangersvideocall.randomvideocall.libGlobalClass.Constant;
import com.ixlefen.strangersvideocall.randomvideocall.libGlobalClass.EarnCodeMAX;
import com.ixlefen.strangersvideocall.randomvideocall.libGlobalClass.MAXAdsClose;

public class VideoActivity extends Activity implements Player.EventListener {

    SimpleExoPlayer player;
    CameraKitView cameraKitView;
    MaxInterstitialAd interstitialMAXAd;
    ImageButton button_call_toggle_mic;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplayer);

        // Loaded at creation so the interstitial has time to become ready before any exit path
        // asks to show it.
        interstitialMAXAd = EarnCodeMAX.loadMAXFullScreenAds(VideoActivity.this);

        VideoActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        VideoActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        cameraKitView = findViewById(R.id.camera);
        // Bind the player to the view.
        PlayerView playerView = findViewById(R.id.playerview);
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING);

        // Produces DataSource instances through which media data is loaded.
        Uri mp4VideoUri = Uri.parse(Constant.VideoURL);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "exoplayer-retrytech");
        // This is the MediaSource representing the media to be played.
        // Prepare the player with the source.
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mp4VideoUri);
        // Because playWhenReady is set before prepare, playback starts as soon as enough is
        // buffered. The two false arguments keep the current position and state instead of
        // resetting them.
        player.setPlayWhenReady(true);
        player.prepare(videoSource,false,false);
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                    // Routes the end of the video through onBackPressed, so it takes the same
                    // ad-then-finish path as the Back key.
                    if(playbackState == Player.STATE_ENDED){

                        VideoActivity.this.onBackPressed();

                }
            }


        });

        findViewById(R.id.button_call_switch_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggle between facing 0 and facing 1
                if (cameraKitView.getFacing() == 0)
                    cameraKitView.setFacing(1);
                else
                    cameraKitView.setFacing(0);
            }
        });


        button_call_toggle_mic = findViewById(R.id.button_call_toggle_mic);

        findViewById(R.id.button_call_toggle_mic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This toggles the player's volume, not a microphone. The check is exact: at the
                // default volume of 1 a tap mutes, and any other volume is set back to 1.
                if (player.getVolume() == 1) {

                    button_call_toggle_mic.setBackgroundResource(R.drawable.mic_mute);

                    player.setVolume(0);


                } else {

                    button_call_toggle_mic.setBackgroundResource(R.drawable.mic);

                    player.setVolume(1);

                }
            }
        });

        findViewById(R.id.button_call_disconnect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getParent() is null unless this activity is embedded in another. finish() runs
                // only when the callback fires.
                EarnCodeMAX.ShowMAXFullScreenAdListener(VideoActivity.this.getParent(),interstitialMAXAd, new MAXAdsClose() {
                    @Override
                    public void onclickjvb() {

                        finish();

                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes from the paused position. This pairs with setPlayWhenReady(false) in onPause and
        // onStop.
        player.setPlayWhenReady(true);
        cameraKitView.onResume();
    }

    @Override
    public void onPause() {

        super.onPause();
        player.setPlayWhenReady(false);
        cameraKitView.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
        player.setPlayWhenReady(false);
        cameraKitView.onStop();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // After release the player must not be used again. The camera gets onStop a second time
        // here.
        player.release();
        cameraKitView.onStop();

    }


    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Called when the value returned from either getPlayWhenReady() or getPlaybackState() changes.
        if(playbackState == Player.STATE_ENDED){

            EarnCodeMAX.ShowMAXFullScreenAdListener(VideoActivity.this.getParent(),interstitialMAXAd, new MAXAdsClose() {
                @Override
                public void onclickjvb() {

                    finish();

                }
            });

        }

    }

    /**
     * super is not called, so Back does not close the screen directly. It closes only when the ad
     * helper's callback runs finish().
     */
    @Override
    public void onBackPressed() {

        EarnCodeMAX.ShowMAXFullScreenAdListener(VideoActivity.this.getParent(),interstitialMAXAd, new MAXAdsClose() {
            @Override
            public void onclickjvb() {

                finish();

            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with cameraKitView.onStop in onStop, so the camera starts and stops with the
        // visible activity.
        cameraKitView.onStart();
    }

}
