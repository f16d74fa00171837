/*
 * Shows the signed-in user's rewards in three swipeable tabs: this week, upcoming and history. On
 * create it builds the tab strip and pager, shows a progress dialog, then sends one reward request
 * with the stored user and league ids and today's date. The response's result object is split into
 * three arrays. Each array is flattened into a list of string maps, and the lists go to
 * MyRewardsAdapter, which is then set on the pager. The no-internet, success, error-status,
 * empty-body and failure branches each dismiss the progress dialog, and the back icon and the back
 * key both finish the activity.
 */
package com.ixnoria.fitket.views.profile;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.network.CricFitService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the click listener itself so the back image can register this activity as its
 * handler.
 */
public class MyProfileRewardActivity extends CommonMobileActivity implements View.OnClickListener {

    /**
     * Stays without an adapter until a successful response arrives, so the pager shows no pages
     * before then or after any error.
     */
    private ViewPager viewPager;
    /**
     * Its tab count is used as the page count when the adapter is built, so the tabs added in
     * setUI decide how many pages exist.
     */
    private TabLayout tabLayout;
    private ImageView backImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile_reward);

        // Must run before the request starts, because the response callback reads both tabLayout
        // and viewPager.
        setUI();

        // The dialog opened here is closed inside callGetMyReward on each of its exits, including
        // the early return when offline.
        showLoading();
        callGetMyReward();
    }

    private void setUI() {

        viewPager = (ViewPager) findViewById(R.id.vp_rewards);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        backImg = findViewById(R.id.back_img);
        backImg.setOnClickListener(this);

        // Tabs are added in the same order as the lists passed to the adapter, so positions 0, 1
        // and 2 match this week, upcoming and history.
        tabLayout.addTab(tabLayout.newTab().setText("This Week"));
        tabLayout.addTab(tabLayout.newTab().setText("Upcoming"));
        tabLayout.addTab(tabLayout.newTab().setText("History"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        //Adding onTabSelectedListener to swipe views
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Works together with the page-change listener above to sync both ways: swiping a page
        // selects its tab, and tapping a tab moves the pager to the same position.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            // Unselecting or reselecting a tab needs no action, so these handlers stay empty.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Builds the request body from preferences and the current date, then parses the asynchronous
     * reply into the three tab lists.
     */
    private void callGetMyReward() {

        // When offline, the dialog is dismissed and no request is sent, so the pager stays empty.
        if(!internetCheck()) {
            hideLoading();
            return;
        }

        SharedPreferences sharedPreferences = getSharedPreferences("CRICFIT_PREFERENCES", MODE_PRIVATE);

        // Missing preference keys fall back to an empty string, and that empty value is still sent
        // in the request.
        String userId = sharedPreferences.getString("ChoresGuid", "");
        String leagueId = sharedPreferences.getString("fplLegueId", "");
        sharedPreferences.getString("fplTeamId", "");

        JsonObject param = new JsonObject();
        param.addProperty("guid", userId);
        param.addProperty("leagueId", leagueId);

        // Both fromDate and toDate are today's date, written with ASCII digits, so the request
        // covers a single day.
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

        param.addProperty("fromDate", currentDate);
        param.addProperty("toDate", currentDate);

        // The call runs in the background, and Retrofit on Android delivers onResponse and
        // onFailure on the main thread, so the views can be touched directly there.
        CricFitService.getInstance().myReward(param).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {

                // For an unsuccessful HTTP status Retrofit leaves the body null, so such replies
                // fall through to the generic error toast below.
                if (response != null && response.body() != null) {

                    // The body is treated as a JSON object that carries a status, a message and a
                    // result.
                    JsonObject jsonObject = (JsonObject) response.body();
                    Log.d("result", String.valueOf(jsonObject));

                    // The status is compared as text. A JSON number 200 also reads as "200"
                    // through getAsString, so either form passes.
                    if (jsonObject.get("status").getAsString().equals("200")) {

                        JsonObject resultObject = jsonObject.getAsJsonObject("result");
                        // getAsJsonArray returns null when the key is absent. The check below
                        // covers that case, and an empty array likewise leaves an empty list.
                        JsonArray thisWeekObject = resultObject.getAsJsonArray("this_week");

                        ArrayList<HashMap<String, String>> thisWeekList = new ArrayList<>();

                        if (thisWeekObject != null && thisWeekObject.size() > 0) {

                            for (int i = 0; i < thisWeekObject.size(); i++) {

                                JsonObject model = thisWeekObject.get(i).getAsJsonObject();

                                HashMap<String, String> thisWeekObjects = new HashMap<>();

                                // Each field is copied as text. A numeric value such as
                                // intTotalRuns 42 is stored as "42", so the adapter receives only
                                // strings.
                                thisWeekObjects.put("strProductFlagLink", model.get("strProductFlagLink").getAsString());
                                thisWeekObjects.put("strTeamId", model.get("strTeamId").getAsString());
                                thisWeekObjects.put("strTeamFlag", model.get("strTeamFlag").getAsString());
                                thisWeekObjects.put("strDisplayName", model.get("strDisplayName").getAsString());
                                thisWeekObjects.put("strProfilePicLink", model.get("strProfilePicLink").getAsString());
                                thisWeekObjects.put("intTotalRuns", model.get("intTotalRuns").getAsString());
                                thisWeekObjects.put("intKarmaPoints", model.get("intKarmaPoints").getAsString());
                                thisWeekObjects.put("status", model.get("status").getAsString());
                                thisWeekObjects.put("_id", model.get("_id").getAsString());
                                thisWeekObjects.put("leagueId", model.get("leagueId").getAsString());

                                thisWeekList.add(thisWeekObjects);
                            }
                        }

                        // Upcoming entries carry a different set of keys from the this-week and
                        // history entries, such as product name and date range.
                        JsonArray upcomingObject = resultObject.getAsJsonArray("upcoming");

                        ArrayList<HashMap<String, String>> upcomingList = new ArrayList<>();

                        if (upcomingObject != null && upcomingObject.size() > 0) {

                            for (int i = 0; i < upcomingObject.size(); i++) {

                                JsonObject model = upcomingObject.get(i).getAsJsonObject();

                                HashMap<String, String> upcomingObjects = new HashMap<>();

                                upcomingObjects.put("_id", model.get("_id").getAsString());
                                upcomingObjects.put("productFlag", model.get("productFlag").getAsString());
                                upcomingObjects.put("productName", model.get("productName").getAsString());
                                upcomingObjects.put("fromDate", model.get("fromDate").getAsString());
                                upcomingObjects.put("toDate", model.get("toDate").getAsString());
                                upcomingObjects.put("model", model.get("model").getAsString());

                                upcomingList.add(upcomingObjects);
                            }
                        }

                        // History entries use the same keys as this-week entries, so both lists
                        // can be rendered with the same field names.
                        JsonArray historyObject = resultObject.getAsJsonArray("history");

                        ArrayList<HashMap<String, String>> historyList = new ArrayList<>();

                        if (historyObject != null && historyObject.size() > 0) {

                            for (int i = 0; i < historyObject.size(); i++) {

                                JsonObject model = historyObject.get(i).getAsJsonObject();

                                HashMap<String, String> historyObjects = new HashMap<>();

                                historyObjects.put("strProductFlagLink", model.get("strProductFlagLink").getAsString());
                                historyObjects.put("strTeamId", model.get("strTeamId").getAsString());
                                historyObjects.put("strTeamFlag", model.get("strTeamFlag").getAsString());
                                historyObjects.put("strDisplayName", model.get("strDisplayName").getAsString());
                                historyObjects.put("strProfilePicLink", model.get("strProfilePicLink").getAsString());
                                historyObjects.put("intTotalRuns", model.get("intTotalRuns").getAsString());
                                historyObjects.put("intKarmaPoints", model.get("intKarmaPoints").getAsString());
                                historyObjects.put("status", model.get("status").getAsString());
                                historyObjects.put("_id", model.get("_id").getAsString());
                                historyObjects.put("leagueId", model.get("leagueId").getAsString());

                                historyList.add(historyObjects);
                            }
                        }

                        // The three lists are passed in tab order along with the tab count, which
                        // is 3 here, so each page gets its matching list.
                        MyRewardsAdapter adapter = new MyRewardsAdapter(getApplicationContext(), getSupportFragmentManager(), tabLayout.getTabCount(), thisWeekList, upcomingList, historyList);
                        adapter.notifyDataSetChanged();
                        viewPager.setAdapter(adapter);

                        hideLoading();
                    }
                    else {
                        hideLoading();
                        // A non-200 status shows the server's own message text and leaves the
                        // pager without an adapter.
                        Toast.makeText(getApplicationContext(), jsonObject.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    hideLoading();
                    Toast.makeText(getApplicationContext(), "Server couldn't response", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                hideLoading();
                // Network or conversion failures reach here. The throwable's text is shown to the
                // user and also logged.
                Toast.makeText(getApplicationContext(), t.toString(), Toast.LENGTH_SHORT).show();
                Log.e("result", t.toString());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity directly, and onClick calls this for the back icon so both routes
        // behave the same.
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_img) {
            onBackPressed();
        }
    }

    /**
     * Closes the dialog held by CommonDialog. Each response branch calls this before showing any
     * toast.
     */
    private void hideLoading() {
        CommonDialog.dismiss();
    }

    /**
     * Opens the shared progress dialog with an empty message before the request starts.
     */
    private void showLoading() {
        CommonDialog.getProgressDialog(this, "", false);
    }
}
