/*
 * Loads and shows reward data for the members tied to the current user's guid. The work runs in a
 * set order. onCreate adds three tabs and checks the network, then starts the member-list request.
 * A successful member list fills memberArrayList and then starts the reward request. That request
 * parses custom, master and claimed rewards into lists of string maps and groups claim avatars by
 * claim date and reward id. It then installs a RewardsAdapter on the ViewPager, kept in step with
 * the TabLayout. The static maps and lists act as scratch space and are reset on each reward load,
 * and changeClaimHistory rebuilds the adapter with the claims of a single member.
 */
package com.ixnoria.fitket.views.choresrewards;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.adapters.RewardsAdapter;
import com.ixnoria.fitket.adapters.RewardsPointsMemberListAdapter;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.ConstantKey;
import com.ixnoria.fitket.common.LibraryHelper;
import com.ixnoria.fitket.network.CricFitService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChoresRewardsActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout rewardBackLinear;
    private TextView subcategoryTitleTxt;
    /**
     * Custom rewards from the reward response, one map per JSON object, keyed by the JSON field
     * names.
     */
    private ArrayList<HashMap<String, String>> arrayList;
    /**
     * Master rewards, parsed with the same keys as the custom rewards.
     */
    private ArrayList<HashMap<String, String>> MasterarrayList;
    /**
     * Claimed rewards, with the member's name and avatar copied in from memberArrayList and the
     * claim date reformatted to day precision.
     */
    private ArrayList<HashMap<String, String>> claimedRewardarrayList;
    /**
     * Members from the member-list response; it must be filled before callApi parses claims,
     * because each claim looks up its member here.
     */
    private ArrayList<HashMap<String, String>> memberArrayList;
    private static ArrayList<HashMap<String, String>> programs = new ArrayList<>();
    /**
     * Keyed by formatted claim date; the Bucket values carry no data and only mark a date as
     * already seen.
     */
    private static HashMap<String, Bucket> map = new HashMap<>();
    /**
     * Keyed by reward id; like map, its values only mark an id as already seen.
     */
    private static HashMap<String, Bucket> mapReward = new HashMap<>();
    private RecyclerView pointsRecycler;
    /**
     * These three lists and the two maps above are static, so they are shared by every instance of
     * this activity and last as long as the process. They are emptied at the start of each load.
     */
    private static List<String> tempDateList = new ArrayList<>();
    /**
     * Distinct claim dates in first-seen order, filled by Bucket.addProgram.
     */
    private static List<String> tempRewardIdList = new ArrayList<>();
    /**
     * Avatars collected for one date and reward pair; it is replaced by a fresh list once stored
     * in imageStore.
     */
    private static List<String> tempClaimHistoryUserImage = new ArrayList<>();
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chores_rewards);
        setUI();
    }

    /**
     * Binds the views and adds the three tabs, then starts loading only when a network is
     * available; otherwise it shows a toast and leaves the pager empty.
     */
    private void setUI() {
        subcategoryTitleTxt = findViewById(R.id.subcategory_title_txt);
        pointsRecycler = findViewById(R.id.points_recycler);
        rewardBackLinear = findViewById(R.id.reward_back_linear);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);

        rewardBackLinear.setOnClickListener(this);

        tabLayout.addTab(tabLayout.newTab().setText("Rewards"));
        tabLayout.addTab(tabLayout.newTab().setText("Custom Rewards"));
        tabLayout.addTab(tabLayout.newTab().setText("Claim History"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        if (LibraryHelper.isNetworkAvailable(getApplicationContext())) {
            // The dialog opened here is closed by hideLoading on each outcome branch of the two
            // request callbacks.
            showLoading();
            callMemberListApi();
        } else {
            Toast toast = Toast.makeText(getApplicationContext(), ConstantKey.networkFailureMsg, Toast.LENGTH_LONG);
            toast.show();

        }
    }

    /**
     * Requests the members for ConstantKey.guid, converts each entry to a string map, and on
     * success chains into callApi.
     */
    private void callMemberListApi() {
        Call<JsonElement> call = CricFitService.getInstance().memberList(ConstantKey.guid);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                JsonObject result = (JsonObject) response.body();
                Log.d("result", String.valueOf(result));
                if (result != null) {
                    // The status is read from the JSON body and compared as the string "200", not
                    // as the HTTP code.
                    if (result.get("status").getAsString().equals("200")) {
                        JsonArray jsonArray = result.getAsJsonArray("data");
                        if (jsonArray.size() > 0) {
                            memberArrayList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.size(); i++) {
                                HashMap<String, String> hashMap = new HashMap<>();
                                JsonObject object = jsonArray.get(i).getAsJsonObject();
                                // The entry for the current user takes its name and avatar from
                                // ConstantKey instead of the response, with a blank dob.
                                if (ConstantKey.guid.equals(object.get("memberId").getAsString())) {
                                    hashMap.put("memberName", ConstantKey.userName);
                                    hashMap.put("memberAvator", ConstantKey.userImage);
                                    hashMap.put("dob", "");
                                } else {
                                    hashMap.put("memberName", object.get("memberName").getAsString());
                                    hashMap.put("memberAvator", object.get("memberAvator").getAsString());
                                    // A JSON null dob becomes an empty string, so consumers never
                                    // see a null dob.
                                    hashMap.put("dob", (!object.get("dob").isJsonNull() ? object.get("dob").getAsString() : ""));
                                }
                                hashMap.put("memberId", object.get("memberId").getAsString());
                                hashMap.put("isActive", object.get("isActive").getAsString());
                                hashMap.put("earnedPoints", object.get("earnedPoints").getAsString());
                                hashMap.put("onGoingCount", object.get("onGoingCount").getAsString());
                                // Every member starts unselected ("no").
                                hashMap.put("select", "no");
                                memberArrayList.add(hashMap);
                            }
                            // The reward request starts only now because claim parsing needs
                            // memberArrayList. The member strip below is filled before that
                            // response arrives, since the call is asynchronous.
                            callApi();
                            pointsRecycler.setLayoutManager(new LinearLayoutManager(ChoresRewardsActivity.this, RecyclerView.HORIZONTAL, false));
                            RewardsPointsMemberListAdapter rewardsPointsMemberListAdapter = new RewardsPointsMemberListAdapter(ChoresRewardsActivity.this, memberArrayList);
                            pointsRecycler.setAdapter(rewardsPointsMemberListAdapter);
                        } else {
                            // With no members, the reward request is never made, so the tabs get
                            // no adapter.
                            hideLoading();
                        }
                    } else {
                        hideLoading();
                        Toast toast = Toast.makeText(getApplicationContext(), result.get("message").getAsString(), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else {
                    hideLoading();
                    Toast toast = Toast.makeText(getApplicationContext(), "Server didn't response, so please try again", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A transport failure is only logged; no toast is shown, unlike the null-body
                // case.
                hideLoading();
                Log.e("result", t.toString());
            }
        });
    }

    /**
     * Rebuilds the pager with just the claims whose memberId matches, keeping the custom and
     * master lists whole. It does nothing when no claims were loaded.
     */
    public void changeClaimHistory(String memberId) {
        if (claimedRewardarrayList != null && claimedRewardarrayList.size() > 0) {
            ArrayList<HashMap<String, String>> claimedRewardarrayListTemp = new ArrayList<>();
            // This map stays empty, so the adapter built here receives no grouped avatars.
            HashMap<Integer, List<String>> imageStore = new HashMap<>();
            for (int i = 0; i < claimedRewardarrayList.size(); i++) {
                if (memberId.equals(claimedRewardarrayList.get(i).get("memberId"))) {
                    claimedRewardarrayListTemp.add(claimedRewardarrayList.get(i));
                }
            }
            RewardsAdapter adapter = new RewardsAdapter(getApplicationContext(), getSupportFragmentManager(), tabLayout.getTabCount(), arrayList, MasterarrayList, claimedRewardarrayListTemp, imageStore);
            adapter.notifyDataSetChanged();
            viewPager.setAdapter(adapter);
            // Setting a new adapter resets the pager, so the page of the currently selected tab is
            // restored.
            viewPager.setCurrentItem(tabLayout.getSelectedTabPosition());
        }
    }

    /**
     * Requests rewards for ConstantKey.guid, parses the three arrays, builds the avatar groups,
     * and wires the pager to the tabs.
     */
    public void callApi() {
        Call<JsonElement> call = CricFitService.getInstance().reward(ConstantKey.guid);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                JsonObject result = (JsonObject) response.body();
                Log.d("result", String.valueOf(result));
                if (result == null) {
                    hideLoading();
                    Toast toast = Toast.makeText(getApplicationContext(), "Server didn't response, so please try again", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }

                // The JSON object "data" holds the arrays "customReward", "masterReward" and
                // "claimedReward".
                if (result.get("status").getAsString().equals("200")) {
                    JsonObject jsonobject = result.getAsJsonObject("data");
                    JsonArray customRewardArray = jsonobject.getAsJsonArray("customReward");
                    JsonArray mastarRewardArray = jsonobject.getAsJsonArray("masterReward");
                    JsonArray claimedRewardArray = jsonobject.getAsJsonArray("claimedReward");
                    // The lists are recreated and the static scratch state cleared before parsing.
                    // Without this, repeated loads would add duplicate dates, ids and bucket
                    // entries.
                    arrayList = new ArrayList<HashMap<String, String>>();
                    MasterarrayList = new ArrayList<HashMap<String, String>>();
                    claimedRewardarrayList = new ArrayList<HashMap<String, String>>();
                    map.clear();
                    mapReward.clear();
                    tempDateList.clear();
                    tempRewardIdList.clear();
                    Bucket.programs.clear();
                    BucketReward.programs.clear();
                    // getAsJsonArray gives null for an absent field, so a missing array is skipped
                    // like an empty one.
                    if (customRewardArray != null && customRewardArray.size() > 0) {
                        for (int i = 0; i < customRewardArray.size(); i++) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            JsonObject object = customRewardArray.get(i).getAsJsonObject();
                            hashMap.put("isActive", object.get("isActive").getAsString());
                            hashMap.put("reward", object.get("reward").getAsString());
                            hashMap.put("rewardFrom", object.get("rewardFrom").getAsString());
                            hashMap.put("rewardIcon", object.get("rewardIcon").getAsString());
                            hashMap.put("rewardPoint", object.get("rewardPoint").getAsString());
                            hashMap.put("rewardId", object.get("rewardId").getAsString());
                            arrayList.add(hashMap);
                        }
                    }
                    if (mastarRewardArray != null && mastarRewardArray.size() > 0) {
                        for (int i = 0; i < mastarRewardArray.size(); i++) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            JsonObject object = mastarRewardArray.get(i).getAsJsonObject();
                            hashMap.put("isActive", object.get("isActive").getAsString());
                            hashMap.put("reward", object.get("reward").getAsString());
                            hashMap.put("rewardFrom", object.get("rewardFrom").getAsString());
                            hashMap.put("rewardIcon", object.get("rewardIcon").getAsString());
                            hashMap.put("rewardPoint", object.get("rewardPoint").getAsString());
                            hashMap.put("rewardId", object.get("rewardId").getAsString());
                            MasterarrayList.add(hashMap);
                        }
                    }
                    if (claimedRewardArray != null && claimedRewardArray.size() > 0) {
                        for (int i = 0; i < claimedRewardArray.size(); i++) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            JsonObject object = claimedRewardArray.get(i).getAsJsonObject();
                            hashMap.put("rewardId", object.get("rewardId").getAsString());
                            hashMap.put("guid", object.get("guid").getAsString());
                            hashMap.put("memberId", object.get("memberId").getAsString());
                            // Linear search for the claim's member. If none matches, the map gets
                            // no memberName or memberAvator keys, and later reads of them yield
                            // null.
                            for (int j = 0; j < memberArrayList.size(); j++) {
                                if (object.get("memberId").getAsString().equals(memberArrayList.get(j).get("memberId"))) {
                                    hashMap.put("memberName", memberArrayList.get(j).get("memberName"));
                                    hashMap.put("memberAvator", memberArrayList.get(j).get("memberAvator"));
                                    break;
                                }
                            }
                            // Parses a timestamp with milliseconds and zone offset, then rewrites
                            // it as abbreviated month, day and year. Claims made at different
                            // times on the same day then share one string, and that string is the
                            // grouping key below.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
                            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MMM dd, yyyy");
                            try {
                                Date d1 = simpleDateFormat.parse(object.get("claimedDateTime").getAsString());
                                String formatted = simpleDateFormat2.format(d1);
                                hashMap.put("claimedDateTime", formatted);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                hashMap.put("claimedDateTime", object.get("claimedDateTime").getAsString());
                            }

                            hashMap.put("reward", object.get("reward").getAsString());
                            hashMap.put("rewardFrom", object.get("rewardFrom").getAsString());
                            hashMap.put("rewardIcon", object.get("rewardIcon").getAsString());
                            hashMap.put("rewardPoint", object.get("rewardPoint").getAsString());
                            claimedRewardarrayList.add(hashMap);
                        }
                        // These calls fill tempDateList and tempRewardIdList with distinct values
                        // in first-seen order; they run only when there is at least one claim.
                        Bucket.addProgram(claimedRewardarrayList);
                        BucketReward.addProgram(claimedRewardarrayList);
                    }

                    // Group member avatars per (claim date, reward id) pair
                    HashMap<Integer, List<String>> imageStore = new HashMap<>();
                    // Walks every date and reward-id pair in date-major order and gathers the
                    // avatars of matching claims. Example: with dates [D1, D2], rewards [R1, R2]
                    // and claims (D1,R1,a), (D1,R1,b), (D2,R2,c), the result is {0:[a,b], 1:[c]}.
                    // Pairs with no claims produce no key, so keys run from 0 to the number of
                    // non-empty pairs minus one.
                    if (tempDateList != null & tempDateList.size() > 0) {
                        int k = 0;
                        for (int i = 0; i < tempDateList.size(); i++) {
                            if (tempRewardIdList != null & tempRewardIdList.size() > 0) {
                                for (int j = 0; j < tempRewardIdList.size(); j++) {
                                    for (int m = 0; m < claimedRewardarrayList.size(); m++) {
                                        if (tempDateList.get(i).equals(claimedRewardarrayList.get(m).get("claimedDateTime")) &&
                                                tempRewardIdList.get(j).equals(claimedRewardarrayList.get(m).get("rewardId"))) {
                                            tempClaimHistoryUserImage.add(claimedRewardarrayList.get(m).get("memberAvator"));

                                        }
                                    }
                                    if (tempClaimHistoryUserImage != null && tempClaimHistoryUserImage.size() > 0) {
                                        imageStore.put(k, tempClaimHistoryUserImage);
                                        // A fresh list is assigned after storing so the next pair
                                        // does not add into the list already in imageStore.
                                        tempClaimHistoryUserImage = new ArrayList<>();
                                        k++;
                                    }
                                }
                            }
                        }
                    }
                    Log.d("sort result", String.valueOf(imageStore));
                    // Collects the first claim of each non-empty date and reward pair in the same
                    // order as the imageStore keys; the break stops after one match per pair.
                    ArrayList<HashMap<String, String>> claimRewardSortData = new ArrayList<>();
                    if (tempDateList != null & tempDateList.size() > 0) {
                        for (int i = 0; i < tempDateList.size(); i++) {
                            for (int j = 0; j < tempRewardIdList.size(); j++) {
                                for (int k = 0; k < claimedRewardarrayList.size(); k++) {
                                    if (tempDateList.get(i).equals(claimedRewardarrayList.get(k).get("claimedDateTime")) &&
                                            tempRewardIdList.get(j).equals(claimedRewardarrayList.get(k).get("rewardId"))) {
                                        claimRewardSortData.add(claimedRewardarrayList.get(k));
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // The adapter gets the full claimed list together with imageStore.
                    RewardsAdapter adapter = new RewardsAdapter(getApplicationContext(), getSupportFragmentManager(), tabLayout.getTabCount(), arrayList, MasterarrayList, claimedRewardarrayList, imageStore);
                    adapter.notifyDataSetChanged();
                    viewPager.setAdapter(adapter);
                    viewPager.setCurrentItem(tabLayout.getSelectedTabPosition());
                    // Old listeners are removed before new ones are added, so repeated loads do
                    // not stack page or tab listeners.
                    viewPager.clearOnPageChangeListeners();
                    tabLayout.clearOnTabSelectedListeners();
                    // Swiping the pager moves the tab indicator, and the tab listener below moves
                    // the pager when a tab is tapped, keeping both in step.
                    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            viewPager.setCurrentItem(tab.getPosition());
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                    hideLoading();
                } else {
                    hideLoading();
                    Toast toast = Toast.makeText(getApplicationContext(), result.get("message").getAsString(), Toast.LENGTH_SHORT);
                    toast.show();
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideLoading();
                Log.e("result", String.valueOf(t));
            }
        });
    }

    /**
     * Closes the dialog opened by showLoading; each success, error and failure branch of the two
     * callbacks reaches this call.
     */
    private void hideLoading() {
        CommonDialog.dismiss();
    }

    private void showLoading() {
        CommonDialog.getProgressDialog(this, "", false); //Show a loading dialog
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.reward_back_linear) {
            onBackPressed();
        }
    }

    /**
     * Clears the rewards fields in ConstantKey before finishing; the back row's click handler also
     * routes here.
     */
    @Override
    public void onBackPressed() {
        ConstantKey.rewardsPoints = "";
        ConstantKey.rewardsMemberId="";
        ConstantKey.rewardsMemberName="";
        ConstantKey.rewardsMemberAvatar="";
        finish();
    }

    /**
     * Records distinct claim dates: a key is added to map, and the date is appended to
     * tempDateList, only the first time the date is seen. Every item is also appended to
     * Bucket.programs. It depends on callApi clearing map and tempDateList first, or dates from an
     * earlier load would count as already seen.
     */
    private static class Bucket {
        private static ArrayList<HashMap<String, String>> programs = new ArrayList<HashMap<String, String>>();

        /**
         * Records each distinct claim date of the given items.
         *
         * @param obtainedPrograms claimed reward items
         */
        public static void addProgram(ArrayList<HashMap<String, String>> obtainedPrograms) {
            for (int i = 0; i < obtainedPrograms.size(); i++) {
                String year = obtainedPrograms.get(i).get("claimedDateTime");
                Bucket programBucket = map.get(year);
                if (programBucket == null) {
                    programBucket = new Bucket();
                    map.put(year, programBucket);
                    tempDateList.add(year);
                }
                programs.add(obtainedPrograms.get(i));
            }
            // Logs the accumulated items, which include only the current load because callApi
            // clears this list first.
            Log.d("sorting result", String.valueOf(programs));
        }
    }

    /**
     * Mirrors Bucket for reward ids, storing Bucket instances in mapReward as markers and
     * appending each first-seen id to tempRewardIdList. Items are appended to
     * BucketReward.programs, which callApi also clears before each load.
     */
    private static class BucketReward {
        private static ArrayList<HashMap<String, String>> programs = new ArrayList<HashMap<String, String>>();

        /**
         * Records each distinct reward id of the given items.
         *
         * @param obtainedPrograms claimed reward items
         */
        public static void addProgram(ArrayList<HashMap<String, String>> obtainedPrograms) {
            for (int i = 0; i < obtainedPrograms.size(); i++) {
                String rewardId = obtainedPrograms.get(i).get("rewardId");
                // A Bucket, not a BucketReward, is used as the marker value; it holds no data
                // either way.
                Bucket programBucket = mapReward.get(rewardId);
                if (programBucket == null) {
                    programBucket = new Bucket();
                    mapReward.put(rewardId, programBucket);
                    tempRewardIdList.add(rewardId);
                }
                programs.add(obtainedPrograms.get(i));
            }
            Log.d("sorting result", String.valueOf(programs));
        }


    }

}
