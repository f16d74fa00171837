/*
 * Shows one match event as a full-screen card: the two teams' scores and overs, the event as a
 * symbol, a message, a comment and a looping muted video played through ExoPlayer. The event is
 * taken once from the shared Config field or from saved state, and populateData binds it to the
 * views and prepares the player. The player follows the visible lifecycle: it is built in
 * onCreate, released in onStop and rebuilt with populateData in onStart. Back is ignored, so the
 * card closes only through its close or celebrate buttons.
 */
package com.ixnoria.fitket.views.notification;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.databinding.ActivityNotificationBinding;
import com.ixnoria.fitket.models.MatchEvent;
import com.ixnoria.fitket.utils.Config;

import java.util.HashMap;

public class NotificationActivity extends CommonMobileActivity {

    private ActivityNotificationBinding binding;
    private SimpleExoPlayer player;
    private MatchEvent matchEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification);

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotificationActivity.this.finish();
            }
        });

        // Must exist before populateData, which prepares and attaches it.
        player = new SimpleExoPlayer.Builder(this).build();

        // Config.matchEvent must be set before each launch. It is cleared after reading, so each
        // event is shown once; a recreated card reads it back from its saved state.
        matchEvent = savedInstanceState == null ? Config.matchEvent : (MatchEvent) savedInstanceState.getSerializable("matchEvent");
        populateData(matchEvent);
        Config.matchEvent = null;

        binding.btnCelebrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationActivity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {

    }

    private MediaSource buildMediaSource(Uri uri) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "Fitket");
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }

    private void populateData(MatchEvent matchEvent) {
        binding.tvBTeam.setText(matchEvent.getMatchEventBTeam());
        binding.tvFTeam.setText(matchEvent.getMatchEventFTeam());
        // Only the first team's runs get a trailing "*"; runs and overs both come from the same
        // score value.
        binding.tvBTeamScore.setText(getRuns(matchEvent.getMatchEventBTeamScore()) + "*");
        binding.tvFTeamScore.setText(getRuns(matchEvent.getMatchEventFTeamScore()));
        binding.tvBTeamOvers.setText(getOvers(matchEvent.getMatchEventBTeamScore()));
        binding.tvFTeamOvers.setText(getOvers(matchEvent.getMatchEventFTeamScore()));
        binding.tvMatchEvent.setText(getMatchEvent(matchEvent.getMatchEvent()));
        binding.tvMatchEventMsg.setText(matchEvent.getMatchEventMessage());
        binding.tvMatchEventCmt.setText(matchEvent.getMatchEventComment());

        MediaSource videoSource = buildMediaSource(Uri.parse(matchEvent.getMatchEventVideoUrl()));
        // Playback starts muted, looping one item and playing as soon as it is ready, so the play
        // overlay starts hidden to match.
        player.setPlayWhenReady(true);
        hidePlayButton(true);
        // prepare(source, resetPosition=false, resetState=false) loads the event's video URL.
        player.prepare(videoSource, false, false);
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.setVolume(0);
        binding.videoView.setPlayer(player);

        // The video area and btnPlay both toggle playback; the overlay is set from the new state
        // before it is applied, so when playing (true) the button is shown and playback pauses,
        // and the next tap hides it and resumes.
        binding.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player != null) {
                    hidePlayButton(!player.getPlayWhenReady());
                    player.setPlayWhenReady(!player.getPlayWhenReady());
                }
            }
        });

        binding.btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player != null) {
                    hidePlayButton(!player.getPlayWhenReady());
                    player.setPlayWhenReady(!player.getPlayWhenReady());
                }
            }
        });

        // Toggles between volume 0 and 100 and swaps the icon to match; playback starts at 0 with
        // no icon change here.
        binding.btnMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player != null) {
                    if (player.getVolume() == 0) {
                        player.setVolume(100);
                        binding.btnMute.setImageDrawable(getResources().getDrawable(R.drawable.ic_unmute));
                    } else {
                        player.setVolume(0);
                        binding.btnMute.setImageDrawable(getResources().getDrawable(R.drawable.ic_mute));
                    }
                }
            }
        });
    }

    /**
     * true hides btnPlay (GONE, taking no space) and false shows it.
     */
    private void hidePlayButton(boolean value) {
        if (value) {
            binding.btnPlay.setVisibility(View.GONE);
        } else {
            binding.btnPlay.setVisibility(View.VISIBLE);
        }
    }

    private Bitmap getThumbnail(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(url, new HashMap());
        return retriever.getFrameAtTime(5000,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
    }

    /**
     * Case-insensitive mapping of the event name to its symbol, e.g. "FOUR" gives "4", and any
     * unlisted name gives "0"; the argument must be non-null since equalsIgnoreCase is called on
     * it.
     */
    private String getMatchEvent(String matchEvent) {
        if (matchEvent.equalsIgnoreCase("single")) {
            return "1";
        } else if (matchEvent.equalsIgnoreCase("four")) {
            return "4";
        } else if (matchEvent.equalsIgnoreCase("six")) {
            return "6";
        } else if (matchEvent.equalsIgnoreCase("wicket")) {
            return "W";
        }
        return "0";
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as Serializable, so MatchEvent must implement it.
        outState.putSerializable("matchEvent", matchEvent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The player released in onStop is built again for the same event when the card returns.
        if (player == null) {
            // Rebinding with populateData prepares the new player and reattaches the click
            // handlers to it.
            player = new SimpleExoPlayer.Builder(this).build();
            populateData(matchEvent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing in onStop and nulling the field makes the click handlers' null checks skip any
        // player calls until onStart builds a new one.
        releasePlayer();
    }

    /**
     * Safe to call twice: after the first call the field is null and later calls do nothing.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
