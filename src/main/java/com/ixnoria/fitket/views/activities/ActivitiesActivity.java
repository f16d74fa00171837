/*
 * Fetches the user's activities from the backend using the stored session token. It groups them by
 * category and shows one tab per category in a ViewPager. The raw response and the grouped map are
 * stored in static fields on Config. A rewards icon opens one of two reward screens depending on
 * an intent flag, and retryRequest re-runs the fetch.
 */
package com.ixnoria.fitket.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.databinding.ActivityActivitiesBinding;
import com.ixnoria.fitket.models.response.ActivitiesInnerResponse;
import com.ixnoria.fitket.models.response.ActivitiesList;
import com.ixnoria.fitket.models.response.ActivitiesResponse;
import com.ixnoria.fitket.models.response.Catagory;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.utils.Config;
import com.ixnoria.fitket.views.rewards.RewardActivity;
import com.ixnoria.fitket.views.rewardsLink.RewardsActivity;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitiesActivity extends CommonMobileActivity {


    private ActivityActivitiesBinding binding;

    private List<Catagory> categories;
ImageView rewards;
/**
 * Read once from the intent in onCreate. True opens RewardsActivity and false opens
 * RewardActivity.
 */
boolean isRewardsActive;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_activities);
        checkChoresActivation(binding.chores);
        binding.imageback.setOnClickListener(view -> finish());

        // Hidden until tabs exist, and shown again in populateActivitiesData once categories are
        // set up.
        binding.tabIndicatorUnselected.setVisibility(View.GONE);

        isRewardsActive = getIntent().getBooleanExtra("isRewardsActive",false);
        rewards = findViewById(R.id.rewards);
        rewards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isRewardsActive)
                {
                    Intent intent = new Intent(ActivitiesActivity.this, RewardsActivity.class);
                    startActivity(intent);
                }
                else
                {


                    Intent intent = new Intent(ActivitiesActivity.this, RewardActivity.class);
                    startActivity(intent);
                }

            }
        });

        sendGetActivitiesRequest();
    }

    private void sendGetActivitiesRequest() {
        // When internetCheck fails, nothing is requested and no progress dialog is shown.
        if (!internetCheck())
            return;

        try {
            // The progress dialog is dismissed on every path below, including the failure callback
            // and the catch block.
            CommonDialog.getProgressDialog(this, "Fetching activities...", false);
            String token = getStringFromSharedPref("SESSION_TOKEN");
            CricFitService.getInstance().getActivities(token).enqueue(new Callback<ActivitiesResponse>() {
                @Override
                public void onResponse(Call<ActivitiesResponse> call, Response<ActivitiesResponse> response) {
                    // Code 200 is success. Codes 2000 and 2001 sign the user out. Any other code
                    // shows the server's message. A null body, for example from an HTTP error,
                    // shows a generic retry message.
                    if (response.body() != null && response.body().getIntCode() == HttpURLConnection.HTTP_OK) {
                        Config.activitiesResponse = response.body().getResponse();
                        CommonDialog.dismiss();

                        // The dialog is dismissed before the pager is built from the response just
                        // stored in Config.
                        populateActivitiesData(Config.activitiesResponse);
                    } else if (response.body() != null && (response.body().getIntCode() == 2000 || response.body().getIntCode() == 2001)) {
                        CommonDialog.dismiss();
                        signOut();
                    } else if (response.body() != null && response.body().getIntCode() != HttpURLConnection.HTTP_OK) {
                        CommonDialog.dismiss();
                        // The isFinishing check keeps an alert from being shown on an activity
                        // that is already closing when the callback arrives.
                        if (!isFinishing())
                            showMessageAlert(response.body().getStrMessage());
                    } else {
                        CommonDialog.dismiss();
                        if (!isFinishing())
                            showMessageAlert("Please try again later");
                    }
                }

                @Override
                public void onFailure(Call<ActivitiesResponse> call, Throwable t) {

                    CommonDialog.dismiss();
                    if (!isFinishing())
                        showMessageAlert("Please try again later");
                }
            });
        } catch (Exception e) {
            // This catch only covers errors thrown while building or enqueueing the call. Errors
            // inside the callbacks happen later, outside this try.
            CommonDialog.dismiss();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void populateActivitiesData(ActivitiesInnerResponse activitiesResponse) {

        // A fresh list is built on each call, so a retry replaces the earlier categories instead
        // of appending to them.
        categories = new ArrayList<>();

        // Assumes getCatagories() returns a non-null list. An empty list shows a message and
        // leaves the pager without an adapter.
        if (activitiesResponse.getCatagories().size() > 0) {
            categories.addAll(activitiesResponse.getCatagories());
            // The grouped map is also kept in Config, and the same map instance is handed to the
            // pager adapter.
            Config.activitiesHashMap = getCategorizedActivities(categories, activitiesResponse.getList());
            binding.viewPager.setAdapter(new ActivitiesCategoryFragmentPagerAdapter(getSupportFragmentManager(), this, categories, Config.activitiesHashMap));
            binding.slidingTabs.setupWithViewPager(binding.viewPager);
            binding.tabIndicatorUnselected.setVisibility(View.VISIBLE);
        } else {
            if (!isFinishing())
                showMessageAlert("Currently there are no activities");
        }
    }

    /**
     * For each category, collects the activities whose task ID equals one of the category's task
     * IDs, ordered by the category's ID list, and keys the result by the category's int key.
     * Example: key 1 with IDs ["a","b"] and activities a, c, b gives 1 -> [a, b]. An activity can
     * appear under several categories. A later category with the same key replaces the earlier
     * list.
     */
    private HashMap<Integer, ArrayList<ActivitiesList>> getCategorizedActivities(List<Catagory> categories, List<ActivitiesList> activitiesList) {
        HashMap<Integer, ArrayList<ActivitiesList>> activitiesHashMap = new HashMap<>();
        ArrayList<ActivitiesList> arrayList;
        for (int i = 0; i < categories.size(); i++) {
            arrayList = new ArrayList<>();
            for (int j = 0; j < categories.get(i).getTaskId().size(); j++) {
                for (int k = 0; k < activitiesList.size(); k++) {
                    // Calls equals on the category's ID, so a null entry in getTaskId() throws
                    // NullPointerException. Duplicate IDs add the same activity more than once.
                    if (categories.get(i).getTaskId().get(j).equals(activitiesList.get(k).getStrTaskId())) {
                        arrayList.add(activitiesList.get(k));
                    }
                }
            }
            activitiesHashMap.put(categories.get(i).getIntkey(), arrayList);
        }
        return activitiesHashMap;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void retryRequest() {
        // Re-sends the same request, including its own connectivity check and progress dialog.
        sendGetActivitiesRequest();
    }
}
