/*
 * Shows one challenge passed in the intent, lets the user watch its video, capture a photo or
 * video, or record over audio, and reports completion to the server. onCreate reads the Challenge
 * extra, and initialize wires the buttons according to challenge type, post content type and task
 * type. Those buttons start player or capture screens, whose results come back through
 * onActivityResult. Captured media opens a full-screen popup offering Facebook or Instagram
 * sharing. A successful Facebook share, like a finished video, triggers one of three network
 * requests that end in a reward popup, while shared flags let retryRequest repeat a request that
 * found no connection.
 */
package com.ixnoria.fitket.views.challenges;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.databinding.ActivityChallengeBinding;
import com.ixnoria.fitket.models.request.ActivitiesSendRequest;
import com.ixnoria.fitket.models.request.ChallengesSendRequest;
import com.ixnoria.fitket.models.request.ChallengesShareRequest;
import com.ixnoria.fitket.models.response.ActivitiesSendResponse;
import com.ixnoria.fitket.models.response.Challenge;
import com.ixnoria.fitket.models.response.ChallengesSendResponse;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.utils.Config;
import com.ixnoria.fitket.utils.PermissionUtil;
import com.ixnoria.fitket.views.capture.PhotoCaptureActivity;
import com.ixnoria.fitket.views.capture.VideoCaptureActivity;
import com.ixnoria.fitket.views.videoaudiomerge.VideoAudioMergeActivity;
import com.ixnoria.fitket.views.videoplayer.FullScreenPlayer;
import com.ixnoria.fitket.views.youtubePlayer.PlayYoutubeActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also added as an ExoPlayer listener on the preview player built in loadPlayer; no listener
 * callbacks are overridden here, so the interface defaults apply.
 */
public class ChallengeActivity extends CommonMobileActivity implements Player.EventListener {

    /**
     * Data-bound views of activity_challenge; set in onCreate before initialize or any listener
     * reads it.
     */
    private ActivityChallengeBinding binding;
    /**
     * Challenge read from the CHALLENGE_DATA extra; onCreate dereferences it before any null
     * check, so the extra must be present.
     */
    private Challenge challenge;
    /**
     * Request code 1 used by the photo and video post buttons; REQUEST_EXTERNAL_STORAGE has the
     * same value, so the record button's prompt reaches the same branch and the post flags are
     * what tell the callers apart.
     */
    public static int PERMISSION_ALL = 1;
    /**
     * Preview player for a captured video; created in loadPlayer, then released and nulled by
     * releasePlayer on cancel or onStop.
     */
    private SimpleExoPlayer player;
    /**
     * Passes Facebook activity results from onActivityResult to the share dialog's registered
     * callback.
     */
    private CallbackManager callbackManager;
    /**
     * The one ShareDialog used by shareOnFacebook, built in setFaceBookShareListeners.
     */
    private ShareDialog shareDialog;
    /**
     * Single slot for whichever full-screen popup was shown last; each show method overwrites it,
     * so only the latest popup can be dismissed through it.
     */
    private PopupWindow popupWindow;
    /**
     * Kept so one settings dialog is reused across denials; both of its buttons clear it.
     */
    private AlertDialog settingsDialog;
    /**
     * At most one of these is true: each request that fails its internet check sets its own flag
     * and clears the other two, and retryRequest reads them to repeat that request.
     */
    private boolean isSendActivitiesRequest, isSendChallengeShareCompletedRequest, isSendChallengeCompletedRequest;
    /**
     * Records which post button started the permission prompt, so the grant handler can open the
     * matching capture screen.
     */
    private boolean isPostPhotoClicked, isPostVideoClicked;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Set for challenge task type 3; makes a finished video send a challenge completion request
     * instead of an activity update.
     */
    private boolean isOtherTask;
    private boolean permissionsGiven;
    /**
     * Everything asked for at once by the photo and video post buttons, whenever the inherited
     * checks call for a request.
     */
    private static String[] PERMISSIONS = {Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Stopped and released on back press or before recording, but only while it is playing.
     */
    private MediaPlayer mPlayer;
    /**
     * Values matched against the challenge's display content source; a source equal to neither
     * leaves the play and task buttons doing nothing.
     */
    private static final String YOUTUBE = "Youtube";
    private static final String CLOUDINARY = "Cloudinary";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs a VM policy built with no checks, replacing the one in force, before any
        // file-scheme Uri is handed to the share targets below.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // The binding must exist before initialize sets text and listeners on its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_challenge);
        // The callback manager is created before setFaceBookShareListeners registers the share
        // dialog against it.
        callbackManager = CallbackManager.Factory.create();
        setFaceBookShareListeners();

        // A missing extra leaves challenge null and the next line throws, so callers must always
        // pass CHALLENGE_DATA.
        challenge = (Challenge) getIntent().getSerializableExtra("CHALLENGE_DATA");
        // Id and title are also copied into the static Config fields.
        Config.strChallengeId = challenge.getStrChallengeId();
        Config.strChallengeTitle =challenge.getStrChallengeTitle();
        initialize();

    }

