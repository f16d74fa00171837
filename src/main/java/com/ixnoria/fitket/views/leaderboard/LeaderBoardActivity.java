/*
 * Shows a leaderboard with three tabs and a period dropdown, all filled from one server request.
 * On open it checks that the profile has a team; if it has none, it sends the user to team
 * selection and closes. With a team, it requests data for the current filter and date type. Each
 * successful response rebuilds the pager, and on the first response it also builds the dropdown. A
 * short-lived isFromResponse flag makes the listener callbacks fired by that rebuild be ignored,
 * so they neither start another request nor overwrite the remembered tab. dateType, filterType and
 * tabPosition are static, so they outlive a single instance of the screen within the process.
 */
package com.ixnoria.fitket.views.leaderboard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.databinding.ActivityLeaderBoardBinding;
import com.ixnoria.fitket.models.response.DropDown;
import com.ixnoria.fitket.models.response.LeaderBoardInnerResponse;
import com.ixnoria.fitket.models.response.LeaderBoardResponse;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.utils.Config;
import com.ixnoria.fitket.views.onboarding.StateWiseTeamsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaderBoardActivity extends CommonMobileActivity {

    private ActivityLeaderBoardBinding binding;
    private LeaderBoardFragmentPagerAdapter leaderBoardFragmentPagerAdapter;


    private List<DropDown> spinnerItems;
    /**
     * Default period id, sent as a string; it changes only when the user picks a dropdown item and
     * keeps that value for later visits.
     */
    private static String dateType = "1";
    private static String filterType = "4";
    /**
     * The tab the user last picked, kept so it can be re-selected after the pager is rebuilt by a
     * new response.
     */
    private static TabLayout.Tab tabPosition;
    /**
     * True for about 500 ms after a response is applied, while the spinner and tabs may fire
     * selection callbacks that the user did not cause.
     */
    private boolean isFromResponse = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spinnerItems = new ArrayList<>();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_leader_board);


        checkTeamChosen();
    }

    private void checkTeamChosen() {
        // Each link of the dashboard chain is null-checked, and the team id must also be
        // non-empty, before the leaderboard is shown.
        if (Config.dashboard!=null&&Config.dashboard.getProfile()!=null&&Config.dashboard.getProfile().getStrTeamId() != null && !Config.dashboard.getProfile().getStrTeamId().isEmpty()) {
            checkChoresActivation(binding.chores);
            sendLeaderboardRequest(filterType,dateType );

            loadSpinner();

            // Cleared so that a tab from an earlier visit is not restored. It runs after the
            // request is enqueued but before its callback, which arrives later, so the first
            // response opens on the default tab.
            tabPosition = null;
        } else {
            startActivity(new Intent(LeaderBoardActivity.this, StateWiseTeamsActivity.class));
            finish();
        }
    }


    private void loadSpinner() {
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // spinnerItems is empty until the first response, so any selection event before
                // then is ignored.
                if (spinnerItems.size() > 0) {
                    // A user pick stores the item id as a string, so id 3 becomes "3", and the
                    // leaderboard is requested again for that period.
                    if (!isFromResponse) {
                        dateType = spinnerItems.get(position).getId() + "";
                        sendLeaderboardRequest(filterType, dateType);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.slidingTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // setupWithViewPager re-creates the tabs and selects the first one during a
                // response; ignoring that keeps the user's choice.
                if (!isFromResponse){
                    tabPosition = tab;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.imageback.setOnClickListener(view -> finish());
    }

    private void sendLeaderboardRequest(String filter, String date) {

        // When internetCheck returns false, nothing is sent and no progress dialog appears.
        if (!internetCheck())
            return;

        try {
            // Every path below, including failure and the catch block, dismisses this dialog.
            CommonDialog.getProgressDialog(LeaderBoardActivity.this,"Fetching Data...",false);

            Call<LeaderBoardResponse> call = CricFitService.getInstance().getLeaderboard(getStringFromSharedPref("SESSION_TOKEN"),filter,date);
            call.enqueue(new Callback<LeaderBoardResponse>() {
                @Override
                public void onResponse(Call<LeaderBoardResponse> call, Response<LeaderBoardResponse> response) {
                    // A null body, as Retrofit gives for HTTP error statuses, falls through to the
                    // generic message. Code 200 shows the data, codes 2000 and 2001 sign the user
                    // out, and any other code shows the server's message.
                    if (response.body() != null && response.body().getIntCode() == 200) {
                       Config.leaderBoardData = response.body().getResponse();

                        CommonDialog.dismiss();
                        isFromResponse = true;

                        populateLeaderBoardData(Config.leaderBoardData);

                        // The no-argument Handler posts on the thread that runs this callback; 500
                        // ms later, selection events count as user input again.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isFromResponse = false;
                            }
                        },500);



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
                public void onFailure(Call<LeaderBoardResponse> call, Throwable t) {

                    CommonDialog.dismiss();
                    if (!isFinishing())
                        showMessageAlert("Please try again later");
                }
            });

        } catch (Exception e) {
            CommonDialog.dismiss();
            // Exceptions thrown while building or enqueuing the call are recorded instead of
            // crashing the screen.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void populateLeaderBoardData(LeaderBoardInnerResponse response) {


        //pager tabs
        final List<String> fragmentTabList = new ArrayList<String>();
        // Tab titles are listed in the same order as keys 0, 1 and 2 of getLeaderBoardHashmap, and
        // the pager pairs them by index.
        fragmentTabList.add(getResources().getString(R.string.total_step).toUpperCase());
        fragmentTabList.add(getResources().getString(R.string.avgerage_Steps).toUpperCase());
        fragmentTabList.add(getResources().getString(R.string.kms));

        // The dropdown is built only from the first response, so later responses keep its labels.
        // The item whose id equals dateType is selected; for example, "1" matches the item with id
        // 1.
        if (spinnerItems.size() == 0) {
            ArrayList<String> items = new ArrayList<String>();
            for(int i=0;i< response.getDropdown().size();i++){
                items.add(response.getDropdown().get(i).getText());
            }
            ArrayAdapter adapter = new ArrayAdapter<String>(LeaderBoardActivity.this, R.layout.spinner_text, items);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_text);
            binding.spinner.setAdapter(adapter);
            for (int i = 0; i < response.getDropdown().size(); i++) {
                if ((response.getDropdown().get(i).getId() + "").equals(dateType)) {
                    binding.spinner.setSelection(i);
                }
            }
        }
        // Replaced on every response, because onItemSelected reads ids from this list by spinner
        // position.
        spinnerItems = response.getDropdown();

        leaderBoardFragmentPagerAdapter = new LeaderBoardFragmentPagerAdapter(getSupportFragmentManager(), LeaderBoardActivity.this, fragmentTabList
                ,getLeaderBoardHashmap(response));
        // The index is read before setupWithViewPager rebuilds the tabs, while the old Tab still
        // reports where it was.
        final int selectedTab = tabPosition != null ? tabPosition.getPosition() : TabLayout.Tab.INVALID_POSITION;
        binding.viewPager.setAdapter(leaderBoardFragmentPagerAdapter);
       binding.slidingTabs.setupWithViewPager(binding.viewPager);

        // Selecting is posted with a 1 ms delay so it runs after the new tabs exist.
        // isFromResponse is still true then, so tabPosition is set here directly, because
        // onTabSelected will ignore the event.
        if(selectedTab >= 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    TabLayout.Tab tab = binding.slidingTabs.getTabAt(selectedTab);
                    if (tab != null) {
                        tabPosition = tab;
                        tab.select();
                    }
                }
            }, 1);
        }


    }

    /**
     * Keys are pager positions. Each list is copied into an ArrayList because LeaderBoardFragment
     * stores it in a Bundle as a Serializable.
     */
    private HashMap<Integer, ArrayList<Object>> getLeaderBoardHashmap(LeaderBoardInnerResponse response){
        HashMap<Integer, ArrayList<Object>> hashMap = new HashMap<>();

        hashMap.put(0, new ArrayList<>(response.getHighestScoreWise()));
        hashMap.put(1, new ArrayList<>(response.getAvgRunWise()));
        hashMap.put( 2,new ArrayList<>(response.getKarmaCoinsWise()));

        return hashMap;
    }

    @Override
    public void onBackPressed() {
        finish();
    }


}
