/*
 * Shows one activity item passed in the launching Intent under ACTIVITIES_DETAIL: its title,
 * description, banner, duration and run reward. Either action button opens a video player, chosen
 * by the item's content source, and waits for its result. When the result code is 1332, the
 * completion is posted to the server with the session token. The reply is stored in the shared
 * Config.activitiesSendResponse and merged with the reward of the matching completed challenge
 * into a string map shown in a popup. Error codes lead to sign-out or a message dialog.
 */
package com.ixnoria.fitket.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.databinding.ActivityActivityDetailsBinding;
import com.ixnoria.fitket.models.request.ActivitiesSendRequest;
import com.ixnoria.fitket.models.response.ActivitiesList;
import com.ixnoria.fitket.models.response.ActivitiesSendResponse;
import com.ixnoria.fitket.models.response.Challenge;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.utils.Config;
import com.ixnoria.fitket.views.videoplayer.FullScreenPlayer;
import com.ixnoria.fitket.views.youtubePlayer.PlayYoutubeActivity;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityDetailsActivity extends CommonMobileActivity {

    /**
     * Exact, case-sensitive values of getStrDisplayContentSource that select the player; any other
     * value makes both action buttons do nothing.
     */
    private static final String CLOUDINARY = "Cloudinary";
    private static final String YOUTUBE = "Youtube";
    /**
     * Set once in initialize; every click handler, the submission and onActivityResult read it, so
     * it must be set before any of them run.
     */
    private ActivitiesList activitiesListItem ;
    private ActivityActivityDetailsBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_activity_details);
        initialize();
    }

    private void initialize() {
        // If the extra is missing this is null and the next line throws, so callers must put an
        // ActivitiesList under ACTIVITIES_DETAIL.
        activitiesListItem = (ActivitiesList) getIntent().getSerializableExtra("ACTIVITIES_DETAIL");
        binding.title.setText(activitiesListItem.getStrTaskTitle());
        binding.tvSubTitle.setText(activitiesListItem.getStrTaskDesc());
        binding.tvEarnPoint.setText("Earn " + activitiesListItem.getIntRunsForCompletion() + " Runs upon completing the activity");
        binding.btnTaskAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cloudinary content goes as PUBLIC_ID to FullScreenPlayer and YouTube content as
                // feedVideo to PlayYoutubeActivity; both also get the reward label (20 gives "20
                // Runs") and the challenge flag.
                if(activitiesListItem.getStrDisplayContentSource().equals(CLOUDINARY)) {
                    Intent intent = new Intent(ActivityDetailsActivity.this, FullScreenPlayer.class);
                    intent.putExtra("PUBLIC_ID", activitiesListItem.getStrContent());
                    intent.putExtra("CHALLENGE_REWARDS", activitiesListItem.getIntRunsForCompletion()+" Runs");
                    intent.putExtra("IS_FROM_CHALLENGE", true);
                    // onActivityResult tests only the result code, not this request code.
                    ActivityDetailsActivity.this.startActivityForResult(intent, 1332);
                } else  if(activitiesListItem.getStrDisplayContentSource().equals(YOUTUBE)) {
                    Intent intent = new Intent(ActivityDetailsActivity.this, PlayYoutubeActivity.class);
                    intent.putExtra("feedVideo", activitiesListItem.getStrContent());
                    intent.putExtra("CHALLENGE_REWARDS", activitiesListItem.getIntRunsForCompletion()+" Runs");
                    intent.putExtra("IS_FROM_CHALLENGE", true);
                    ActivityDetailsActivity.this.startActivityForResult(intent, 1332);
                }

            }
        });
        // Banner URL is built by the inherited getUrlFromCloudinary with argument 2, then loaded
        // asynchronously by Glide into imgBanner.
        Glide.with(this)
                .load(Uri.parse(getUrlFromCloudinary(activitiesListItem.getStrTaskBannerImage(), 2)))
                .into(binding.imgBanner);

        // Same launch logic as btnTaskAction, so any change to the extras must be made in both
        // listeners.
        binding.btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(activitiesListItem.getStrDisplayContentSource().equals(CLOUDINARY)) {
                    Intent intent = new Intent(ActivityDetailsActivity.this, FullScreenPlayer.class);
                    intent.putExtra("PUBLIC_ID", activitiesListItem.getStrContent());
                    intent.putExtra("CHALLENGE_REWARDS", activitiesListItem.getIntRunsForCompletion()+" Runs");
                    intent.putExtra("IS_FROM_CHALLENGE", true);
                    ActivityDetailsActivity.this.startActivityForResult(intent, 1332);
                } else if(activitiesListItem.getStrDisplayContentSource().equals(YOUTUBE)) {
                    Intent intent = new Intent(ActivityDetailsActivity.this, PlayYoutubeActivity.class);
                    intent.putExtra("feedVideo", activitiesListItem.getStrContent());
                    intent.putExtra("CHALLENGE_REWARDS", activitiesListItem.getIntRunsForCompletion()+" Runs");
                    intent.putExtra("IS_FROM_CHALLENGE", true);
                    ActivityDetailsActivity.this.startActivityForResult(intent, 1332);
                }
            }
        });
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityDetailsActivity.this.onBackPressed();
            }
        });
        showTime(activitiesListItem.getStrContentDuration());
        showRuns(activitiesListItem.getIntRunsForCompletion());
    }

    private void showRuns(Integer intRunsForCompletion) {
        binding.tvRuns.setText(String.valueOf(intRunsForCompletion));
    }

    /**
     * Whole minutes are rounded down from 60 seconds up: "59" shows "59 seconds", "90" gives 90/60
     * = 1 and "1 minute", "150" gives 2 and "2 minutes".
     */
    private void showTime(String strContentDuration) {
        // parseInt throws NumberFormatException on a null or non-numeric string, and nothing here
        // catches it.
        int time = Integer.parseInt(strContentDuration);
        if(time >=60 ) {
            if(time/60>1) {
                binding.tvTime.setText(time/60+" minutes");
            }else {
                binding.tvTime.setText(time/60+" minute");
            }

        }else {
                binding.tvTime.setText(time+" seconds");
        }
    }

    /**
     * Posts the completion of the shown item with task status 1 and its task id, authenticated
     * with SESSION_TOKEN from shared preferences.
     */
    private void sendActivitiesRequest() {
        // Without connectivity nothing is sent and no progress dialog is opened.
        if(!internetCheck())
             return;
        try {
            // The non-cancelable progress dialog is dismissed in every callback branch and in the
            // catch block.
            CommonDialog.getProgressDialog(ActivityDetailsActivity.this, "Updating please wait...", false);
            ActivitiesSendRequest activitiesSendRequest = new ActivitiesSendRequest();
            activitiesSendRequest.setIntTaskStatus(1);
            activitiesSendRequest.setStrActivityId(activitiesListItem.getStrTaskId());
            Call<ActivitiesSendResponse> getUserFollowerSendReportCall = CricFitService.getInstance()
                    .sendActivities(getStringFromSharedPref("SESSION_TOKEN"), activitiesSendRequest);
            // enqueue runs the call asynchronously; the surrounding try/catch covers only
            // exceptions thrown while building and queueing the call.
            getUserFollowerSendReportCall.enqueue(new Callback<ActivitiesSendResponse>() {
                @Override
                public void onResponse(Call<ActivitiesSendResponse> call, Response<ActivitiesSendResponse> response) {
                    // Branch order matters: code 200 succeeds, 2000 or 2001 signs the user out,
                    // any other code shows the server's message, and a null body shows a generic
                    // message.
                    if (response.body() != null && response.body().getIntCode() == 200) {
                        // Stored in the static Config field before getChallenge runs, because
                        // getChallenge reads that field rather than this response.
                        Config.activitiesSendResponse = response.body().getResponse();
                        // When true, IS_LEVEL_UP_AVAILABLE is saved as true; nothing here ever
                        // clears it.
                        if(Config.activitiesSendResponse.getIntCompletedLevelUp()) {
                            storeBooleanToSharedPref("IS_LEVEL_UP_AVAILABLE", true);
                        }
                        CommonDialog.dismiss();
                        // Base entries come from the server reply; the challenge block below may
                        // overwrite TASK_RUNS and fills the karma and cric bucks keys.
                        HashMap<String, String> map = new HashMap<String, String>();
                            map.put("TASK_TITLE", activitiesListItem.getStrTaskTitle());
                            map.put("TASK_RUNS", String.valueOf(Config.activitiesSendResponse.getIntEarnedRuns()));
                            map.put("IS_MAX_RUNS_REACHED", String.valueOf(Config.activitiesSendResponse.getIntIsMaxRunReachedToday()));
                            map.put("TASK_TOTAL_RUNS", String.valueOf(Config.activitiesSendResponse.getDashboard().getUserCredits().getTotalRuns()));
                            map.put("TASK_LEVEL", String.valueOf(Config.activitiesSendResponse.getDashboard().getUserCredits().getLevel()));
                        Challenge challenge = getChallenge();
                        if(challenge!=null) {
                            // Reward type decides where getIntRewardVal goes: type 1 adds it to
                            // runs (10 earned plus 5 gives "15"), type 2 to TASK_CRIC_BUCKS and
                            // type 3 to TASK_KARMA_POINTS; any other type leaves those two keys
                            // unset.
                            if(challenge.getIntRewardType() ==1 ) {
                                map.put("TASK_RUNS", String.valueOf(Config.activitiesSendResponse.getIntEarnedRuns()+challenge.getIntRewardVal()));
                                map.put("TASK_KARMA_POINTS", "0");
                                map.put("TASK_CRIC_BUCKS", "0");
                            }else  if(challenge.getIntRewardType() ==2 ) {
                                map.put("TASK_RUNS", String.valueOf(Config.activitiesSendResponse.getIntEarnedRuns()));
                                map.put("TASK_CRIC_BUCKS", String.valueOf(challenge.getIntRewardVal()));
                                map.put("TASK_KARMA_POINTS", "0");
                            }else  if(challenge.getIntRewardType() ==3 ) {
                                map.put("TASK_RUNS", String.valueOf(Config.activitiesSendResponse.getIntEarnedRuns()));
                                map.put("TASK_KARMA_POINTS", String.valueOf(challenge.getIntRewardVal()));
                                map.put("TASK_CRIC_BUCKS", "0");
                            }
                        }else {
                            map.put("TASK_KARMA_POINTS", "0");
                            map.put("TASK_CRIC_BUCKS", "0");
                        }

                        // The assembled map is shown through the inherited showPopUp, anchored on
                        // binding.root.
                        showPopUp(binding.root, 5, map, ActivityDetailsActivity.this);
                    } else if(response.body()!= null && (response.body().getIntCode() == 2000 || response.body().getIntCode() == 2001)) {
                        CommonDialog.dismiss();
                        signOut();
                    }
                    else if(response.body()!= null && response.body().getIntCode() != 200 ) {
                        CommonDialog.dismiss();
                        // isFinishing keeps a dialog from being shown on an activity that began
                        // closing while the call was in flight.
                        if(!isFinishing())
                            showMessageAlert(response.body().getStrMessage());
                    } else {
                        CommonDialog.dismiss();
                        if(!isFinishing())
                            showMessageAlert("Please try again later");
                    }
                }
                // Linear search of the dashboard's challenges for the completed challenge id;
                // returns the first match, or null when the list is empty or no id matches.
                private Challenge getChallenge() {
                    String strCompletedChallengeID= Config.activitiesSendResponse.getStrCompletedChallengeId();
                    List<Challenge> challengeList = Config.activitiesSendResponse.getDashboard().getChallenges();
                for (int i = 0; i < challengeList.size(); i++) {
                        if (challengeList.get(i).getStrChallengeId().equals(strCompletedChallengeID)) {
                            Challenge challenge = challengeList.get(i);
                            return challenge;
                        }
                    }
                        return null;
                }
                @Override
                public void onFailure(Call<ActivitiesSendResponse> call, Throwable t) {
                  // Network or conversion failures end here with the same generic message as a
                  // null body.
                  CommonDialog.dismiss();
                    if(!isFinishing())
                        showMessageAlert( "Please try again later");
                }
            });
        }catch (Exception e) {
            // Exceptions while building or queueing the request are recorded in Crashlytics and
            // shown to no one.
            CommonDialog.dismiss();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code matters: 1332 submits the completion, 1271 shows a toast, and any
        // other code, including a plain back press, does nothing.
        if(resultCode == 1332) {
            sendActivitiesRequest();
        }else if(resultCode == 1271) {
            // These null checks keep the toast from showing "null" for a missing title.
            if(activitiesListItem!=null && activitiesListItem.getStrTaskTitle()!=null) {
                Toast.makeText(this, "Seems like you haven't completed "+activitiesListItem.getStrTaskTitle() + " Activity. Complete it to get the rewards." , Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super.onBackPressed; btnBack also ends up here.
        finish();
    }

    @Override
    public void retryRequest() {
        sendActivitiesRequest();
    }
}
