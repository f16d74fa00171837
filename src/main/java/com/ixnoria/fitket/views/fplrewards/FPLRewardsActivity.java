/*
 * Loads and shows a reward screen. On creation it shows a progress dialog and asks the server for
 * reward data for the stored league over a recent date window. On a usable reply it builds three
 * tabs backed by a ViewPager, whose adapter receives the response's result. Tabs and pages are
 * linked both ways, so a swipe changes the selected tab and a tap on a tab changes the page.
 * retryRequest reruns the same fetch, and a second helper turns an upcoming-rewards JSON reply
 * into maps of strings with a formatted date range.
 */
package com.ixnoria.fitket.views.fplrewards;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.models.request.LeaderboardMyTeamRequest;
import com.ixnoria.fitket.models.response.RewardsModelData;
import com.ixnoria.fitket.models.response.RewardsModelMain;
import com.ixnoria.fitket.network.CricFitInterface;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.views.fplrewards.adapter.MyAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FPLRewardsActivity extends CommonMobileActivity implements View.OnClickListener {

    private TabLayout tabs;
    private ViewPager viewPager;
    /**
     * Filled only by callApi, with one map per reward keyed by _id, fromDate, toDate, productFlag,
     * productName and model, plus convertDate when both dates parse.
     */
    private ArrayList<HashMap<String, String>> arrayList;

   private ImageView backImg;
   /**
    * Holds the result of the latest successful getalldatas reply and is handed to the pager
    * adapter; each successful fetch replaces it.
    */
   private RewardsModelData resultList;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_fpl_rewards);
      viewPager = findViewById(R.id.vp_rewards);
      tabs = (TabLayout) findViewById(R.id.tabs);
      backImg = findViewById(R.id.back_img);
      backImg.setOnClickListener(this);

      // The loading dialog shown here is dismissed by getdatas when offline, or from its
      // callbacks after success or failure.
      showLoading();

      getdatas();
   }

   /**
    * Requests upcoming rewards as raw JSON and treats the reply as a success only when its
    * "status" field, read as a string, equals "200".
    */
   private void callApi() {

     CricFitInterface apiService = CricFitService.getInstance();
     Call<JsonElement> result = apiService.getUpcomingReward();
     result.enqueue(new Callback<JsonElement>() {
        @Override
        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

           if (response != null) {
              JsonObject result = (JsonObject) response.body();

              Log.d("result", String.valueOf(result));
              if (result.get("status").getAsString().equals("200")) {
                 JsonArray jsonArray = result.getAsJsonArray("result");
                 arrayList = new ArrayList<>();
                 if (jsonArray != null && jsonArray.size()>0) {
                    for (int i=0;i<jsonArray.size();i++){
                       JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                       HashMap<String,String> hashMap = new HashMap<String, String>();
                       hashMap.put("_id",jsonObject.get("_id").getAsString());
                       hashMap.put("fromDate",jsonObject.get("fromDate").getAsString());
                       hashMap.put("toDate",jsonObject.get("toDate").getAsString());
                       hashMap.put("productFlag",jsonObject.get("productFlag").getAsString());
                       hashMap.put("productName",jsonObject.get("productName").getAsString());
                       hashMap.put("model",jsonObject.get("model").getAsString());
                       // The first format parses the server timestamps with a literal Z, the
                       // second keeps only the day of month of fromDate, and the third renders
                       // toDate in full. The two are joined with " - " into convertDate.
                       SimpleDateFormat simpledateFirst = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                       SimpleDateFormat simpledatefrom = new SimpleDateFormat("dd");
                       SimpleDateFormat simpledateTo= new SimpleDateFormat("dd MMM yyyy");
                       Date from,to;
                       try {
                           from = simpledateFirst.parse(jsonObject.get("fromDate").getAsString());
                           to = simpledateFirst.parse(jsonObject.get("toDate").getAsString());
                          String mrdate = simpledatefrom.format(from) + " - " +simpledateTo.format(to);
                          hashMap.put("convertDate",mrdate);
                       } catch (ParseException e) {
                          e.printStackTrace();
                       }
                       arrayList.add(hashMap);
                    }


                 }else {
                    hideLoading();
                    getdatas();
                 }

              } else {
                 // For a non-200 status the server's own "message" field is shown to the user.
                 hideLoading();
                 Toast.makeText(getApplicationContext(), result.get("message").getAsString(), Toast.LENGTH_SHORT).show();
              }

           } else {
              hideLoading();
              Toast.makeText(getApplicationContext(), "Server couldn't response", Toast.LENGTH_SHORT).show();
           }

        }

        @Override
        public void onFailure(Call<JsonElement> call, Throwable t) {
           hideLoading();

           Toast.makeText(getApplicationContext(), t.toString(), Toast.LENGTH_SHORT).show();

           Log.e("result", t.toString());
        }
     });

   }

   private void getdatas() {
      // When offline, the dialog is dismissed and no request is made, so the screen keeps whatever
      // tabs it already had.
      if (!internetCheck()) {
         hideLoading();
         return;
      }
      // Locale.US keeps the digits and format stable whatever the device language is, because the
      // server receives these strings.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

      // Request covers the last ten days up to today
      Calendar cal = Calendar.getInstance();
      // Adding a negative day count through Calendar rolls correctly across month and year
      // boundaries.
      cal.add(Calendar.DAY_OF_YEAR, -10);
      Date fromDatte = cal.getTime();
      SharedPreferences sharedPreffrences = getSharedPreferences("CRICFIT_PREFERENCES", MODE_PRIVATE);
      String choresGUID = sharedPreffrences.getString("ChoresGuid", "");
      // Preferences return an empty string when no league id was stored, and that empty value is
      // sent as it is.
      String fplId = sharedPreffrences.getString("fplLegueId", "");
      String fplTeamId = sharedPreffrences.getString("fplTeamId", "");

      LeaderboardMyTeamRequest leaderboardMyTeamRequest = new LeaderboardMyTeamRequest();
      leaderboardMyTeamRequest.setLeagueId(fplId);
      leaderboardMyTeamRequest.setFromDate(sdf.format(fromDatte));
      SimpleDateFormat leagueCreatedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
      leaderboardMyTeamRequest.setToDate(leagueCreatedDate.format(new Date()));
      CricFitInterface cricFitService = CricFitService.getInstance();
      Call<RewardsModelMain> getAllinfo = cricFitService.getalldatas(leaderboardMyTeamRequest);
      // The request runs asynchronously, and Retrofit on Android delivers these callbacks on the
      // main thread, so views can be touched directly.
      getAllinfo.enqueue(new Callback<RewardsModelMain>() {
         @Override
         public void onResponse(Call<RewardsModelMain> call, Response<RewardsModelMain> response) {
            // A null response and a null body take the same path: the dialog closes, a toast is
            // shown and the method returns before any tab is built.
            RewardsModelMain rewardsModelMain = response != null ? response.body() : null;
            if (rewardsModelMain == null) {
               hideLoading();
               Toast.makeText(getApplicationContext(), "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
               return;
            }
            resultList = rewardsModelMain.getmResult();
            // Clearing first keeps a retried fetch from appending a second set of three tabs.
            tabs.removeAllTabs();
            tabs.addTab(tabs.newTab().setText("This Week"));
            tabs.addTab(tabs.newTab().setText("Upcoming"));
            tabs.addTab(tabs.newTab().setText("History"));
            tabs.setTabGravity(TabLayout.GRAVITY_FILL);

            // The adapter gets the tab count (three) and resultList. The tabs are built only
            // when the response carries a body.
            final MyAdapter adapter = new MyAdapter(getApplicationContext(), getSupportFragmentManager(),
                    tabs.getTabCount(), resultList);
            adapter.notifyDataSetChanged();
            viewPager.setAdapter(adapter);
            // Swiping the pager updates the selected tab, which is the reverse of the tab listener
            // below.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
            tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
               @Override
               public void onTabSelected(TabLayout.Tab tab) {
                  // The tab index maps one-to-one to the pager page because both were built from
                  // the same three tabs.
                  viewPager.setCurrentItem(tab.getPosition());
               }

               @Override
               public void onTabUnselected(TabLayout.Tab tab) {
               }

               @Override
               public void onTabReselected(TabLayout.Tab tab) {

               }
            });

            // The dialog is dismissed only after the adapter and listeners are in place.
            hideLoading();

         }

         @Override
         public void onFailure(Call<RewardsModelMain> call, Throwable t) {
            // Reached on network errors or when the reply cannot be converted into
            // RewardsModelMain.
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
   public void onBackPressed() {
      // Ends the activity directly instead of running the default back handling.
      finish();
   }

   @Override
   public void retryRequest() {
      // Reruns the fetch without calling showLoading first, so no new progress dialog is opened
      // for the retry.
      getdatas();
   }

   @Override
   public void onClick(View v) {
      int id = v.getId();
      // The back image is the only view that registers this activity as its click listener.
      if (id == R.id.back_img) {
         onBackPressed();
      }

   }
}
