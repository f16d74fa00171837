/*
 * Plays one video, given by the feedVideo intent extra, full screen with ExoPlayer. Playback
 * starts at once, muted and without repeat, and the screen is kept on. Tapping the video area or
 * the play button toggles between play and pause, and the mute button switches sound on and off.
 * Immersive mode is applied again on resume and whenever the window regains focus. onPause saves
 * the position and pauses, onResume seeks back and plays, and onDestroy releases the player and
 * nulls it, which the handlers' null checks depend on.
 */
package com.ixnoria.fitket.views.feed;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonMobileActivity;

public class FeedFullScreen extends CommonMobileActivity {

    ImageView btnPlay;
    ImageButton btnMute;
    private SimpleExoPlayer player;
    /**
     * Playback position in milliseconds, saved in onPause and restored in onResume. It is 0 before
     * the first pause, so the first onResume seeks to the start.
     */
    long position;
    PlayerView videoView;
    String feedVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_full_screen);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The extra is required: without it getStringExtra returns null and the toString call
        // throws.
        feedVideo = getIntent().getStringExtra("feedVideo").toString();

        PlayerView videoView = (PlayerView) findViewById(R.id.video_view);
        PlayerView playerView = findViewById(R.id.video_view);
        View videoPlayer = findViewById(R.id.play);
        btnPlay = findViewById(R.id.btn_play);
        btnMute = findViewById(R.id.btn_mute);
        player = ExoPlayerFactory.newSimpleInstance(this);
        MediaSource mediaSource = buildMediaSource(Uri.parse(feedVideo));
        // Play-when-ready is set before prepare, so playback begins as soon as enough media is
        // buffered.
        player.setPlayWhenReady(true);
        hidePlayButton(true);
        player.prepare(mediaSource, false, false);
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        // Starts muted, so the first tap on the mute button turns the sound on.
        player.setVolume(0);
        playerView.setPlayer(player);

        videoPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    // The button follows the new state: going from playing to paused shows it, and
                    // going from paused to playing hides it.
                    hidePlayButton(!player.getPlayWhenReady());
                    player.setPlayWhenReady(!player.getPlayWhenReady());
                }
            }
        });

        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    hidePlayButton(!player.getPlayWhenReady());
                    player.setPlayWhenReady(!player.getPlayWhenReady());
                }
            }
        });


        btnMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    // Only a volume of exactly 0 counts as muted; any other value is treated as
                    // sound on, and the tap mutes it.
                    if (player.getVolume() == 0) {
                        player.setVolume(100);
                        btnMute.setImageDrawable(getResources().getDrawable(R.drawable.ic_unmute));
                    } else {
                        player.setVolume(0);
                        btnMute.setImageDrawable(getResources().getDrawable(R.drawable.ic_mute));
                    }
                }
            }
        });


    }

    /**
     * Wraps the URI in a progressive source read through the default data source factory, with the
     * given user agent.
     */
    private MediaSource buildMediaSource(Uri uri) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "Fitket");
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }

    private void hidePlayButton(boolean hide) {
        if (hide)
            btnPlay.setVisibility(View.GONE);
        else
            btnPlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applying the flags again on regained focus restores full screen after the system bars
        // have been shown.
        if (hasFocus) {
            hideSystemUI();
        }
    }

    private void hideSystemUI() {
        // Sticky immersive mode keeps the bars hidden, and a swipe shows them only briefly. The
        // layout flags let the video draw under the bars' area, so the view does not shift when
        // they appear.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is captured whether playing or paused.
        if (player != null) {
            position = player.getCurrentPosition();
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            // Releasing first, then nulling the field, makes the click handlers and onResume skip
            // a released player.
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideSystemUI();
        if (player != null) {
            player.seekTo(position);
            player.setPlayWhenReady(true);
        }
    }

}
