/*
 * Shows the rewards screen for the user whose ids are stored in preferences. On creation it fills
 * a state list from a bundled JSON asset, then asks the reward service for the last ten days of
 * rewards and splits the reply into this-week, upcoming and history lists. History feeds a
 * horizontal strip at the top, or an empty-state panel when there is none. The upcoming and
 * history lists go to a two-tab pager whose tabs and pages are kept in step. A claim runs
 * additionalInfoPopup, then claimApi, then claimedFinalPopup, whose close button reloads the
 * rewards; all three popups share the popupWindow field.
 */
package com.ixnoria.fitket.views.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.views.profile.adapter.RecentHistoryAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnClickListener so the back image can send its clicks to onClick in this class.
 */
public class MyRewardsActivity extends CommonMobileActivity implements View.OnClickListener {

    private ImageView backImg;
    private TextView rewardDateTxt;
    /**
     * Horizontal strip of history entries, shown only when the latest reply holds at least one
     * history item.
     */
    private RecyclerView latestRewardRecycler;
    /**
     * Empty-state panel shown in place of the date and history strip when history is empty.
     */
    private LinearLayout dontHaveRewardLinear;
    private TabLayout tabsLayout;
    private ViewPager vpRewards;
    /**
     * The popup this screen last opened. Each popup method dismisses whatever is showing before
     * replacing it, so at most one is open.
     */
    private PopupWindow popupWindow;
    /**
     * Spinner entries for the address form. Index 0 is the "Select State" placeholder, followed by
     * the asset's states in file order. It is filled once in onCreate and shared by every address
     * popup.
     */
    List<String> stateList = new ArrayList<>();
    /**
     * State name last picked in the address spinner. The spinner's selection listener writes it
     * and submit sends it. It starts empty.
     */
    private String stateVal = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rewards);

        // setUI must run first. The network callback and the popups use the views it looks up, and
        // the two tabs it adds set the pager's page count later.
        setUI();
        // The state list is filled before any address popup can be opened, so the spinner has its
        // entries.
        loadStateCityArea();
        // Every outcome of callGetMyReward calls hideLoading, including the early return when
        // there is no network.
        showLoading();
        callGetMyReward();
    }

    private void setUI() {
        rewardDateTxt = findViewById(R.id.reward_date_txt);
        backImg = findViewById(R.id.back_img);
        latestRewardRecycler = findViewById(R.id.latest_reward_recycler);
        dontHaveRewardLinear = findViewById(R.id.dont_have_reward_linear);
        tabsLayout = findViewById(R.id.tabs_layout);
        vpRewards = findViewById(R.id.vp_rewards);

        backImg.setOnClickListener(this);

        // The header shows today's date as day, short month name and four-digit year, formatted
        // for the device locale.
        String currentDateTimeString = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date());
        rewardDateTxt.setText(currentDateTimeString);

        // Two tabs are added, so getTabCount() later gives the pager two pages.
        tabsLayout.addTab(tabsLayout.newTab().setText("Upcoming"));
        tabsLayout.addTab(tabsLayout.newTab().setText("History"));
        tabsLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    private void callGetMyReward() {
        // internetCheck comes from the base activity. With no connection the request is skipped
        // and the spinner is closed without a message.
        boolean hasNetwork = internetCheck();
        if (!hasNetwork) {
            hideLoading();
            return;
        }

        // Both ends of the range use yyyy-MM-dd with Locale.US, so the format and digits stay the
        // same whatever the device language.
        SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls across month and year boundaries. Ten days back from the 3rd of a
        // month lands on a day in the previous month.
        c.add(Calendar.DAY_OF_YEAR, -10);
        Date mapReqDate = c.getTime();
        String strFrom = inFormat.format(mapReqDate);

        String strTo = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());


        // Reads ids saved under these keys by other screens. A missing key yields an empty string,
        // which is then sent as is.
        SharedPreferences preferences = getSharedPreferences("CRICFIT_PREFERENCES", MODE_PRIVATE);
        String str_guid = preferences.getString("ChoresGuid", "");
        String str_leagueId = preferences.getString("fplLegueId", "");
        preferences.getString("fplTeamId", "");


        // The request body carries the user id, the league id, and the date range computed above.
        JsonObject rewardObject = new JsonObject();
        rewardObject.addProperty("guid", str_guid);
        rewardObject.addProperty("leagueId", str_leagueId);
        rewardObject.addProperty("fromDate", strFrom);
        rewardObject.addProperty("toDate", strTo);

        // enqueue runs the call in the background. Retrofit on Android delivers the callbacks on
        // the main thread, which is why they change views directly.
        Call<JsonElement> callService = CricFitService.getInstance().myReward(rewardObject);
        callService.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // A non-2xx reply, whose body() is null, lands in the error toast branch below.
                if (response != null && response.isSuccessful()) {
                    JsonObject jsonObject = (JsonObject) response.body();
                    Log.d("result", String.valueOf(jsonObject));
                    if (jsonObject != null) {
                        // The body carries its own status field. Only the string "200" counts as
                        // success; any other value shows the body's message.
                        if (jsonObject.get("status").getAsString().equals("200")) {
                            JsonObject resultObject = jsonObject.getAsJsonObject("result");

                            // Each list is filled only when its array is present and non-empty;
                            // otherwise it stays empty. Each element must be an object holding
                            // every key read below.
                            JsonArray thisWeek = resultObject.getAsJsonArray("this_week");
                            ArrayList<HashMap<String, String>> thisWeekArrayList = new ArrayList<>();
                            if (thisWeek != null && thisWeek.size() > 0) {
                                HashMap<String, String> getThisHashMap;
                                for (int i = 0; i < thisWeek.size(); i++) {
                                    JsonObject object = thisWeek.get(i).getAsJsonObject();
                                    getThisHashMap = new HashMap<>();
                                    getThisHashMap.put("strProductFlagLink", object.get("strProductFlagLink").getAsString());
                                    getThisHashMap.put("strTeamId", object.get("strTeamId").getAsString());
                                    getThisHashMap.put("strTeamFlag", object.get("strTeamFlag").getAsString());
                                    getThisHashMap.put("strDisplayName", object.get("strDisplayName").getAsString());
                                    getThisHashMap.put("strProfilePicLink", object.get("strProfilePicLink").getAsString());
                                    getThisHashMap.put("intTotalRuns", object.get("intTotalRuns").getAsString());
                                    getThisHashMap.put("intKarmaPoints", object.get("intKarmaPoints").getAsString());
                                    getThisHashMap.put("status", object.get("status").getAsString());
                                    getThisHashMap.put("_id", object.get("_id").getAsString());
                                    getThisHashMap.put("leagueId", object.get("leagueId").getAsString());
                                    thisWeekArrayList.add(getThisHashMap);
                                }
                            }

                            // Upcoming entries keep product and date fields, not team or player
                            // fields.
                            JsonArray upcoming = resultObject.getAsJsonArray("upcoming");
                            ArrayList<HashMap<String, String>> upcomingArrayList = new ArrayList<>();
                            if (upcoming != null && upcoming.size() > 0) {
                                HashMap<String, String> getUpcomingHashMap;
                                for (int i = 0; i < upcoming.size(); i++) {
                                    JsonObject object = upcoming.get(i).getAsJsonObject();
                                    getUpcomingHashMap = new HashMap<>();
                                    getUpcomingHashMap.put("_id", object.get("_id").getAsString());
                                    getUpcomingHashMap.put("productFlag", object.get("productFlag").getAsString());
                                    getUpcomingHashMap.put("productName", object.get("productName").getAsString());
                                    getUpcomingHashMap.put("fromDate", object.get("fromDate").getAsString());
                                    getUpcomingHashMap.put("toDate", object.get("toDate").getAsString());
                                    getUpcomingHashMap.put("model", object.get("model").getAsString());
                                    upcomingArrayList.add(getUpcomingHashMap);
                                }
                            }

                            // History entries are read with the same keys as the this-week
                            // entries.
                            JsonArray history = resultObject.getAsJsonArray("history");
                            ArrayList<HashMap<String, String>> historyArrayList = new ArrayList<>();
                            if (history != null && history.size() > 0) {
                                HashMap<String, String> getHistoryHashMap;
                                for (int i = 0; i < history.size(); i++) {
                                    JsonObject object = history.get(i).getAsJsonObject();
                                    getHistoryHashMap = new HashMap<>();
                                    getHistoryHashMap.put("strProductFlagLink", object.get("strProductFlagLink").getAsString());
                                    getHistoryHashMap.put("strTeamId", object.get("strTeamId").getAsString());
                                    getHistoryHashMap.put("strTeamFlag", object.get("strTeamFlag").getAsString());
                                    getHistoryHashMap.put("strDisplayName", object.get("strDisplayName").getAsString());
                                    getHistoryHashMap.put("strProfilePicLink", object.get("strProfilePicLink").getAsString());
                                    getHistoryHashMap.put("intTotalRuns", object.get("intTotalRuns").getAsString());
                                    getHistoryHashMap.put("intKarmaPoints", object.get("intKarmaPoints").getAsString());
                                    getHistoryHashMap.put("status", object.get("status").getAsString());
                                    getHistoryHashMap.put("_id", object.get("_id").getAsString());
                                    getHistoryHashMap.put("leagueId", object.get("leagueId").getAsString());
                                    historyArrayList.add(getHistoryHashMap);
                                }
                            }

                            // A non-empty history shows the date and strip. An empty history hides
                            // both and shows the empty-state panel.
                            if (historyArrayList.size() > 0) {
                                rewardDateTxt.setVisibility(View.VISIBLE);
                                latestRewardRecycler.setVisibility(View.VISIBLE);
                                dontHaveRewardLinear.setVisibility(View.GONE);
                                // A new layout manager and adapter are set on every successful
                                // load, replacing those from the previous load.
                                latestRewardRecycler.setLayoutManager(new LinearLayoutManager(MyRewardsActivity.this, LinearLayoutManager.HORIZONTAL, false));
                                RecentHistoryAdapter mAdapter = new RecentHistoryAdapter(MyRewardsActivity.this, historyArrayList);
                                latestRewardRecycler.setAdapter(mAdapter);
                            } else {
                                rewardDateTxt.setVisibility(View.GONE);
                                latestRewardRecycler.setVisibility(View.GONE);
                                dontHaveRewardLinear.setVisibility(View.VISIBLE);
                            }

                            // A new pager adapter is built on each successful load with the tab
                            // count (two) and the fresh upcoming and history lists, replacing the
                            // old adapter.
                            final NewMyRewardsAdapter adapter = new NewMyRewardsAdapter(getApplicationContext(), getSupportFragmentManager(), tabsLayout.getTabCount(), upcomingArrayList, historyArrayList);
                            adapter.notifyDataSetChanged();
                            vpRewards.setAdapter(adapter);
                            // Restores the tab the user had selected, so a reload after a claim
                            // stays on the same page instead of jumping back to the first.
                            vpRewards.setCurrentItem(tabsLayout.getSelectedTabPosition());
                            // Runs on every successful load, including the reload after a claim,
                            // so the previous pair of listeners is cleared before adding new ones.
                            vpRewards.clearOnPageChangeListeners();
                            // Swiping the pager moves the tab indicator.
                            vpRewards.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabsLayout));

                            // Tapping a tab moves the pager. The listeners are cleared first so a
                            // reload leaves exactly one handler.
                            tabsLayout.clearOnTabSelectedListeners();
                            tabsLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabSelected(TabLayout.Tab tab) {
                                    vpRewards.setCurrentItem(tab.getPosition());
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
                            // The toast shows the server's own message text for a non-"200"
                            // status.
                            Toast.makeText(getApplicationContext(), jsonObject.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        hideLoading();
                    }
                } else {
                    hideLoading();
                    // Fixed fallback text, used when the HTTP reply is not a 2xx.
                    Toast.makeText(getApplicationContext(), "Server couldn't response", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideLoading();
                // A transport failure shows the throwable's text to the user and also logs it.
                Toast.makeText(getApplicationContext(), t.toString(), Toast.LENGTH_SHORT).show();
                Log.e("result", t.toString());
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The back image is the only view registered with this listener.
        if (view.getId() == R.id.back_img) {
            onBackPressed();
        }
    }


    /**
     * Sends a claim for reward claimID with a phone value and one address string. The address
     * joins house/street, city, taluk, district, state and pincode with newlines, so inputs A, B,
     * C, D, E, F become six lines. productImage is not sent; it is only passed on to the
     * confirmation popup.
     */
    public void claimApi(String claimID, String mobileNo, String houseNo, String productImage, String city, String taluk, String distict, String stateSpinner, String pincode) {
        // Every callback branch below ends with hideLoading.
        showLoading();
        JsonObject sendObject = new JsonObject();
        sendObject.addProperty("_id", claimID);
        sendObject.addProperty("phone", mobileNo);
        sendObject.addProperty("address", houseNo + "\n" + city + "\n" + taluk + "\n" + distict + "\n" + stateSpinner + "\n" + pincode);

        Call<JsonElement> callService = CricFitService.getInstance().updateClaim(sendObject);
        callService.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // isSuccessful is not checked here. A non-2xx reply arrives with a null body and
                // takes the null-body branch.
                if (response != null) {
                    JsonObject jsonObject = (JsonObject) response.body();
                    Log.d("result", String.valueOf(jsonObject));
                    if (jsonObject != null) {
                        // Only a "200" status opens the confirmation popup. Any other status
                        // hides the spinner and shows a message.
                        if (jsonObject.get("status").getAsString().equalsIgnoreCase("200")) {
                            hideLoading();
                            claimedFinalPopup(productImage);
                        } else {
                            hideLoading();
                            JsonElement message = jsonObject.get("message");
                            // Falls back to the fixed text when the message field is absent or
                            // JSON null.
                            Toast.makeText(getApplicationContext(), message != null && !message.isJsonNull() ? message.getAsString() : "Server couldn't response", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        hideLoading();
                        Toast.makeText(getApplicationContext(), "Server couldn't response", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    hideLoading();
                    Toast.makeText(getApplicationContext(), "Server couldn't response", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A failure is only logged; unlike the success branches, no toast is shown.
                hideLoading();
                Log.e("result", t.toString());
            }
        });
    }

    /**
     * Paired with showLoading. Each network path calls it on every outcome so the progress dialog
     * never stays open.
     */
    private void hideLoading() {
        CommonDialog.dismiss();
    }

    private void showLoading() {
        CommonDialog.getProgressDialog(this, "", false);
    }


    /**
     * Full-screen confirmation showing the claimed product's image. Closing it reloads the reward
     * lists from the server.
     */
    private void claimedFinalPopup(String productImage) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // The view is inflated with no parent because a popup window supplies its own container.
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v = li.inflate(R.layout.claimed_final_popup, null);
        ImageView product_img = v.findViewById(R.id.product_img);
        Button btn_close = v.findViewById(R.id.btn_close);

        // 2 selects an image resource in getUrlFromCloudinary
        Glide.with(this)
                .load(getUrlFromCloudinary(productImage, 2))
                .centerCrop()
                .placeholder(R.drawable.select_camera)
                .into(product_img);

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showLoading();
                // The reload starts before the popup is dismissed. callGetMyReward hides the
                // spinner from showLoading on each of its outcomes.
                callGetMyReward();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        // Full-screen and focusable (last argument true), so the popup takes touch and key input
        // while it is shown.
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.CustomDialogAnimation);
        // Skips showing a window on an activity that is already finishing. The popup is still
        // stored in the field.
        if (!isFinishing()) {
            // The anchor only supplies the activity's window token; Gravity.CENTER centres the
            // popup on screen.
            popupWindow.showAtLocation(rewardDateTxt, Gravity.CENTER, 0, 0);
        }

    }

    /**
     * Opens the address form for claiming reward claimID. Fields are checked in screen order, and
     * the first empty one stops submission with a toast. A valid form calls claimApi and closes
     * the popup without waiting for the reply.
     */
    public void additionalInfoPopup(String claimID, String productImage) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v = li.inflate(R.layout.claim_update_instru_popup, null);

        EditText enter_name_edt = v.findViewById(R.id.enter_name_edt);
        EditText area_street_edt = v.findViewById(R.id.area_street_edt);
        EditText city_edt = v.findViewById(R.id.city_town_edt);
        EditText taluk_edt = v.findViewById(R.id.taluk_edt);
        EditText district_edt = v.findViewById(R.id.district_edt);
        final Spinner stateSpinner = v.findViewById(R.id.state_spinner);
        EditText pincode_edt = v.findViewById(R.id.pincode_edt);
        Button cancel_btn = v.findViewById(R.id.cancel_btn);
        Button submit_btn = v.findViewById(R.id.submit_btn);


        // The spinner reads the shared stateList, so its index 0 is always the placeholder
        // whenever the list was filled.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, stateList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateSpinner.setAdapter(adapter);

        // Spinners report their first selection at layout, so stateVal is first set to the
        // placeholder at index 0. Submit rejects that index.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                stateVal = stateList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every text check trims first, so input made only of spaces counts as empty.
                if (!enter_name_edt.getText().toString().trim().equalsIgnoreCase("")) {
                    if (!area_street_edt.getText().toString().trim().equalsIgnoreCase("")) {
                        if (!city_edt.getText().toString().trim().equalsIgnoreCase("")) {
                            if (!taluk_edt.getText().toString().trim().equalsIgnoreCase("")) {
                                if (!district_edt.getText().toString().trim().equalsIgnoreCase("")) {
                                    // Index 0 is the "Select State" placeholder.
                                    if (stateSpinner.getSelectedItemPosition() != 0) {
                                        if (!pincode_edt.getText().toString().trim().equalsIgnoreCase("")) {
                                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                            claimApi(claimID, enter_name_edt.getText().toString().trim(), area_street_edt.getText().toString().trim(), productImage, city_edt.getText().toString().trim(), taluk_edt.getText().toString().trim(), district_edt.getText().toString().trim(), stateVal, pincode_edt.getText().toString().trim());
                                            // The form closes at once. If claimApi later gets
                                            // status "200", it opens claimedFinalPopup.
                                            if (popupWindow != null && popupWindow.isShowing()) {
                                                popupWindow.dismiss();
                                            }
                                        } else {
                                            Toast.makeText(MyRewardsActivity.this, "Please enter the Pincode", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(MyRewardsActivity.this, "Please select State", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(MyRewardsActivity.this, "Please enter the District", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(MyRewardsActivity.this, "Please enter the Taluk", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(MyRewardsActivity.this, "Please enter the City/Town", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(MyRewardsActivity.this, "Please enter the Area/Street", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MyRewardsActivity.this, "Please enter the mobile number", Toast.LENGTH_SHORT).show();
                }

            }
        });

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard before the form closes.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.CustomDialogAnimation);
        if (!isFinishing()) {
            popupWindow.showAtLocation(rewardDateTxt, Gravity.CENTER, 0, 0);
        }

    }

    // vertical: 1 = video, 2 = image
    @Override
    public String getUrlFromCloudinary(String productFlagLink, Integer vertical) {
        String url = null;
        String type = null;
        String ext = null;
        // For 1 the URL asks for a video in mp4. For 2 it asks for an image in png. Any other
        // value leaves the type and format null.
        if (vertical == 1) {
            type = "video";
            ext = "mp4";
        } else if (vertical == 2) {
            type = "image";
            ext = "png";
        }
        try {
            url = MediaManager.get().
                    url().
                    transformation(new Transformation().quality("auto:good")).
                    signed(true).
                    resourceType(type).
                    type("authenticated").
                    format(ext).
                    generate(productFlagLink);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Expects the asset to hold a JSON array and appends each element as a string after the
     * placeholder. The placeholder is added only after parsing succeeds, so a JSONException leaves
     * the list empty. Each call appends again, so calling it twice duplicates every entry.
     */
    public void loadStateCityArea() {
        try {
            JSONArray jsonObject = new JSONArray(loadJSONFromState());
            stateList.add("Select State");
            for (int i = 0; i < jsonObject.length(); i++) {
                stateList.add(String.valueOf(jsonObject.get(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole allstate.json asset as UTF-8 text. The buffer size comes from available()
     * and is filled by one read() call. It returns null when the asset cannot be opened or read.
     */
    public String loadJSONFromState() {
        String json = null;
        try {
            InputStream is;
            is = getApplicationContext().getAssets().open("allstate.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity. The back image's click handler also comes through here.
        finish();
    }
}
