/*
 * Sets up an ExoPlayer for one progressive stream that starts on its own, with tap-to-pause, a
 * mute toggle and a countdown label. A main-thread Runnable reposts itself each second to refresh
 * the label until onDestroy removes it and releases the player. Playback state changes drive the
 * buffering spinner and, when the video ends, the finish. onPause pauses playback and leaves the
 * play icon for the user to resume.
 */
package com.ixnoria.fitket.views.videoplayer;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.databinding.ActivityFullScreenPlayerBinding;

/**
 * Plays the Cloudinary video in the "PUBLIC_ID" extra. For a caller that passes "IS_FROM_CHALLENGE",
 * finishes with result 1332 when the video ends and with 1271 when left before that.
 */
public class FullScreenPlayer extends CommonMobileActivity implements Player.EventListener {

    private ActivityFullScreenPlayerBinding binding;
    private SimpleExoPlayer player;
    /**
     * Main-looper handler, so the countdown runnable can update views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable showTimeRemaining = new Runnable() {
        @Override
        public void run() {
            // getDuration is not positive until the media length is known, so the label is left
            // alone until then. With a length of 90000 ms and 30500 ms played, 59 seconds is
            // passed to the label.
            if (player != null && player.getDuration() > 0) {
                binding.timeRemaining.setText(secondsToString((int) ((player.getDuration() - player.getCurrentPosition()) / 1000)));
            }
            // Reposted every time, even while paused or before the duration is known; only
            // onDestroy stops it.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_player);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding.tvRuns.setText(getIntent().getStringExtra("CHALLENGE_REWARDS"));

        player = new SimpleExoPlayer.Builder(this).build();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "Fitket");
        // getUrlFromCloudinary returns null when the URL cannot be built; the player then reports
        // an error instead of this screen crashing.
        String url = getUrlFromCloudinary(getIntent().getStringExtra("PUBLIC_ID"), 1);
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url == null ? "" : url));
        player.addListener(this);
        player.setPlayWhenReady(true);
        player.prepare(mediaSource, false, false);
        // No seek bar: completion counts only when the video is played through.
        binding.player.setUseController(false);
        binding.player.setPlayer(player);
        // The play icon starts hidden because playback was just set to start.
        binding.play.setVisibility(View.GONE);
        binding.btnMute.setImageDrawable(getResources().getDrawable(R.drawable.ic_unmute));

        View.OnClickListener togglePlay = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.setPlayWhenReady(!player.getPlayWhenReady());
                // The icon follows the new play flag: shown when paused, hidden when playing.
                binding.play.setVisibility(player.getPlayWhenReady() ? View.GONE : View.VISIBLE);
            }
        };
        binding.playerOverlay.setOnClickListener(togglePlay);
        binding.play.setOnClickListener(togglePlay);

        binding.btnMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a volume of exactly 0 counts as muted; at any other level the next tap
                // mutes.
                if (player.getVolume() == 0) {
                    player.setVolume(1f);
                    binding.btnMute.setImageDrawable(getResources().getDrawable(R.drawable.ic_unmute));
                } else {
                    player.setVolume(0);
                    binding.btnMute.setImageDrawable(getResources().getDrawable(R.drawable.ic_mute));
                }
            }
        });
        handler.post(showTimeRemaining);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // The spinner shows only while buffering; any other state hides it.
        binding.progress.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
        if (state == Player.STATE_ENDED) {
            if (getIntent().getBooleanExtra("IS_FROM_CHALLENGE", false)) {
                // The result is set before finish so the caller receives it; without
                // IS_FROM_CHALLENGE the caller gets the default result.
                setResult(1332);
            }
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resuming the activity does not restart playback; the play icon shown here lets the user
        // start it again.
        player.setPlayWhenReady(false);
        binding.play.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ticker is stopped first so it never reads the player after it has been released.
        handler.removeCallbacks(showTimeRemaining);
        player.release();
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("IS_FROM_CHALLENGE", false)) {
            setResult(1271);
        }
        finish();
    }
}
