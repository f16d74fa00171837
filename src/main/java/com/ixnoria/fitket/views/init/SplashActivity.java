/*
 * Startup screen that shows a version label, waits one second and then, if internetCheck passes,
 * copies push-notification extras from the launching intent into the static Config fields before
 * fetching the remote config. The config callback picks the next step. A critical newer build gets
 * a blocking update dialog. Otherwise the config is cached in shared preferences and the user goes
 * to the main flow or to sign-in. Failures show alerts, and retryRequest, overridden from
 * CommonMobileActivity, runs the same fetch again.
 */
package com.ixnoria.fitket.views.init;

import android.animation.Animator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.databinding.ActivitySplashBinding;
import com.ixnoria.fitket.models.MatchEvent;
import com.ixnoria.fitket.models.response.AppUpdate;
import com.ixnoria.fitket.models.response.ConfigResponse;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.utils.Config;
import com.ixnoria.fitket.views.onboarding.SignInActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends CommonMobileActivity {


    private ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(SplashActivity.this , R.layout.activity_splash);
        binding.versionNameTxt.setText("Version: 1.0.38");
        // Total time and interval are both 1000 ms, so onTick does no work and the whole hand-off
        // runs in onFinish after one second.
        new CountDownTimer(1000 , 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // When this check fails, no extras are stored and no request is sent, so the
                // screen stays until retryRequest runs.
                if(SplashActivity.this.internetCheck()) {
                    Intent intent = getIntent();
                    // An "event" extra takes priority: when it is present, any "challengeId" extra
                    // is ignored. Extras that are absent become null fields on the MatchEvent.
                    if (intent != null && intent.getStringExtra("event") != null) {
                        MatchEvent matchEvent = new MatchEvent();
                        matchEvent.setMatchEvent(intent.getStringExtra("event"));
                        matchEvent.setMatchEventMessage(intent.getStringExtra("event_msg"));
                        matchEvent.setMatchEventComment(intent.getStringExtra("event_cmt"));
                        matchEvent.setMatchEventBTeam(intent.getStringExtra("b_team"));
                        matchEvent.setMatchEventFTeam(intent.getStringExtra("f_team"));
                        matchEvent.setMatchEventBTeamScore(intent.getStringExtra("b_team_score"));
                        matchEvent.setMatchEventFTeamScore(intent.getStringExtra("f_team_score"));
                        matchEvent.setMatchEventCelebType(intent.getStringExtra("cel_type"));
                        matchEvent.setMatchEventCelebMessage(intent.getStringExtra("cel_message"));
                        matchEvent.setMatchEventSponsor(intent.getStringExtra("sponsor"));
                        matchEvent.setMatchEventSponsorIconUrl(intent.getStringExtra("sponsor_icon_url"));
                        matchEvent.setMatchEventVideoUrl(intent.getStringExtra("video_url"));
                        matchEvent.setMatchEventImageUrl(intent.getStringExtra("img_url"));
                        matchEvent.setMatchEventTag(intent.getStringExtra("tag"));
                        // Stored in a static field so that it outlives this activity once finish()
                        // is called.
                        Config.matchEvent = matchEvent;
                    } else if (intent != null && intent.getStringExtra("challengeId") != null) {
                        Config.challengeId = intent.getStringExtra("challengeId");
                        Log.i("challengeId", Config.challengeId);
                    }
                    sendConfigRequest();
                }
            }
        }.start();
        binding.loadingAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    private void sendConfigRequest() {
        // retryRequest reaches this method directly, without the timer's check, so connectivity is
        // tested again here.
        if(!internetCheck())
            return;
        try {
            CricFitService.getInstance().getConfig().enqueue(new Callback<ConfigResponse>() {
                @Override
                public void onResponse(Call<ConfigResponse> call, Response<ConfigResponse> response) {
                    // There are three outcomes: a body with code 200 continues startup, a body
                    // with another code shows the server's message, and a null body (which
                    // Retrofit returns for non-2xx HTTP responses) shows the generic reasons text.
                    if(response.body() != null && response.body().getIntCode() == 200) {
                        Log.d("Config", response.body().getResponse().toString());
                        Config.configResponse = response.body().getResponse();
                        // The notification URL is saved before the update check, so it is stored
                        // even when the update dialog blocks startup.
                        storeStringToSharedPref("notification_url", Config.configResponse.getNotification_url());
                        Log.d("hhhghgh",String.valueOf(Config.configResponse.getNotification_url()));
                        Log.d("Config", Config.configResponse.toString());
                        // A critical update newer than this build (36) blocks the app until installed
                        if(Config.configResponse != null && Config.configResponse.getAppUpdate() != null && Config.configResponse.getAppUpdate().getVersion() != null && 36 < Integer.parseInt(Config.configResponse.getAppUpdate().getVersion()) && Config.configResponse.getAppUpdate().getType().equalsIgnoreCase("Critical")) {
                            showUpdateDialog(Config.configResponse.getAppUpdate());
                        } else {
                            // The serialized config is cached before navigation so later screens
                            // can read it from preferences.
                            storeStringToSharedPref("CONFIG_RESPONSE",convertObjectToString(Config.configResponse));
                            if(checkIfUserIsLoggedIn(SplashActivity.this)) {
                                moveToNext(SplashActivity.this);
                            } else {
                                moveToSignIn();
                            }
                        }
                    } else if(response.body() != null && response.body().getIntCode() != 200) {
                        // The isFinishing guard keeps an alert from being attached to an activity
                        // that is already closing.
                        if(!isFinishing())
                        showMessageAlert(response.body().getStrMessage());
                    } else {
                        if(!isFinishing())
                        showMessageAlert("You are experiencing this issue due to one of the following reasons\n1. Network connection error\n2. No response from the server end\n3. There may be insufficient memory space on your device");
                    }
                }

                @Override
                public void onFailure(Call<ConfigResponse> call, Throwable t) {
                    Log.d("Error", String.valueOf(t.getMessage()));
                    Log.d("Error", t.getStackTrace().toString());
                    showMessageAlert("Please try again later");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The dialog cannot be cancelled and has only an Update button, which opens appUpdate's URL
     * with ACTION_VIEW and finishes the splash, so the user has no way to continue into the app
     * from here.
     */
    private void showUpdateDialog(final AppUpdate appUpdate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(appUpdate.getMessage());
        builder.setPositiveButton("Update", (dialog, which) -> {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(appUpdate.getUrl()));
            startActivity(i);
            dialog.dismiss();
            finish();
        });
        AlertDialog alertDialog = builder.create();
        if(!this.isFinishing())
        alertDialog.show();
    }

    private void moveToSignIn() {
        startActivity(new Intent(SplashActivity.this, SignInActivity.class));
        // Finishing removes the splash from the back stack, so Back from sign-in does not return
        // here.
        finish();
    }

    @Override
    public void retryRequest() {
        // Re-runs the config fetch, including its own connectivity check, but does not re-read the
        // intent extras.
        sendConfigRequest();
    }
}
