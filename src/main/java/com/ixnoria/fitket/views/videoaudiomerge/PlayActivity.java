/*
 * Plays a recorded video passed in the "VIDEO_URI" intent extra and lets the user send it to one
 * of three social apps, then reports a completed share to the backend. onCreate builds an
 * ExoPlayer for the extra and wires click handlers. Each share handler stops playback and hands
 * the file to its target package; the Instagram and Facebook paths are started for result under
 * request code 125. onActivityResult turns the first such result into a single
 * sendChallengeShareCompletedRequest call, tracked by incVal, and its success shows a reward
 * popup. incVal also decides whether back asks for confirmation through cancelPopup or finishes
 * directly, and popupWindow holds whichever popup was created last.
 */
package com.ixnoria.fitket.views.videoaudiomerge;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.models.request.ChallengesShareRequest;
import com.ixnoria.fitket.models.response.ChallengesSendResponse;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.utils.Config;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the listener on every player instance it builds, but it overrides none of the
 * listener methods, so the interface defaults apply.
 */
public class PlayActivity extends CommonMobileActivity implements Player.EventListener {

    private PlayerView playerVideo;
    private Button shareInstaBtn,recordAgainBtn;
    private LinearLayout facebookLinear,instaLinear,whatsappLinear;
    /**
     * Stays 0 until the first request-code-125 result arrives, then becomes 1; at 1 it blocks any
     * further share-completed request and makes back finish without confirmation.
     */
    private int incVal = 0;
    /**
     * Holds the most recently created popup, either the cancel confirmation or the reward message;
     * the popup buttons dismiss through this field, so they act on whichever popup was assigned
     * last.
     */
    private PopupWindow popupWindow;
    private Button replayBtn;
    private ImageView backImg;
    /**
     * The replay button replaces this with a new instance, so handlers must read the field each
     * time rather than keep a copy.
     */
    private SimpleExoPlayer player;
    private ShareDialog shareDialog;
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        playerVideo = findViewById(R.id.player_video);
        shareInstaBtn = findViewById(R.id.share_insta_brn);
        recordAgainBtn = findViewById(R.id.record_again_btn);
        backImg = findViewById(R.id.back_img);
        replayBtn = findViewById(R.id.replay_btn);
        facebookLinear = findViewById(R.id.facebook_linear);
        instaLinear = findViewById(R.id.insta_linear);
        whatsappLinear = findViewById(R.id.whatsapp_linear);

