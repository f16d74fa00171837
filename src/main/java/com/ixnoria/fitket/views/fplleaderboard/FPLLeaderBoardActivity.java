/*
 * Builds a two-page leaderboard whose data comes from one of three endpoints, always for today's
 * date only. onCreate links the tab strip to the pager, then sends one or two requests through
 * callApi. Each reply is checked, parsed from its result member and turned into a new pager
 * adapter.
 */
package com.ixnoria.fitket.views.fplleaderboard;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.models.request.LeaderboardMyTeamRequest;
import com.ixnoria.fitket.models.response.LeaderboardAllTeamResponse;
import com.ixnoria.fitket.models.response.LeaderboardMyTeamResponse;
import com.ixnoria.fitket.models.response.LeaderboardOverallTeamResponse;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.views.leaderboard.adapter.LeaderBoardAllTeamViewPagerAdapter;
import com.ixnoria.fitket.views.leaderboard.adapter.LeaderBoardOverallTeamViewPagerAdapter;
import com.ixnoria.fitket.views.leaderboard.adapter.LeaderBoardViewPagerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * League statistics with a runs tab and a karma coins tab. "selectTeam" picks the list: "1" the
 * user's team, "2" the overall team, "3" the overall franchise (all teams). Shows today's figures.
 */
public class FPLLeaderBoardActivity extends CommonMobileActivity {

    private TabLayout tabs;
    private ViewPager viewPager;
    private String selectTeam;
    /**
     * Filled only when selectTeam is 2, one field per type, so each reply can rebuild the adapter
     * with both results seen so far.
     */
    private LeaderboardOverallTeamResponse overallRuns, overallKarma;
    /**
     * Same pairing, used when selectTeam is 3.
     */
    private LeaderboardAllTeamResponse allTeamRuns, allTeamKarma;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fpl_leader_board);
        // Without the extra this is null: the comparisons below then pick the user's-team call and
        // adapter, yet both types are still requested.
        selectTeam = getIntent().getStringExtra("selectTeam");
        tabs = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.view_pager);
        ImageView fplLogo = findViewById(R.id.fpl_logo_img);
        Glide.with(this).load(getUrlFromCloudinary(getIntent().getStringExtra("strLeagueLink"), 2)).placeholder(R.drawable.default_img).into(fplLogo);
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tabs.addTab(tabs.newTab().setText(getResources().getString(R.string.Step_normal)));
        tabs.addTab(tabs.newTab().setText(getResources().getString(R.string.kms)));
        // The two listeners keep tab and page in step both ways: a swipe selects the tab and a tap
        // moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        // The user's team response holds both lists; the other two lists come one per type
        // (1 runs, 2 karma coins), as their pagers take a runs and a karma response.
        callApi(1);
        // Both requests are enqueued at once, so their replies can land in either order.
        if (!"1".equals(selectTeam)) {
            callApi(2);
        }
    }

    private void callApi(final int type) {
        // When the check fails nothing is sent, and the pager keeps its adapter, which on first
        // load means none.
        if (!internetCheck()) {
            return;
        }
        SharedPreferences preferences = getSharedPreferences("CRICFIT_PREFERENCES", MODE_PRIVATE);
        // Locale.US keeps the yyyy-MM-dd text in ASCII digits on any device. From and to are the
        // same day.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        LeaderboardMyTeamRequest request = new LeaderboardMyTeamRequest();
        // Absent preference keys become empty strings, not null.
        request.setGuid(preferences.getString("ChoresGuid", ""));
        request.setLeagueId(preferences.getString("fplLegueId", ""));
        request.setTeamId(preferences.getString("fplTeamId", ""));
        request.setType(type);
        request.setFromDate(today);
        request.setToDate(today);
        Call<JsonElement> call;
        // Only the endpoint follows selectTeam; the request body is the same for all three apart
        // from type.
        if ("2".equals(selectTeam)) {
            call = CricFitService.getInstance().leaderboardOverallTeam(request);
        } else if ("3".equals(selectTeam)) {
            call = CricFitService.getInstance().leaderboardAllTeam(request);
        } else {
            call = CricFitService.getInstance().leaderboardMyTeam(request);
        }
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Retrofit gives a null body on an HTTP error status, and the check below treats
                // that as no data.
                JsonObject body = (JsonObject) response.body();
                // Same reply shape as the other league calls: {"status":200,"result":{...}}.
                if (isFinishing() || body == null || !body.get("status").getAsString().equals("200")) {
                    return;
                }
                Gson gson = new Gson();
                JsonElement result = body.get("result");
                if ("2".equals(selectTeam)) {
                    if (type == 1) {
                        overallRuns = gson.fromJson(result, LeaderboardOverallTeamResponse.class);
                    } else {
                        overallKarma = gson.fromJson(result, LeaderboardOverallTeamResponse.class);
                    }
                    // After the first reply one field of the pair is still null and is passed as
                    // null. The second reply replaces the adapter with both fields filled.
                    viewPager.setAdapter(new LeaderBoardOverallTeamViewPagerAdapter(FPLLeaderBoardActivity.this, getSupportFragmentManager(), 2, overallRuns, overallKarma));
                } else if ("3".equals(selectTeam)) {
                    if (type == 1) {
                        allTeamRuns = gson.fromJson(result, LeaderboardAllTeamResponse.class);
                    } else {
                        allTeamKarma = gson.fromJson(result, LeaderboardAllTeamResponse.class);
                    }
                    // Same rebuild as for 2, with the extra text argument.
                    viewPager.setAdapter(new LeaderBoardAllTeamViewPagerAdapter(FPLLeaderBoardActivity.this, getSupportFragmentManager(), 2, allTeamRuns, allTeamKarma, "Total run"));
                } else {
                    // Parsed straight into the adapter and not kept, since this single reply holds
                    // both pages.
                    viewPager.setAdapter(new LeaderBoardViewPagerAdapter(FPLLeaderBoardActivity.this, getSupportFragmentManager(), 2, gson.fromJson(result, LeaderboardMyTeamResponse.class)));
                }
                // A fresh adapter opens on its first page, so this restores the page that matches
                // the tab still selected.
                viewPager.setCurrentItem(tabs.getSelectedTabPosition());
            }

            // A failed call leaves the screen as it is, with no message or retry.
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Ends the screen directly, as the back image does.
        finish();
    }
}
