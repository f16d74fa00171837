/*
 * Lets a user pick a team from a server-provided grid and join it, either during onboarding or
 * later. onCreate loads the teams with the stored session token. A tap in the adapter reaches
 * setTeamId, which only records selectedTeamId, and the submit button sends that id in a join
 * request. The GOAL_SET_DONE preference decides the path. Before the goal is set, skip and a
 * successful join both lead to GoalSetActivity and back is ignored; afterwards, a join updates the
 * cached dashboard profile and opens the leaderboard.
 */
package com.ixnoria.fitket.views.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.adapters.TeamsAdapter;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.databinding.ActivityStateWiseTeamsBinding;
import com.ixnoria.fitket.models.request.JoinTeamRequest;
import com.ixnoria.fitket.models.response.AllTeamResponse;
import com.ixnoria.fitket.models.response.JoinTeamResponse;
import com.ixnoria.fitket.models.response.Profile;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.utils.Config;
import com.ixnoria.fitket.views.leaderboard.LeaderBoardActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StateWiseTeamsActivity extends CommonMobileActivity implements TeamIdInterface {

    /**
     * Last team id reported through setTeamId; it stays null until a team is tapped, so submit
     * does nothing before then.
     */
    private String selectedTeamId;
    private ActivityStateWiseTeamsBinding binding;
    private RecyclerView.LayoutManager recyclerViewLayoutManager;
    private TeamsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_state_wise_teams);
        sendGetTeamsRequest();
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty selection is ignored silently, with no request and no message.
                if (selectedTeamId != null && !selectedTeamId.isEmpty())
                    sendJoinTeamRequest(selectedTeamId);
            }
        });

        // Skipping is only offered while the goal has not been set yet
        if (!getBooleanFromSharedPref("GOAL_SET_DONE")) {
            binding.skip.setVisibility(View.VISIBLE);
            binding.skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveToGoalSetActivity();
                }
            });
        } else {
            binding.skip.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches all teams with the session token and, on success, shows them in the grid. The
     * progress dialog is shown before the call and dismissed in every branch of both callbacks and
     * in the catch block.
     */
    private void sendGetTeamsRequest() {
        if (!internetCheck())
            return;

        try {
            CommonDialog.getProgressDialog(this, "Loading...", false);

            Call<AllTeamResponse> call = CricFitService.getInstance().getAllTeam(getStringFromSharedPref("SESSION_TOKEN"));
            call.enqueue(new Callback<AllTeamResponse>() {
                @Override
                public void onResponse(Call<AllTeamResponse> call, Response<AllTeamResponse> response) {
                    // Branches are checked in order: code 200 fills the grid, 2000 or 2001 calls
                    // signOut, any other code shows the server's message, and a null body shows a
                    // generic retry message.
                    if (response.body() != null && response.body().getIntCode() == 200) {
                        // Four columns per row, so 10 teams fill two full rows and two cells of a
                        // third.
                        recyclerViewLayoutManager = new GridLayoutManager(getApplicationContext(), 4);
                        // This activity implements TeamIdInterface, which is how a selection made
                        // inside the adapter can reach setTeamId.
                        adapter = new TeamsAdapter(response.body().getResponse(), StateWiseTeamsActivity.this, StateWiseTeamsActivity.this);
                        binding.teamsRecyclerView.setLayoutManager(recyclerViewLayoutManager);
                        binding.teamsRecyclerView.setNestedScrollingEnabled(false);
                        binding.teamsRecyclerView.setAdapter(adapter);

                        CommonDialog.dismiss();
                    } else if (response.body() != null && (response.body().getIntCode() == 2000 || response.body().getIntCode() == 2001)) {
                        CommonDialog.dismiss();
                        signOut();
                    } else if (response.body() != null && response.body().getIntCode() != 200) {
                        CommonDialog.dismiss();
                        // A response can arrive after the activity has started finishing, so the
                        // alert is only shown while the activity is still active.
                        if (!isFinishing())
                            showMessageAlert(response.body().getStrMessage());
                    } else {
                        CommonDialog.dismiss();
                        if (!isFinishing())
                            showMessageAlert("Please try again later");
                    }
                }

                @Override
                public void onFailure(Call<AllTeamResponse> call, Throwable t) {
                    CommonDialog.dismiss();
                    if (!isFinishing())
                        showMessageAlert("Please try again later");
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or enqueueing the call land here; the
            // callbacks run later and are not covered by this block.
            CommonDialog.dismiss();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends the chosen team id with the session token. Response codes are handled in the same
     * order as in sendGetTeamsRequest, but success leads to navigation instead of filling the
     * list.
     */
    private void sendJoinTeamRequest(String teamId) {
        if (!internetCheck())
            return;

        try {
            CommonDialog.getProgressDialog(this, "Updating Team...", false);

            JoinTeamRequest joinTeamRequest = new JoinTeamRequest();
            joinTeamRequest.setStrTeamId(teamId);
            Call<JoinTeamResponse> call = CricFitService.getInstance().joinTeam((getStringFromSharedPref("SESSION_TOKEN")), joinTeamRequest);
            call.enqueue(new Callback<JoinTeamResponse>() {
                @Override
                public void onResponse(Call<JoinTeamResponse> call, Response<JoinTeamResponse> response) {
                    if (response.body() != null && response.body().getIntCode() == 200) {
                        CommonDialog.dismiss();
                        Toast.makeText(StateWiseTeamsActivity.this, response.body().getStrMessage(), Toast.LENGTH_SHORT).show();
                        // Users still in onboarding continue to goal setting; users who already
                        // set a goal go to the leaderboard.
                        if (!getBooleanFromSharedPref("GOAL_SET_DONE")) {
                            moveToGoalSetActivity();
                        } else {
                            // Writes the new team id into the in-memory dashboard profile, when
                            // one is loaded, so code reading Config.dashboard sees the change
                            // without a reload.
                            if (Config.dashboard != null && Config.dashboard.getProfile() != null) {
                                Profile profile = Config.dashboard.getProfile();
                                profile.setStrTeamId(teamId);
                                Config.dashboard.setProfile(profile);
                            }
                            moveToLeaderBoard();
                            // Finishing removes this screen, so going back from the leaderboard
                            // does not return here.
                            finish();
                        }
                    } else if (response.body() != null && (response.body().getIntCode() == 2000 || response.body().getIntCode() == 2001)) {
                        CommonDialog.dismiss();
                        signOut();
                    } else if (response.body() != null && response.body().getIntCode() != 200) {
                        CommonDialog.dismiss();
                        if (!isFinishing())
                            showMessageAlert(response.body().getStrMessage());
                    } else {
                        CommonDialog.dismiss();
                        if (!isFinishing())
                            showMessageAlert("Please try again later");
                    }
                }

                @Override
                public void onFailure(Call<JoinTeamResponse> call, Throwable t) {
                    CommonDialog.dismiss();
                    if (!isFinishing())
                        showMessageAlert("Please try again later");
                }
            });
        } catch (Exception e) {
            CommonDialog.dismiss();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shared by the skip button and a successful join, so TEAM_CHOSEN is set to true even when the
     * user skipped without joining.
     */
    private void moveToGoalSetActivity() {
        storeBooleanToSharedPref("TEAM_CHOSEN", true);
        startActivity(new Intent(StateWiseTeamsActivity.this, GoalSetActivity.class));
        finish();
    }

    @Override
    public void setTeamId(String teamId) {
        selectedTeamId = teamId;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back is swallowed while GOAL_SET_DONE is false and the user
        // stays in onboarding; once the goal is set, back just finishes.
        if (getBooleanFromSharedPref("GOAL_SET_DONE")) {
            finish();
        }
    }

    private void moveToLeaderBoard() {
        startActivity(new Intent(StateWiseTeamsActivity.this, LeaderBoardActivity.class));
    }
}
