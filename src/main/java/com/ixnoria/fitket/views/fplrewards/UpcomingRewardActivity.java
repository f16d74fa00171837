/*
 * Fetches the user's upcoming rewards from the server and shows them in a list, or shows an
 * empty-state layout when there are none. onCreate inflates the views, opens a blocking progress
 * dialog and then starts the request. The asynchronous callback binds an adapter or switches to
 * the empty view, and it closes the dialog on every path. The request carries the league id saved
 * in shared preferences, and today's date as both ends of the date range.
 */
package com.ixnoria.fitket.views.fplrewards;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.models.request.LeaderboardMyTeamRequest;
import com.ixnoria.fitket.models.response.RewardsModelData;
import com.ixnoria.fitket.models.response.RewardsModelMain;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.views.fplrewards.adapter.UpcomingFPLAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpcomingRewardActivity extends CommonMobileActivity implements View.OnClickListener {

    private ImageView backImg;
    /**
     * Filled only inside the response callback, and holds the result of the most recent successful
     * response.
     */
    private RewardsModelData resultList;
    private RecyclerView upcomingRecycler;
    private LinearLayout noChoresLinear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcoming_reward);
        // Must run before getdatas, because the callback writes to upcomingRecycler and
        // noChoresLinear and would fail on null fields.
        setUI();
        showLoading();
        getdatas();
    }

    private void setUI() {
        backImg = (ImageView) findViewById(R.id.back_img);
        backImg.setOnClickListener(this);
        upcomingRecycler = (RecyclerView) findViewById(R.id.upcoming_recycler);
        noChoresLinear = (LinearLayout) findViewById(R.id.no_chores_linear);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        // A RecyclerView displays nothing until it has a layout manager, so this is set before any
        // adapter arrives.
        upcomingRecycler.setLayoutManager(layoutManager);
    }

    private void getdatas() {
        // With no connection the dialog is closed and neither view's visibility is touched, so the
        // screen stays as the layout inflated it.
        if (!internetCheck()) {
            hideLoading();
            return;
        }
        SharedPreferences pref = getSharedPreferences("CRICFIT_PREFERENCES", MODE_PRIVATE);
         String clientID = pref.getString("ChoresGuid", "");
        String leagueId = pref.getString("fplLegueId", "");
        String teamId= pref.getString("fplTeamId", "");
        LeaderboardMyTeamRequest leaderboardMyTeamRequest = new LeaderboardMyTeamRequest();
        leaderboardMyTeamRequest.setLeagueId(leagueId);
        // The pattern is fixed, and a fixed locale keeps the digits in the formatted date
        // readable by the server.
        SimpleDateFormat sdfbdate = new SimpleDateFormat(
                "yyyy-MM-dd", Locale.US);
        // From and to dates are both formatted from the current time, so the range covers a single
        // calendar day in "yyyy-MM-dd" form.
        leaderboardMyTeamRequest.setFromDate(sdfbdate.format(new Date()));
        SimpleDateFormat todate = new SimpleDateFormat(
                "yyyy-MM-dd", Locale.US);
        leaderboardMyTeamRequest.setToDate(todate.format(new Date()));
        Call<RewardsModelMain> listCall = CricFitService.getInstance().getalldatas(leaderboardMyTeamRequest);
        listCall.enqueue(new Callback<RewardsModelMain>() {
            @Override
            public void onResponse(Call<RewardsModelMain> call, Response<RewardsModelMain> response) {
                if (response != null) {
                    RewardsModelMain rewardsModelMain = response.body();
                    // Retrofit returns a null body for non-success HTTP statuses, and in that case
                    // both views keep their current visibility.
                    if (rewardsModelMain != null) {
                        resultList = rewardsModelMain.getmResult();
                        // A null result, a null list and an empty list all lead to the empty-state
                        // layout rather than to an empty recycler.
                        if (resultList != null && resultList.getUpcoming() != null && resultList.getUpcoming().size() > 0) {
                            UpcomingFPLAdapter adapter = new UpcomingFPLAdapter(getApplicationContext(), resultList.getUpcoming());
                            upcomingRecycler.setAdapter(adapter);
                            upcomingRecycler.setVisibility(View.VISIBLE);
                            noChoresLinear.setVisibility(View.GONE);
                        } else {
                            upcomingRecycler.setVisibility(View.GONE);
                            noChoresLinear.setVisibility(View.VISIBLE);
                        }
                    }

                }
                // Placed after the branches so the dialog opened in onCreate is dismissed whatever
                // the response contained.
                hideLoading();
            }

            @Override
            public void onFailure(Call<RewardsModelMain> call, Throwable t) {
                // Network errors and failures to parse the body both arrive here, and the user
                // gets a toast instead of the list.
                hideLoading();
                Toast.makeText(getApplicationContext(), "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void hideLoading() {
        CommonDialog.dismiss();
    }

    private void showLoading() {
        CommonDialog.getProgressDialog(this, "", false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // back_img is the only view registered with this listener, so other ids are ignored.
        if (id == R.id.back_img) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Calls finish directly instead of the superclass back handling, which simply closes this
        // screen.
        finish();
    }
}