    /**
     * Builds the share dialog and ties its result to callbackManager; only a successful share
     * reports to the server, a cancel does nothing and an error is only printed.
     */
    private void setFaceBookShareListeners() {
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                sendChallengeShareCompletedRequest();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Fills the texts and banner, then wires buttons from the challenge's type fields: challenge
     * type 1 with post content type 1 posts a photo, 2 posts a video and 3 records over audio;
     * challenge type 2 with task type 1 or 3 plays a video for result 1332, and task type 2 only
     * sets the task button's visibility. Listeners are set only in these branches, so other
     * combinations leave the buttons without handlers.
     */
    private void initialize() {
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // Goes through onBackPressed so any playing audio is released before finishing.
                 onBackPressed();
            }
        });

        // Title and description are set only when non-null, so the layout's own text stays
        // otherwise.
        if (challenge != null) {
            if (challenge.getStrChallengeTitle() != null) {
                binding.title.setText(challenge.getStrChallengeTitle());
            }
            if (challenge.getStrChallengeDesc() != null) {
                binding.tvSubTitle.setText(challenge.getStrChallengeDesc());
            }
        }

        // Completed challenges dim the task button to 40% opacity and hide the earn line; most
        // listeners below also do nothing once the challenge is completed.
        if (isChallengeCompleted(challenge)) {
            binding.btnTaskAction.setAlpha((float) 0.4);
            binding.btnTaskAction.setText(challenge.getStrActionTitle());
            binding.playTxt.setText(challenge.getStrActionTitle());
            binding.tvEarnPoint.setText("You have Earned " + challenge.getIntRewardVal() + " " + getRewardType(challenge.getIntRewardType()) + ".");
            binding.tvEarnPoint.setVisibility(View.GONE);
        } else {
            binding.btnTaskAction.setText(challenge.getStrActionTitle());
            binding.playTxt.setText(challenge.getStrActionTitle());
            // For reward value 50 and reward type 2 this reads "Earn 50 FitBucks upon completing
            // the challenge."
            binding.tvEarnPoint.setText("Earn " + challenge.getIntRewardVal() + " " + getRewardType(challenge.getIntRewardType()) + " upon completing the challenge.");
            binding.tvEarnPoint.setVisibility(View.VISIBLE);
        }

        // The play button is shown only for display content type 2; hidePlayButton(true) hides it.
        if (challenge.getIntDisplayContentType() != null && challenge.getIntDisplayContentType() == 2) {
            hidePlayButton(false);
        } else {
            hidePlayButton(true);
        }
        // A completed challenge also hides it unless its post content type is 3 or null, so the
        // record-over-audio screen keeps its play button after completion.
        if (isChallengeCompleted(challenge) && (challenge.getIntPostContentType() != null && challenge.getIntPostContentType() != 3))
            hidePlayButton(true);


        // The banner URL comes from the inherited getUrlFromCloudinary helper.
        Glide.with(this).load(getUrlFromCloudinary(challenge.getStrBannerImage(), 2)).into(binding.imgBanner);
        // The challenge type is boxed and equals is called on it, so it must be non-null.
        if (challenge.getIntChallengeType().equals(1)) {
            // The post content type is unboxed by ==, so it must be non-null whenever the
            // challenge type is 1.
            if (challenge.getIntPostContentType() == 1) {
                // Here the players start with plain startActivity, so no result returns and
                // watching sends no request in the photo-post branch.
                binding.btnPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isChallengeCompleted(challenge)) {
                            if (challenge.getStrDisplayContentSource().equals(CLOUDINARY)) {
                                Intent videoIntent = new Intent(ChallengeActivity.this, FullScreenPlayer.class);
                                videoIntent.putExtra("PUBLIC_ID", challenge.getStrDisplayContentVideo());
                                videoIntent.putExtra("CHALLENGE_REWARDS", getRewards(challenge));
                                startActivity(videoIntent);
                            } else {
                                if (challenge.getStrDisplayContentSource().equals(YOUTUBE)) {
                                    Intent intent = new Intent(ChallengeActivity.this, PlayYoutubeActivity.class);
                                    intent.putExtra("feedVideo", challenge.getStrDisplayContentVideo());
                                    intent.putExtra("CHALLENGE_REWARDS", getRewards(challenge));
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                });

                // Sets the photo flag before the permission check, so that if a prompt appears the
                // grant handler opens the selfie camera instead.
                binding.btnTaskAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isChallengeCompleted(challenge)) {
                            isPostVideoClicked = false;
                            isPostPhotoClicked = true;
                            // Asks for all five permissions under code 1 only when the inherited
                            // checks call for it; otherwise the camera opens at once.
                            if (shouldAskPermission() && !hasPermissions(ChallengeActivity.this, PERMISSIONS)) {
                                ActivityCompat.requestPermissions(ChallengeActivity.this, PERMISSIONS,
                                        PERMISSION_ALL);
                            } else {
                                moveToSelfieCamera();//action postphoto click
                            }
                        }

                    }
                });
            } else if (challenge.getIntPostContentType() == 2) {
                // Same watch behaviour as the photo branch: plain startActivity, no result
                // handled.
                binding.btnPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isChallengeCompleted(challenge)) {
                            if (challenge.getStrDisplayContentSource().equals(CLOUDINARY)) {
                                Intent videoIntent = new Intent(ChallengeActivity.this, FullScreenPlayer.class);
                                videoIntent.putExtra("PUBLIC_ID", challenge.getStrDisplayContentVideo());
                                videoIntent.putExtra("CHALLENGE_REWARDS", getRewards(challenge));
                                startActivity(videoIntent);
                            } else {
                                if (challenge.getStrDisplayContentSource().equals(YOUTUBE)) {
                                    Intent intent = new Intent(ChallengeActivity.this, PlayYoutubeActivity.class);
                                    intent.putExtra("feedVideo", challenge.getStrDisplayContentVideo());
                                    intent.putExtra("CHALLENGE_REWARDS", getRewards(challenge));
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                });

                // Same as the photo path but sets the video flag, leading to VideoCaptureActivity
                // under request 124.
                binding.btnTaskAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isChallengeCompleted(challenge)) {
                            isPostVideoClicked = true;
                            isPostPhotoClicked = false;
                            if (shouldAskPermission() && !hasPermissions(ChallengeActivity.this, PERMISSIONS)) {
                                ActivityCompat.requestPermissions(ChallengeActivity.this, PERMISSIONS,
                                        PERMISSION_ALL);
                            } else {
                                moveToVideoCamera();//postVideoClick
                            }
                        }
                    }
                });
            } else if (challenge.getIntPostContentType() != null && challenge.getIntPostContentType() == 3) {
                // Record-over-audio layout: the task button is hidden and the audio and record
                // controls shown. These listeners ignore completion status, and the players open
                // for result 1332.
                binding.btnTaskAction.setVisibility(View.GONE);
                binding.videoRecordLinear.setVisibility(View.VISIBLE);
                binding.playAudio.setVisibility(View.VISIBLE);
                binding.recordVideo.setVisibility(View.VISIBLE);

                binding.btnPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cloudinary content goes through moveToFullScreenPlayer, which also
                        // requests a result.
                        if (challenge.getStrDisplayContentSource().equals(CLOUDINARY)) {
                            moveToFullScreenPlayer();
                        } else {
                            if (challenge.getStrDisplayContentSource().equals(YOUTUBE)) {
                                Intent intent = new Intent(ChallengeActivity.this, PlayYoutubeActivity.class);
                                intent.putExtra("feedVideo", challenge.getStrDisplayContentVideo());
                                intent.putExtra("CHALLENGE_REWARDS", getRewards(challenge));
                                intent.putExtra("IS_FROM_CHALLENGE", true);
                                startActivityForResult(intent, 1332);
                            }
                        }
                    }
                });
                // The audio control behaves exactly like the play button, starting the same player
                // for result 1332.
                binding.playAudio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (challenge.getStrDisplayContentSource().equals(CLOUDINARY)) {
                            moveToFullScreenPlayer();
                        } else {
                            if (challenge.getStrDisplayContentSource().equals(YOUTUBE)) {
                                Intent intent = new Intent(ChallengeActivity.this, PlayYoutubeActivity.class);
                                intent.putExtra("feedVideo", challenge.getStrDisplayContentVideo());
                                intent.putExtra("CHALLENGE_REWARDS", getRewards(challenge));
                                intent.putExtra("IS_FROM_CHALLENGE", true);
                                startActivityForResult(intent, 1332);
                            }
                        }
                    }
                });
                // Opens VideoAudioMergeActivity once the camera is granted; otherwise the grant
                // handler opens it.
                binding.recordVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Stops any playing audio first, so it does not keep running behind the
                        // recording screen.
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            mPlayer.stop();
                            mPlayer.release();

                        }

                        // Only CAMERA is checked, but CAMERA and RECORD_AUDIO are both requested,
                        // under code 1 like the post buttons.
                        if (ActivityCompat.checkSelfPermission(ChallengeActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(ChallengeActivity.this, new String[] {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                                    REQUEST_EXTERNAL_STORAGE);
                        } else {
                            Intent intent = new Intent(ChallengeActivity.this, VideoAudioMergeActivity.class);
                            startActivity(intent);
                        }
                    }
                });
            }

        } else if (challenge.getIntChallengeType().equals(2)) {
            // Watch-video task: both the play and task buttons start the player for result 1332,
            // which onActivityResult turns into an activities request since isOtherTask stays
            // false.
            if (challenge.getIntChallegeTaskType().equals(1)) {
                binding.btnPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isChallengeCompleted(challenge)) {
                            if (challenge.getStrDisplayContentSource().equals(CLOUDINARY)) {
                                moveToFullScreenPlayer();
                            } else {
                                if (challenge.getStrDisplayContentSource().equals(YOUTUBE)) {
                                    Intent intent = new Intent(ChallengeActivity.this, PlayYoutubeActivity.class);
                                    intent.putExtra("feedVideo", challenge.getStrDisplayContentVideo());
                                    intent.putExtra("CHALLENGE_REWARDS", getRewards(challenge));
                                    intent.putExtra("IS_FROM_CHALLENGE", true);
                                    startActivityForResult(intent, 1332);
                                }
                            }
                        }
                    }
                });


                binding.btnTaskAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isChallengeCompleted(challenge)) {
                            if (challenge.getStrDisplayContentSource().equals(CLOUDINARY)) {
                                moveToFullScreenPlayer();
                            } else {
                                if (challenge.getStrDisplayContentSource().equals(YOUTUBE)) {
                                    Intent intent = new Intent(ChallengeActivity.this, PlayYoutubeActivity.class);
                                    intent.putExtra("feedVideo", challenge.getStrDisplayContentVideo());
                                    intent.putExtra("CHALLENGE_REWARDS", getRewards(challenge));
                                    intent.putExtra("IS_FROM_CHALLENGE", true);
                                    startActivityForResult(intent, 1332);
                                }
                            }
                        }
                    }
                });
            } else if (challenge.getIntChallegeTaskType().equals(2)) {
                // Task type 2 wires no listeners; the task button is visible only when the
                // completed status equals 1, and that status must be non-null here.
                if (challenge.getIntChallengeTaskCompletedStatus().equals(1)) {
                    binding.btnTaskAction.setVisibility(View.VISIBLE);
                } else {
                    binding.btnTaskAction.setVisibility(View.INVISIBLE);
                }
            } else if (challenge.getIntChallegeTaskType().equals(3)) {
                // Set before the listeners so a 1332 result sends a challenge completion request
                // instead of an activity update.
                isOtherTask = true;
                binding.btnPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isChallengeCompleted(challenge)) {
                            if (challenge.getStrDisplayContentSource().equals(CLOUDINARY)) {
                                moveToFullScreenPlayer();
                            } else {
                                if (challenge.getStrDisplayContentSource().equals(YOUTUBE)) {
                                    Intent intent = new Intent(ChallengeActivity.this, PlayYoutubeActivity.class);
                                    intent.putExtra("feedVideo", challenge.getStrDisplayContentVideo());
                                    intent.putExtra("CHALLENGE_REWARDS", getRewards(challenge));
                                    intent.putExtra("IS_FROM_CHALLENGE", true);
                                    startActivityForResult(intent, 1332);
                                }
                            }
                        }
                    }
                });
                binding.btnTaskAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isChallengeCompleted(challenge)) {
                            if (challenge.getStrDisplayContentSource().equals(CLOUDINARY)) {
                                moveToFullScreenPlayer();
                            } else {
                                if (challenge.getStrDisplayContentSource().equals(YOUTUBE)) {
                                    Intent intent = new Intent(ChallengeActivity.this, PlayYoutubeActivity.class);
                                    intent.putExtra("feedVideo", challenge.getStrDisplayContentVideo());
                                    intent.putExtra("CHALLENGE_REWARDS", getRewards(challenge));
                                    intent.putExtra("IS_FROM_CHALLENGE", true);
                                    startActivityForResult(intent, 1332);
                                }
                            }
                        }
                    }
                });
            }

        }

    }

    /**
     * Builds the reward label passed to the players; value 50 and type 3 give "50 Karma Coins".
     */
    private String getRewards(Challenge challenge) {
        return challenge.getIntRewardVal() + " " + getRewardType(challenge.getIntRewardType());
    }

    /**
     * True only when the completed status is present and equals 1; a null challenge or a null
     * status count as not completed.
     */
    private boolean isChallengeCompleted(Challenge challenge) {
        if (challenge != null) {
            if (challenge.getIntChallengeTaskCompletedStatus() != null) {
                if (challenge.getIntChallengeTaskCompletedStatus() == 1) {
                    return true;
                } else {
                    return false;
                }
            }  else if (challenge.getIntChallengeTaskCompletedStatus()!=null) {
                challenge.getIntChallengeTaskCompletedStatus().intValue();
            }
        }
        return false;
    }


    /**
     * Maps reward type 1, 2 or 3 to its display name and any other value to null, which string
     * concatenation prints as "null". The Integer is unboxed, so it must be non-null.
     */
    private String getRewardType(Integer intRewardType) {

        if (intRewardType == 1) {
            return "Runs";
        } else if (intRewardType == 2) {
            return "FitBucks";
        } else if (intRewardType == 3) {
            return "Karma Coins";
        }
        return null;

    }


    /**
     * Builds a new ExoPlayer for the captured video into the player field, autoplaying once
     * prepared, playing a single time and bound to the popup's PlayerView. The field is
     * overwritten, and releasePlayer frees only the instance it holds.
     */
    private void loadPlayer(String url, PlayerView playerView) {
        player = new SimpleExoPlayer.Builder(this).build();
        MediaSource mediaSource = buildMediaSource(Uri.parse(url));
        player.setPlayWhenReady(true);
        player.prepare(mediaSource, false, false);
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        player.setVolume(100);
        player.addListener(this);
        playerView.setPlayer(player);
    }


    /**
     * onActivityResult shows the photo dialog only when the returned result code is 123, reading
     * the PHOTO_URI extra.
     */
    private void moveToSelfieCamera() {
        Intent startSelfie = new Intent(this, PhotoCaptureActivity.class);
        startActivityForResult(startSelfie, 123);
    }

    /**
     * onActivityResult shows the video dialog only when the returned result code is 124, reading
     * the VIDEO_URI extra.
     */
    private void moveToVideoCamera() {
        Intent startVideo = new Intent(this, VideoCaptureActivity.class);
        startActivityForResult(startVideo, 124);
    }

    /**
     * Progressive source over DefaultDataSourceFactory with user agent "Fitket"; a plain path
     * parses to a Uri without scheme, which the default data source reads as a local file.
     */
    private MediaSource buildMediaSource(Uri uri) {
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(this, "Fitket");
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        return mediaSource;
    }

    /**
     * Passing true sets the button GONE and false makes it VISIBLE.
     */
    private void hidePlayButton(boolean isShow) {
        if (isShow) {
            binding.btnPlay.setVisibility(View.GONE);
        } else {
            binding.btnPlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Releases any playing audio before finishing; the ExoPlayer preview is released later by
     * onStop.
     */
    @Override
    public void onBackPressed() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
            mPlayer.release();

        }
        finish();
    }

    @Override
    protected void onStop() {
        // Releasing on every stop means a preview playing in the popup stops when the screen is
        // left, and onResume does not rebuild it.
        super.onStop();
        releasePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Nulling the field makes repeat calls harmless, so onStop and the cancel button can both run
     * it.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Facebook results are handed over first, so the share callback fires whatever branch
        // follows.
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code returned by the child screen, not the request code: 123 and
        // 124 carry captured media paths, 1332 is treated as a finished video and 1271 as a video
        // left early.
        if (resultCode == 123) {//photoURI
            // data is dereferenced here, so results 123 and 124 must carry an intent.
            showChallengeDialog(resultCode, data.getStringExtra("PHOTO_URI"));
        } else if (resultCode == 124) {//video URI
            showChallengeDialog(resultCode, data.getStringExtra("VIDEO_URI"));
        } else if (resultCode == 1332) {
            // For record-over-audio challenges a finished video only shows the record button
            // again; otherwise isOtherTask picks a completion request or an activities request.
            if (challenge.getIntPostContentType() != null && challenge.getIntPostContentType() == 3) {
                binding.recordVideo.setVisibility(View.VISIBLE);
            } else {
                if (isOtherTask) {
                    sendChallengeCompletedRequest();
                } else
                    sendActivitiesRequest();
            }
        } else if (resultCode == 1271) {
            if (challenge != null && challenge.getStrChallengeTitle() != null) {
                Toast.makeText(this, "Seems like you haven't completed " + challenge.getStrChallengeTitle() + " Challenge. Complete it to get the rewards.", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Shows a full-screen popup with a coin count, hiding the coin row when the text is exactly
     * "0". It takes over the shared popupWindow slot and anchors on playAudio.
     */
    private void InstaSuccessPopup(String karmaCoins) {
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflate a custom view using layout inflater
        View view = inflater.inflate(R.layout.after_share_insta_popup, null);
        Button btnClose = (Button) view.findViewById(R.id.btn_close);
        TextView karmaCointTv = (TextView) view.findViewById(R.id.karmaCoins);
        LinearLayout karmaCoinCV = (LinearLayout) view.findViewById(R.id.ll_karma_coins);
        karmaCointTv.setText(karmaCoins);
        if (karmaCoins.equalsIgnoreCase("0"))
            karmaCoinCV.setVisibility(View.GONE);
        else
            karmaCoinCV.setVisibility(View.VISIBLE);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses through the field, which holds this popup unless another show method
                // replaced it since.
                popupWindow.dismiss();
            }
        });

        // full-screen PopupWindow
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.popup_window_animation_phone);
        // Showing is skipped while the activity is finishing, since the popup needs a live window
        // to attach to.
        if (!isFinishing()) {
            popupWindow.showAtLocation(binding.playAudio, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Any outcome checkPermissions reports as failed ends in showDeleteAlert, on top of whatever
     * dialog checkPermissions showed itself.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!checkPermissions(requestCode, permissions, grantResults)) {
            showDeleteAlert("Required permissions to access challenges were not given.",false);
        } else {
            // Requests made with code 1 come here whichever button started them. When neither
            // post flag is set, the record button started it, and VideoAudioMergeActivity opens
            // if the first permission is granted.
            if (requestCode == 1 && !isPostPhotoClicked && !isPostVideoClicked) {
                // In the post-type 3 layout the task button is hidden, so both post flags stay
                // false and a grant here opens the recording screen.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(ChallengeActivity.this, VideoAudioMergeActivity.class);
                    startActivity(intent);
                } else
                    Toast.makeText(ChallengeActivity.this, "Camera permission denied", Toast.LENGTH_LONG).show();
            } else {
                // The post flags send the user on to the camera they tapped; permissionsGiven
                // records the grant.
                if (isPostPhotoClicked) {
                    moveToSelfieCamera();
                } else if (isPostVideoClicked) {
                    moveToVideoCamera();
                }
                permissionsGiven=true;
            }

        }
    }


    /**
     * Reports the watched activity as done with task status 1 for the challenge's activity id.
     * Offline, it only flags itself for retryRequest and returns. On code 200 the response is kept
     * in Config.activitiesSendResponse, a level-up is saved and the reward popup is built from the
     * dashboard's copy of the completed challenge.
     */
    private void sendActivitiesRequest() {
        if (!internetCheck()) {
            isSendChallengeShareCompletedRequest = false;
            isSendActivitiesRequest = true;
            isSendChallengeCompletedRequest = false;
            return;
        }
        try {
            // The progress dialog opens before the call, and every branch of the callback and the
            // catch dismisses it.
            CommonDialog.getProgressDialog(this, "Updating please wait...", false);
            ActivitiesSendRequest activitiesSendRequest = new ActivitiesSendRequest();
            activitiesSendRequest.setIntTaskStatus(1);
            activitiesSendRequest.setStrActivityId(challenge.getStrActivityId());
            // The session token from shared preferences authorises the call; Retrofit on Android
            // runs the callback on the main thread, so it can touch views.
            CricFitService.getInstance().sendActivities(getStringFromSharedPref("SESSION_TOKEN"), activitiesSendRequest).enqueue(new Callback<ActivitiesSendResponse>() {
                @Override
                public void onResponse(Call<ActivitiesSendResponse> call, Response<ActivitiesSendResponse> response) {
                    if (response.body() != null && response.body().getIntCode() == 200) {
                        Config.activitiesSendResponse = response.body().getResponse();
                        // A level-up is remembered in shared preferences under
                        // IS_LEVEL_UP_AVAILABLE.
                        if (Config.activitiesSendResponse.getIntCompletedLevelUp())
                            storeBooleanToSharedPref("IS_LEVEL_UP_AVAILABLE", true);
                        CommonDialog.dismiss();
                        HashMap<String, String> properties = new HashMap<>();
                        properties.put("TASK_TITLE", challenge.getStrChallengeTitle());
                        properties.put("IS_MAX_RUNS_REACHED", String.valueOf(Config.activitiesSendResponse.getIntIsMaxRunReachedToday()));
                        properties.put("TASK_TOTAL_RUNS", String.valueOf(Config.activitiesSendResponse.getDashboard().getUserCredits().getTotalRuns()));
                        properties.put("TASK_LEVEL", String.valueOf(Config.activitiesSendResponse.getDashboard().getUserCredits().getLevel()));
                        // Shadows the field with the dashboard's matching challenge; if none
                        // matches, no popup appears even though the progress dialog is already
                        // gone.
                        Challenge challenge = getChallenge();
                        if (challenge != null) {
                            // For reward type 1, earned runs 10 and reward value 5 give TASK_RUNS
                            // "15"; types 2 and 3 leave runs as earned and report the reward value
                            // as cric bucks or karma points.
                            if (challenge.getIntRewardType() == 1) {
                                properties.put("TASK_RUNS", String.valueOf(Config.activitiesSendResponse.getIntEarnedRuns() + challenge.getIntRewardVal()));
                                properties.put("TASK_KARMA_POINTS", "0");
                                properties.put("TASK_CRIC_BUCKS", "0");
                            } else if (challenge.getIntRewardType() == 2) {
                                properties.put("TASK_RUNS", String.valueOf(Config.activitiesSendResponse.getIntEarnedRuns()));
                                properties.put("TASK_CRIC_BUCKS", String.valueOf(challenge.getIntRewardVal()));
                                properties.put("TASK_KARMA_POINTS", "0");
                            } else if (challenge.getIntRewardType() == 3) {
                                properties.put("TASK_RUNS", String.valueOf(Config.activitiesSendResponse.getIntEarnedRuns()));
                                properties.put("TASK_KARMA_POINTS", String.valueOf(challenge.getIntRewardVal()));
                                properties.put("TASK_CRIC_BUCKS", "0");
                            }
                            // Opens the inherited result popup with 5 and the collected properties
                            // over the root view.
                            showPopUp(binding.root, 5, properties, ChallengeActivity.this);
                        }
                    } else if (response.body() != null && (response.body().getIntCode() == 2000 || response.body().getIntCode() == 2001)) {//invalid access code
                        CommonDialog.dismiss();
                        signOut();
                    }else if (response.body()!=null && response.body().getIntCode()!=200) {
                        CommonDialog.dismiss();
                        if(!isFinishing())
                            showMessageAlert(response.body().getStrMessage());
                    } else {
                        CommonDialog.dismiss();
                       if(!isFinishing())
                           showMessageAlert("Please try again later");
                    }
                }

                @Override
                public void onFailure(Call<ActivitiesSendResponse> call, Throwable t) {
                    CommonDialog.dismiss();
                    if(!isFinishing())
                        showMessageAlert("Please try again later");
                }
            });
        } catch (Exception e) {
            CommonDialog.dismiss();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Runs from the Facebook share success callback and reports share target 1 for this challenge.
     * It uses the same offline flagging and response codes as the activities request, but builds
     * the popup straight from the server's earned runs, karma coins and cric bucks.
     */
    private void sendChallengeShareCompletedRequest() {
        if (!internetCheck()) {
            isSendChallengeShareCompletedRequest = true;
            isSendActivitiesRequest = false;
            isSendChallengeCompletedRequest = false;
            return;
        }
        try {
            CommonDialog.getProgressDialog(this, "Updating please wait...", false);
            ChallengesShareRequest challengesShareRequest = new ChallengesShareRequest();
            challengesShareRequest.setStrChallengeId(challenge.getStrChallengeId());
            challengesShareRequest.setIntShareTo(1);

            CricFitService.getInstance().sendChallengesShare(getStringFromSharedPref("SESSION_TOKEN"), challengesShareRequest).enqueue(new Callback<ChallengesSendResponse>() {
                @Override
                public void onResponse(Call<ChallengesSendResponse> call, Response<ChallengesSendResponse> response) {
                    if (response.body() != null && response.body().getIntCode() == 200) {
                        // Stored in Config.challengesSendResponse, the same field the completion
                        // request fills.
                        Config.challengesSendResponse = response.body().getResponse();
                        if (Config.challengesSendResponse.isIntCompletedLevelUp())
                            storeBooleanToSharedPref("IS_LEVEL_UP_AVAILABLE", true);
                        CommonDialog.dismiss();
                        HashMap<String, String> properties = new HashMap<>();
                        properties.put("TASK_TITLE", challenge.getStrChallengeTitle());
                        // These values are turned to text with toString, so the response must
                        // contain each earned field.
                        properties.put("TASK_RUNS", Config.challengesSendResponse.getIntEarnedRuns().toString());
                        properties.put("IS_MAX_RUNS_REACHED", String.valueOf(Config.challengesSendResponse.isIntIsMaxRunReachedToday()));
                        properties.put("TASK_LEVEL", String.valueOf(Config.challengesSendResponse.getUserCredits().getLevel()));
                        properties.put("TASK_TOTAL_RUNS", String.valueOf(Config.challengesSendResponse.getUserCredits().getTotalRuns()));
                        properties.put("TASK_KARMA_POINTS", Config.challengesSendResponse.getIntEarnedKarmacoins().toString());
                        properties.put("TASK_CRIC_BUCKS", Config.challengesSendResponse.getIntEarnedCricbucks().toString());
                        showPopUp(binding.root, 5, properties, ChallengeActivity.this);
                    }else if (response.body() != null && (response.body().getIntCode() == 2000 || response.body().getIntCode() == 2001)) {//invalid access code
                        CommonDialog.dismiss();
                        signOut();
                    }
                    else if (response.body()!=null && response.body().getIntCode()!=200) {
                        CommonDialog.dismiss();
                        if(!isFinishing())
                            showMessageAlert(response.body().getStrMessage());
                    } else {
                        CommonDialog.dismiss();
                        if(!isFinishing())
                            showMessageAlert("Please try again later");
                    }
                }

                @Override
                public void onFailure(Call<ChallengesSendResponse> call, Throwable t) {
                    CommonDialog.dismiss();
                    if(!isFinishing())
                        showMessageAlert("Please try again later");
                }
            });
        } catch (Exception e) {
            CommonDialog.dismiss();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Completes a task type 3 challenge after its video through sendChallengesCompletion, with the
     * same offline flagging, response codes and reward popup as the share request.
     */
    private void sendChallengeCompletedRequest() {
        if (!internetCheck()) {
            isSendChallengeCompletedRequest = true;
            isSendChallengeShareCompletedRequest = false;
            isSendActivitiesRequest = false;
            return;
        }
        try {
            CommonDialog.getProgressDialog(this, "Updating please wait...", false);
            ChallengesSendRequest challengesSendRequest = new ChallengesSendRequest();
            challengesSendRequest.setStrChallengeId(challenge.getStrChallengeId());
            CricFitService.getInstance().sendChallengesCompletion(getStringFromSharedPref("SESSION_TOKEN"), challengesSendRequest).enqueue(new Callback<ChallengesSendResponse>() {
                @Override
                public void onResponse(Call<ChallengesSendResponse> call, Response<ChallengesSendResponse> response) {
                    if (response.body() != null && response.body().getIntCode() == 200) {
                        Config.challengesSendResponse = response.body().getResponse();
                        if (Config.challengesSendResponse.isIntCompletedLevelUp())
                            storeBooleanToSharedPref("IS_LEVEL_UP_AVAILABLE", true);
                        CommonDialog.dismiss();
                        HashMap<String, String> properties = new HashMap<>();
                        properties.put("TASK_TITLE", challenge.getStrChallengeTitle());
                        properties.put("IS_MAX_RUNS_REACHED", String.valueOf(Config.challengesSendResponse.isIntIsMaxRunReachedToday()));
                        properties.put("TASK_RUNS", Config.challengesSendResponse.getIntEarnedRuns().toString());
                        properties.put("TASK_TOTAL_RUNS", String.valueOf(Config.challengesSendResponse.getUserCredits().getTotalRuns()));
                        properties.put("TASK_LEVEL", String.valueOf(Config.challengesSendResponse.getUserCredits().getLevel()));
                        properties.put("TASK_KARMA_POINTS", Config.challengesSendResponse.getIntEarnedKarmacoins().toString());
                        properties.put("TASK_CRIC_BUCKS", Config.challengesSendResponse.getIntEarnedCricbucks().toString());
                        // The popup uses the server's earned values, not the challenge's own
                        // reward value.
                        showPopUp(binding.root, 5, properties, ChallengeActivity.this);
                    }else if (response.body() != null && (response.body().getIntCode() == 2000 || response.body().getIntCode() == 2001)) {//invalid access code
                        CommonDialog.dismiss();
                        signOut();
                    }
                    else if (response.body()!=null && response.body().getIntCode()!=200) {
                        CommonDialog.dismiss();
                        if(!isFinishing())
                            showMessageAlert(response.body().getStrMessage());
                    } else {
                        CommonDialog.dismiss();
                        if(!isFinishing())
                            showMessageAlert("Please try again later");
                    }
                }

                @Override
                public void onFailure(Call<ChallengesSendResponse> call, Throwable t) {
                    CommonDialog.dismiss();
                    if(!isFinishing())
                        showMessageAlert("Please try again later");
                }
            });
        } catch (Exception e) {
            CommonDialog.dismiss();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Launches the Cloudinary player for result 1332 with IS_FROM_CHALLENGE set, so its outcome
     * returns to onActivityResult.
     */
    private void moveToFullScreenPlayer() {
        Intent videoIntent = new Intent(ChallengeActivity.this, FullScreenPlayer.class);
        videoIntent.putExtra("PUBLIC_ID", challenge.getStrDisplayContentVideo());
        videoIntent.putExtra("CHALLENGE_REWARDS", getRewards(challenge));
        videoIntent.putExtra("IS_FROM_CHALLENGE", true);
        startActivityForResult(videoIntent, 1332);

    }

    /**
     * Searches the dashboard challenges in Config.activitiesSendResponse for the id marked
     * completed, returning the first match, or null when nothing matches or the list is empty.
     * That response, its dashboard and the list must be non-null.
     */
    private Challenge getChallenge() {
        String id = Config.activitiesSendResponse.getStrCompletedChallengeId();
        Challenge mchallenge = null;
        List<Challenge> challenges = Config.activitiesSendResponse.getDashboard().getChallenges();
        for (int i = 0; i < challenges.size(); i++) {
            if (challenges.get(i).getStrChallengeId().equals(id)) {
                mchallenge = challenges.get(i);
                break;
            }
        }
        return mchallenge;
    }

    /**
     * Builds the full-screen review popup for a captured file: result 123 inflates the photo
     * layout and previews the decoded bitmap, while 124 inflates the video layout and starts a
     * preview player. Both wire Facebook and Instagram to the share methods with type 2 for photo
     * and 1 for video. Only these two codes produce a view.
     */
    private void showChallengeDialog(int resultCode, String fileUri) {
        View popUpView = null;
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (resultCode == 123) {
            popUpView = inflater.inflate(R.layout.challenge_photo_dialog, null);
            final ImageView imgPhoto = (ImageView) popUpView.findViewById(R.id.iv_photo);
            final RelativeLayout rlFacebook = (RelativeLayout) popUpView.findViewById(R.id.rl_facebook);
            final RelativeLayout rlInstagram = (RelativeLayout) popUpView.findViewById(R.id.rl_instagram);
            try {
                // fileUri is used as a plain file path for decoding.
                Bitmap myBitmap = BitmapFactory.decodeFile(fileUri);
                Glide.with(this).load(myBitmap).into(imgPhoto);
                rlInstagram.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareOnInstagram(fileUri, 2);
                    }
                });
                rlFacebook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareOnFacebook(fileUri, 2);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == 124) {
            popUpView = inflater.inflate(R.layout.challenge_video_dialog, null);
            final PlayerView playerView = (PlayerView) popUpView.findViewById(R.id.player_video);
            // The preview player goes into the shared player field, so cancel and onStop can
            // release it.
            loadPlayer(fileUri, playerView);

            final RelativeLayout rlFacebookVideo = (RelativeLayout) popUpView.findViewById(R.id.rl_facebook);
            final RelativeLayout rlInstagramVideo = (RelativeLayout) popUpView.findViewById(R.id.rl_instagram);
            rlInstagramVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareOnInstagram(fileUri, 1);
                }
            });
            rlFacebookVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareOnFacebook(fileUri, 1);
                }
            });
        }

        // Cancel releases the preview player before dismissing, so no video keeps playing behind
        // the screen.
        popUpView.findViewById(R.id.btn_cancel).setOnClickListener(view -> {
            releasePlayer();
            popupWindow.dismiss();
        });
        // full-screen PopupWindow
        popupWindow = new PopupWindow(popUpView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.popup_window_animation_phone);
        if (!isFinishing()) {
            // Anchors on the root view and is skipped while the activity is finishing.
            popupWindow.showAtLocation(binding.root, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Type 2 shares the file as a photo bitmap, and type 1 as a local video with the challenge
     * title and description; each needs ShareDialog.canShow for its content class. The review
     * popup is dismissed afterwards even when neither branch ran.
     */
    private void shareOnFacebook(String fileUri, int type) {

        if (ShareDialog.canShow(SharePhotoContent.class) && type == 2) {
            File file = new File(fileUri);
            Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            SharePhoto photo = new SharePhoto.Builder()
                    .setBitmap(myBitmap)
                    .build();
            // Tags are joined with a trailing space, so tags #fit and #run give "#fit #run "; a
            // null or empty tag list adds no hashtag.
            StringBuilder stringBuilder = new StringBuilder();
            if (challenge.getTag() != null && challenge.getTag().size() > 0) {
                for (int i = 0; i < challenge.getTag().size(); i++) {
                    stringBuilder.append(challenge.getTag().get(i) + " ");
                }
            }
            SharePhotoContent.Builder builder = new SharePhotoContent.Builder();
            builder.addPhoto(photo);

            if (!(stringBuilder.toString().isEmpty())) {
                builder.setShareHashtag(new ShareHashtag.Builder()
                        .setHashtag(stringBuilder.toString())
                        .build());
            }
            // The outcome comes back through onActivityResult to callbackManager and the
            // registered callback.
            shareDialog.show(builder.build());
        } else if (ShareDialog.canShow(ShareVideoContent.class) && type == 1) {
            // Uri.fromFile gives a file-scheme Uri of the captured video for the share content.
            Uri thumbUri = Uri.fromFile(new File(fileUri));
            ShareVideo video = new ShareVideo.Builder()
                    .setLocalUrl(thumbUri)
                    .build();
            StringBuilder stringBuilder = new StringBuilder();
            if (challenge.getTag() != null && challenge.getTag().size() > 0) {
                for (int i = 0; i < challenge.getTag().size(); i++) {
                    stringBuilder.append(challenge.getTag().get(i) + " ");
                }
            }
            ShareVideoContent.Builder builder = new ShareVideoContent.Builder();
            builder.setVideo(video);
            builder.setContentTitle(challenge.getStrChallengeTitle());
            builder.setContentDescription(challenge.getStrChallengeDesc());
            if (!(stringBuilder.toString().isEmpty())) {
                builder.setShareHashtag(new ShareHashtag.Builder()
                        .setHashtag(stringBuilder.toString())
                        .build());
            }

            shareDialog.show(builder.build());
        }
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }


    private void shareOnInstagram(String filePath, int type) {
        PackageManager packageManager = getPackageManager();
        Intent shareIntent = packageManager.getLaunchIntentForPackage("com.instagram.android");
        if (shareIntent != null) {
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.instagram.android");
            // setFlags replaces every flag with read permission for the shared Uri.
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                if (type == 2) {

                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
                    shareIntent.setType("image/*");
                } else if (type == 1) {
                    // Video also gets an explicit read grant on the file Uri for the Instagram
                    // package.
                    grantUriPermission("com.instagram.android", Uri.fromFile(new File(filePath)), Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
                    shareIntent.setType("video/*");
                }
                // Failures while starting the share are only printed.
                startActivity(shareIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Opens the store listing through the market scheme in a new task.
            shareIntent = new Intent(Intent.ACTION_VIEW);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.setData(Uri.parse("market://details?id=com.instagram.android"));
            startActivity(shareIntent);
        }
    }


    /**
     * Hook from CommonMobileActivity for repeating a request; runs the one whose flag the last
     * failed internet check set, checking share first, then completion, then activities.
     */
    @Override
    public void retryRequest() {
        if (isSendChallengeShareCompletedRequest) {
            sendChallengeShareCompletedRequest();
        } else if (isSendChallengeCompletedRequest) {
            sendChallengeCompletedRequest();
        } else if (isSendActivitiesRequest) {
            sendActivitiesRequest();
        }
    }

    /**
     * Returns true only for the PermissionUtil.PERMISSION_ALL request code with non-empty results
     * that are all granted, or with an empty permission list. For results granted and denied,
     * isAllPermissionGranted becomes false, the denial is handled below and false is returned.
     */
    @Override
    public boolean checkPermissions(int requestCode, String[] permissions, int[] grantResults) {
        boolean canNavigate = false;
        // An empty grantResults array, as when the prompt is interrupted, counts as not granted.
        if (requestCode != PermissionUtil.PERMISSION_ALL || (grantResults.length <= 0)) {
            canNavigate = false;
        } else if (permissions.length == 0) {
            Config.isAllPermissionGranted = true;
            canNavigate = true;
        } else {
            boolean permissionicon = true;
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    permissionicon = false;
                    break;
                }
            }
            if (!permissionicon) {
                Config.isAllPermissionGranted = false;
                boolean denied = false;
                boolean msgPermissionNeeded = false;
                // Sorts each permission: a rationale to show means a plain denial, no rationale
                // and not granted means "never ask again", and granted ones are only logged.
                for (String permission : permissions) {

                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        Log.e("Denied", permission);
                        denied = true;
                    } else {

                        if (ActivityCompat.checkSelfPermission(this, permission)
                                == PackageManager.PERMISSION_GRANTED) {
                            Log.e("allowed", permission);
                        } else {
                            Log.e("set to never ask again", permission);
                            msgPermissionNeeded = true;
                        }
                    }
                }

                // A plain denial takes precedence and asks again through PermissionUtil; the
                // settings dialog appears only when every refusal is permanent.
                if (denied) {
                    PermissionUtil.getInstance(ChallengeActivity.this).checkPermissions();

                } else if (msgPermissionNeeded) {
                    // A single dialog is reused so repeated denials do not stack dialogs.
                    // Both buttons clear it, so the next denial builds a new one.
                    if (settingsDialog == null) {
                        settingsDialog = new AlertDialog.Builder(this)
                                .setTitle("Permissions Required")
                                .setMessage("You have forcefully Denied some of the required permissions " +
                                        "for this action. Please open settings, go to permissions and allow them.")
                                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        settingsDialog = null;//call settings
                                        // Opens this app's details page in system settings so the
                                        // user can grant the permissions by hand.
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.fromParts("package", getPackageName(), null));
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);

                                    }
                                })
                                .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        settingsDialog = null;
                                        // Exit clears the dialog slot and closes this screen.
                                        finish();
                                    }
                                }).setCancelable(false)
                                .create();
                    }
                    // A dialog already showing is left as it is rather than shown twice.
                    if (!settingsDialog.isShowing())
                        settingsDialog.show();

                }
            } else {
                Config.isAllPermissionGranted = true;
                canNavigate = true;
            }
        }
        return canNavigate;
    }


}