        FacebookSdk.sdkInitialize(this);
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);

        // ExoPlayer
        player = new SimpleExoPlayer.Builder(this).build();
        MediaSource mediaSource = buildMediaSource(Uri.parse(getIntent().getStringExtra("VIDEO_URI")));
        // The player is prepared but paused, so the video waits for the user to start it from the
        // player controls or the replay button.
        player.setPlayWhenReady(false);
        player.prepare(mediaSource, false, false);
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        player.setVolume(100f);
        player.addListener(this);
        playerVideo.setPlayer(player);

        setFaceBookShareListeners();


        // Each share handler first stops playback, which leaves the player idle; onResume calls
        // retry when the user returns, which prepares the same media again.
        instaLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.stop();
                // The extra is read again on every click rather than stored in a field.
                shareOnInstagram(getIntent().getStringExtra("VIDEO_URI"));
            }
        });

        facebookLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.stop();
                shareOnFacebook(getIntent().getStringExtra("VIDEO_URI"));
            }
        });

        whatsappLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.stop();
                shareOnWhatsApp(getIntent().getStringExtra("VIDEO_URI"));
            }
        });

        recordAgainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player is released and the recorder is started on top; this activity is not
                // finished here and stays on the back stack.
                player.release();
                Intent i = new Intent(PlayActivity.this, VideoAudioMergeActivity.class);
                startActivity(i);
            }
        });

        replayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only acts when playback is not running, so a tap during playback does nothing.
                // With REPEAT_MODE_OFF a finished clip stays at its end, so a fresh player is
                // built with playWhenReady true to start from the first frame. The old instance is
                // released before the field is overwritten so its resources are freed.
                if(!player.isPlaying()) {
                    player.release();
                    player = new SimpleExoPlayer.Builder(PlayActivity.this).build();
                    MediaSource mediaSource = buildMediaSource(Uri.parse(getIntent().getStringExtra("VIDEO_URI")));
                    player.setPlayWhenReady(true);
                    player.prepare(mediaSource, false, false);
                    player.setRepeatMode(Player.REPEAT_MODE_OFF);
                    player.setVolume(100f);
                    // The listener and the view binding belong to the released instance and must
                    // be attached again to the new one.
                    player.addListener(PlayActivity.this);
                    playerVideo.setPlayer(player);
                }
            }
        });

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed so the on-screen back arrow gets the same
                // confirmation logic as the system back key.
                onBackPressed();
            }
        });

    }

    private void setFaceBookShareListeners() {
        // Success and cancel do nothing and errors are only printed, so nothing about the share
        // outcome is recorded through this callback.
        shareDialog.registerCallback(
                callbackManager,
                new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException error) {
                        error.printStackTrace();
                    }
                }
        );
    }

    /**
     * The argument is the file path from VIDEO_URI, wrapped in a File for each Uri. A null launch
     * intent means the package is not installed, and the method then opens its store page instead.
     */
    private void shareOnInstagram(String message) {

        PackageManager pm = this.getPackageManager();
        Intent singleShare = pm.getLaunchIntentForPackage("com.instagram.android");

        if (singleShare != null) {

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setPackage("com.instagram.android");
            // setFlags replaces all flags, so the share intent carries only the read grant.
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {

                // Uri.fromFile gives the path a file scheme, e.g. "/a/b.mp4" becomes
                // "file:///a/b.mp4".
                grantUriPermission("com.instagram.android", Uri.fromFile(new File(message)),Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(message)));
                share.setType("video/*");



                // The second intent uses the package's custom story action with type "mp4" and is
                // offered next to the feed share through EXTRA_INITIAL_INTENTS.
                Intent instoryapp = new Intent("com.instagram.share.ADD_TO_STORY");
                instoryapp.setDataAndType(Uri.fromFile(new File(message)), "mp4");
                instoryapp.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                instoryapp.setPackage("com.instagram.android");

                // Chooser offering both the feed share and the story share
                Intent openInChooser = Intent.createChooser(share, "Instagram");
                Intent[] intentArray = { instoryapp };
                openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                // Request code 125 is what onActivityResult matches to report the share.
                startActivityForResult(openInChooser, 125);

            } catch (Exception ex) {
                // Any failure while building or starting the chooser is only printed; the user
                // sees nothing.
                ex.printStackTrace();
            }
        } else {
            Intent goToMarket = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK puts the store page in its own task.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            goToMarket.setData(Uri.parse("market://details?id=com.instagram.android"));
            startActivity(goToMarket);
        }
    }

    private boolean isFacebookExist() {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo("com.facebook.katana", PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void shareOnFacebook(String message, int i) {
        if (ShareDialog.canShow(ShareVideoContent.class) && i == 1) {
            ShareVideo video = new ShareVideo.Builder()
                    .setLocalUrl(Uri.fromFile(new File(message)))
                    .build();
            StringBuilder sb = new StringBuilder();

            ShareVideoContent.Builder facebookVideoContent = new ShareVideoContent.Builder();
            facebookVideoContent.setVideo(video);
            facebookVideoContent.setShareHashtag(new ShareHashtag.Builder().setHashtag("#Chesuk").build());

            ShareVideoContent shareVideoContent = facebookVideoContent.build();

            shareDialog.show(shareVideoContent);

        }
        if (popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    /**
     * Follows the same pattern as shareOnInstagram, but starts a single ACTION_SEND intent
     * directly, with no chooser and no story option.
     */
    private void shareOnFacebook(String message) {
        PackageManager pm = this.getPackageManager();
        Intent singleShare = pm.getLaunchIntentForPackage("com.facebook.katana");

        if (singleShare != null) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setPackage("com.facebook.katana");
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                grantUriPermission("com.facebook.katana", Uri.fromFile(new File(message)),Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(message)));
                share.setType("video/*");
                share.addCategory("#YOUR_HASHTAG");
                // This uses the same request code 125 as the Instagram path, so returning from
                // either one counts toward the completed-share request.
                startActivityForResult(share, 125);

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            Intent goToMarket = new Intent(Intent.ACTION_VIEW);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            goToMarket.setData(Uri.parse("market://details?id=com.facebook.katana"));
            startActivity(goToMarket);
        }
    }

    /**
     * Unlike the other two share methods, the string is parsed as a Uri as-is instead of being
     * wrapped in a File. The intent is started with startActivity, so no result reaches
     * onActivityResult and a share here never triggers the share-completed request. If the package
     * is missing, the resulting ActivityNotFoundException becomes a toast.
     */
    private void shareOnWhatsApp(String uri) {
        Uri imageUri = Uri.parse(uri);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        sendIntent.setType("video/*");
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            // After a share handler has stopped playback, retry prepares the same media again when
            // the user comes back; if playback was neither stopped nor failed, it does nothing.
            player.retry();
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            // Releasing frees the player's decoders and threads before the activity goes away.
            player.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode and data are not examined, so any return from request 125, from either share
        // path, sets Config.instaSuccess. The incVal check limits the backend call to once per
        // activity instance: the first result raises incVal to 1, and later results only set the
        // flag again.
        if(requestCode == 125)
        {
            Config.instaSuccess = true;
            if (incVal == 0) {
                incVal++;
                sendChallengeShareCompletedRequest();
            }
        }
    }

    private MediaSource buildMediaSource(Uri uri) {
        // DefaultDataSourceFactory, with "Fitket" as the user agent, picks file, content or
        // network reading from the Uri scheme. ProgressiveMediaSource handles single-file
        // containers such as mp4.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, "Fitket");
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }

    /**
     * Shows a full-screen confirmation: Yes finishes the activity, and No dismisses whatever
     * popupWindow currently refers to.
     */
    private void cancelPopup() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View tempLay = inflater.inflate(R.layout.cancel_popup, null);

        Button yesBtn = tempLay.findViewById(R.id.yes_btn);
        Button noBtn = tempLay.findViewById(R.id.no_btn);

        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(
                tempLay,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true
        );

        popupWindow.setAnimationStyle(R.style.popup_window_animation_phone);

        if (!isFinishing()) {
            // shareInstaBtn only supplies the window token; CENTER with zero offsets centres the
            // popup in the window. The isFinishing guard avoids adding a window to an activity
            // that is being torn down.
            popupWindow.showAtLocation(shareInstaBtn, Gravity.CENTER, 0, 0);
        }

    }

    /**
     * Returns silently when internetCheck fails. Otherwise it shows a progress dialog, and every
     * later branch, including onFailure and the catch, dismisses it.
     */
    private void sendChallengeShareCompletedRequest() {

        if (!internetCheck()) {
            return;
        }

        try {
            CommonDialog.getProgressDialog(this, "Updating please wait...", false);

            ChallengesShareRequest challengesShareRequest = new ChallengesShareRequest();
            challengesShareRequest.setStrChallengeId(Config.strChallengeId);
            challengesShareRequest.setIntShareTo(1);

            // The session token comes from shared preferences. The call is asynchronous, and
            // Retrofit on Android delivers its callbacks on the main thread, so the popups can be
            // shown from them.
            CricFitService.getInstance().sendChallengesShare(getStringFromSharedPref("SESSION_TOKEN"), challengesShareRequest).enqueue(new Callback<ChallengesSendResponse>() {
                @Override
                public void onResponse(Call<ChallengesSendResponse> call, Response<ChallengesSendResponse> response) {

                    // Branch order matters. Code 200 is success, 2000 or 2001 signs the user out,
                    // and any other body shows the server's message. A null body, such as an HTTP
                    // error, gets the generic alert. Because 200 is tested first, the third
                    // branch's != 200 test holds for every remaining non-null body.
                    if (response.body() != null && response.body().getIntCode() == 200) {

                        // The response is kept in the static Config field, and the lines below
                        // read from that field rather than from the local response.
                        Config.challengesSendResponse = response.body().getResponse();

                        if(Config.challengesSendResponse.isIntCompletedLevelUp()) {
                            // The level-up flag is persisted to shared preferences rather than
                            // only held in memory.
                            storeBooleanToSharedPref("IS_LEVEL_UP_AVAILABLE",true);
                        }

                        // The progress dialog is dismissed before the reward popup is shown, so
                        // the two are never on screen together.
                        CommonDialog.dismiss();

                        Map<String, String> map = new HashMap<>();
                        map.put("TASK_TITLE",Config.strChallengeTitle);
                        map.put("TASK_RUNS", Config.challengesSendResponse.getIntEarnedRuns().toString());
                        map.put("IS_MAX_RUNS_REACHED", String.valueOf(Config.challengesSendResponse.isIntIsMaxRunReachedToday()));
                        map.put("TASK_LEVEL", String.valueOf(Config.challengesSendResponse.getUserCredits().getLevel()));
                        map.put("TASK_TOTAL_RUNS", String.valueOf(Config.challengesSendResponse.getUserCredits().getTotalRuns()));
                        map.put("TASK_KARMA_POINTS", Config.challengesSendResponse.getIntEarnedKarmacoins().toString());
                        map.put("TASK_CRIC_BUCKS", Config.challengesSendResponse.getIntEarnedCricbucks().toString());

                        // The earned coin count is passed as a string; for example, "0" selects
                        // the message without a coin count.
                        InstaSuccessPopup(Config.challengesSendResponse.getIntEarnedKarmacoins().toString());

                    } else if (response.body() != null && (response.body().getIntCode() == 2000 || response.body().getIntCode() == 2001)) {
                        CommonDialog.dismiss();
                        signOut();
                    } else if (response.body() != null && response.body().getIntCode() != 200) {
                        CommonDialog.dismiss();
                        if (!isFinishing()) {
                            showMessageAlert(response.body().getStrMessage());
                        }
                    } else {
                        CommonDialog.dismiss();
                        if (!isFinishing()) {
                            showMessageAlert("Please try again later");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ChallengesSendResponse> call, Throwable t) {
                    CommonDialog.dismiss();
                    if (!isFinishing()) {
                        showMessageAlert("Please try again later");
                    }
                }
            });
        } catch (Exception ex) {
            // Covers exceptions thrown while building or enqueuing the call: the dialog is
            // dismissed and the exception is recorded to Crashlytics, with no alert to the user.
            CommonDialog.dismiss();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    private void InstaSuccessPopup(String strKarmaCoins) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View tempLay = inflater.inflate(R.layout.after_share_insta_popup, null);

        TextView karmaCoinsTxt = tempLay.findViewById(R.id.karma_coins_txt);
        Button okBtn = tempLay.findViewById(R.id.btn_close);

        // The test is a plain string comparison, so only exactly "0" picks the short message. Any
        // other value, for example "5", gives "...and collected 5 Karma coins.", and "00" would
        // take that branch too.
        if (strKarmaCoins.equalsIgnoreCase("0")) {
            karmaCoinsTxt.setText("Thank you. You’ve Successfully Completed Cheer for Che Su K Challenge.");
        } else {
            karmaCoinsTxt.setText("Thank you. You’ve Successfully Completed Cheer for Che Su K Challenge and collected "+ strKarmaCoins + " Karma coins.");
        }

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(
                tempLay,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true
        );

        popupWindow.setAnimationStyle(R.style.popup_window_animation_phone);

        if (!isFinishing()) {
            // replayBtn supplies the window token, and the popup is centred; the isFinishing guard
            // matters because this runs from a network callback that may arrive after the activity
            // has started finishing.
            popupWindow.showAtLocation(replayBtn, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        playerVideo.onPause();
        if (incVal == 0) {
            cancelPopup();
        } else {
            finish();
        }
    }

}
