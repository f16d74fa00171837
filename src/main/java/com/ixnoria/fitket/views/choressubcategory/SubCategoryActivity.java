/*
 * Shows the chores of one subcategory as an expandable list: each group is a chore and its
 * children are the family members' runs of that chore that start today or end after today. Loading
 * is chained: setUI starts callMemberListApi, whose success handler calls callApi, because callApi
 * looks up each member's name and avatar in memberArrayList. callApi builds arrayList and
 * listDataChild for the adapter and publishes per-chore member ids through
 * ConstantKey.checkMemberList. The adapter is handed this activity, and dailyCompletionApi and
 * goToAddTask are public entry points: the first records a day's completion, reloads the list and
 * opens confirmPopup, and the second opens the add-task screen.
 */
package com.ixnoria.fitket.views.choressubcategory;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.adapters.SubCategoryExpandableListviewAdapter;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.ConstantKey;
import com.ixnoria.fitket.common.LibraryHelper;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.views.choresaddtask.SubCategoryAddTaskActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routes the header, add buttons and demo overlay clicks through one onClick. It also keeps the
 * data built from the two network responses in fields, so later requests and popups can reuse
 * them.
 */
public class SubCategoryActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * subcategoryId comes from the launching intent. It is sent with the subcategory request and
     * forwarded to the add-task screen by both add buttons.
     */
    private String subcategoryId = "", guid = "";
    /**
     * catagoryCode picks the header art in setUI, and only "40" keeps the floating add button and
     * uses the empty-page layout. It must be non-null before setUI runs, because a switch on a
     * null String throws NullPointerException.
     */
    private String chorserName = "", chorseType = "", catagoryCode = "";
    /**
     * Maps each chorseTaskId to its member task maps. A chore gets a key only when at least one of
     * its member runs passed the date filter in callApi, so the adapter must treat a missing key
     * as a group with no children.
     */
    private HashMap<String, List<HashMap<String, String>>> listDataChild;
    /**
     * One map per chore, in server order, used as the group rows. It is rebuilt from scratch on
     * every successful callApi.
     */
    private ArrayList<HashMap<String, String>> arrayList;
    /**
     * Filled by callMemberListApi and read by callApi to attach memberName and memberAvator to
     * each task. It stays null until a member list with at least one entry has arrived.
     */
    private ArrayList<HashMap<String, String>> memberArrayList;
    private TextView subcategoryTitleTxt;
    private RecyclerView subcategoryRecycler;
    private ExpandableListView expandableListView;
    private FloatingActionButton addFloatIcon;
    private LinearLayout backLinear;
    private LinearLayout showEmptyPageLinear;
    private LinearLayout addTaskDemo, completeTaskDemo, bottom;
    private ConstraintLayout subCategoryDemo;
    private Button customChorseBtn;
    private Button demoBtn;
    private ImageView chorseImg, subBg;
    /**
     * Created only when a load returns at least one chore. It is kept so a later empty load can
     * clear its items instead of leaving stale rows.
     */
    private SubCategoryExpandableListviewAdapter subCategoryExpandableListview;
    /**
     * Holds the most recent completion popup, so confirmPopup and the close buttons can dismiss
     * it.
     */
    private PopupWindow popupWindow;
    /**
     * For each chorseTaskId, every member id in its memberList, whether or not the date filter
     * listed that run. The map is never cleared, so a reload replaces entries by chorseTaskId but
     * keeps keys from earlier loads.
     */
    private HashMap<String, ArrayList<String>> checkMemberList = new HashMap<>();
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);
        // Reads the category context passed by the launching screen, and copies subcategoryId into
        // ConstantKey so other screens can read it.
        Intent i = getIntent();
        if (i != null) {
            subcategoryId = i.getStringExtra("subcategoryId");
            chorserName = i.getStringExtra("chorserName");
            chorseType = i.getStringExtra("chorseType");
            catagoryCode = i.getStringExtra("catagoryCode");
            ConstantKey.subcategoryId = subcategoryId;
        }
        setUI();
    }

    /**
     * The requests are enqueued before the views are looked up. This still works because Retrofit
     * delivers callbacks on the main thread, which stays busy until onCreate returns, so every
     * field is set before a response is handled. With no network, only a toast is shown and no
     * list is loaded.
     */
    private void setUI() {
        if (!LibraryHelper.isNetworkAvailable(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), ConstantKey.networkFailureMsg, Toast.LENGTH_LONG).show();
        } else {
            showLoading();
            callMemberListApi();
        }

        subCategoryDemo = findViewById(R.id.sub_category_demo);
        addTaskDemo = findViewById(R.id.add_task_demo);
        completeTaskDemo = findViewById(R.id.complete_task_demo);
        bottom = findViewById(R.id.bottom);
        demoBtn = findViewById(R.id.demo_btn);
        subCategoryDemo.setOnClickListener(this);
        demoBtn.setOnClickListener(this);

        showEmptyPageLinear = findViewById(R.id.show_empty_page_linear);
        customChorseBtn = findViewById(R.id.custom_chorse_btn);
        addFloatIcon = findViewById(R.id.add_float_icon);
        backLinear = findViewById(R.id.back_linear);
        chorseImg = findViewById(R.id.chorse_img);
        subBg = findViewById(R.id.sub_bg);
        subcategoryTitleTxt = findViewById(R.id.subcategory_title_txt);
        subcategoryRecycler = findViewById(R.id.subcategory_recycler);
        expandableListView = findViewById(R.id.exlListview);

        backLinear.setOnClickListener(this);
        addFloatIcon.setOnClickListener(this);
        customChorseBtn.setOnClickListener(this);

        subcategoryTitleTxt.setText(chorserName);

        // Each known category code sets its own icon and background through the Glide placeholder.
        // Only "40" shows the add button, and an unknown code leaves the layout defaults.
        switch (catagoryCode) {
            case "10":
                addFloatIcon.setVisibility(View.GONE);
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.wellness_sub_icon)
                        .into(chorseImg);
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.wellness_sub_bg)
                        .into(subBg);
                break;
            case "20":
                addFloatIcon.setVisibility(View.GONE);
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.healthy_sub_icon)
                        .into(chorseImg);
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.healthy_sub_bg)
                        .into(subBg);
                break;
            case "30":
                addFloatIcon.setVisibility(View.GONE);
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.home_chores_sub_icon)
                        .into(chorseImg);
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.home_sub_bg)
                        .into(subBg);
                break;
            case "40":
                addFloatIcon.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.custom_sub_icon)
                        .into(chorseImg);
                Glide.with(this)
                        .load("")
                        .placeholder(R.drawable.custom_sub_bg)
                        .into(subBg);
                break;
            default:
                break;
        }

    }


    /**
     * Fetches the chores for subcategoryId and turns them into arrayList, listDataChild and
     * checkMemberList, then binds the adapter. It is called after the member list loads and again
     * after each daily completion, so it must tolerate replacing an existing adapter.
     */
    private void callApi() {

        CricFitService.getInstance().getSubCategory(ConstantKey.guid, subcategoryId).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                JsonObject jsonObject = (JsonObject) response.body();
                Log.d("result", String.valueOf(jsonObject));
                if (jsonObject != null) {
                    // The status arrives as a JSON value and is compared as the text "200". Any
                    // other status shows the server's message.
                    if (jsonObject.get("status").getAsString().equals("200")) {
                        JsonObject object = jsonObject.getAsJsonObject("data");
                        // An empty data object means there is nothing to show, so only the loader
                        // is hidden and the current list is left untouched.
                        if (jsonObject.getAsJsonObject("data").entrySet().size() != 0) {
                            // Clears the shared map first, so a load that finds no member runs
                            // leaves it empty instead of holding the previous subcategory's data.
                            ConstantKey.checkMemberList = new HashMap<>();
                            object.get("guid").getAsString();
                            JsonArray arrayObj = object.getAsJsonArray("chorselist");
                            arrayList = new ArrayList<>();
                            listDataChild = new HashMap<>();

                            for (int i = 0; i < arrayObj.size(); i++) {
                                HashMap<String, String> hashMap = new HashMap<>();
                                JsonObject obj = arrayObj.get(i).getAsJsonObject();
                                hashMap.put("chorseType", obj.get("chorseType").getAsString());
                                hashMap.put("chorserName", obj.get("chorserName").getAsString());
                                hashMap.put("chorseTaskId", obj.get("chorseTaskId").getAsString());
                                hashMap.put("chorserSubTitle", obj.get("chorserSubTitle").getAsString());
                                // choserImage may be JSON null and is stored as "" then, so the
                                // adapter always receives a string.
                                hashMap.put("choserImage", obj.get("choserImage").isJsonNull() ? "" : obj.get("choserImage").getAsString());

                                arrayList.add(hashMap);
                                ArrayList<HashMap<String, String>> list = new ArrayList<>();
                                ArrayList<String> checkList = new ArrayList<>();
                                JsonArray array = obj.get("memberList").getAsJsonArray();
                                if (array != null && array.size() > 0) {
                                    for (int k = 0; k < array.size(); k++) {
                                        HashMap<String, String> map = new HashMap<>();
                                        JsonObject jsonObject1 = array.get(k).getAsJsonObject();
                                        // todayDate uses the same "yyyy-MM-dd" pattern as the
                                        // server dates, so the equality test below is a plain
                                        // string comparison of calendar days.
                                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                        Date date2 = new Date();
                                        String todayDate = formatter.format(date2);

                                        try {
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");

                                            // tasks starting today or still running are listed
                                            if (todayDate.equals(jsonObject1.get("tStartDate").getAsString())) {
                                                map.put("guid", object.get("guid").getAsString());
                                                map.put("taskTotalDays", jsonObject1.get("tTotalDay").getAsString());
                                                map.put("taskCompletedDays", jsonObject1.get("tTotalCompletedDay").getAsString());
                                                map.put("taskProgressStatus", jsonObject1.get("taskProgressStatus").getAsString());
                                                map.put("tId", jsonObject1.get("tId").getAsString());
                                                map.put("tStartDate", jsonObject1.get("tStartDate").getAsString());
                                                map.put("tEndDate", jsonObject1.get("tEndDate").getAsString());
                                                map.put("tStartStatus", jsonObject1.get("tStartStatus").getAsString());

                                                // Linear search by memberId that stops at the first
                                                // match. If no member matches, the map has no
                                                // memberName or memberAvator keys, and readers get
                                                // null for them.
                                                for (int j = 0; j < memberArrayList.size(); j++) {
                                                    if (memberArrayList.get(j).get("memberId").equals(jsonObject1.get("memberId").getAsString())) {
                                                        map.put("memberName", memberArrayList.get(j).get("memberName"));
                                                        map.put("memberAvator", memberArrayList.get(j).get("memberAvator"));
                                                        break;
                                                    }
                                                }
                                                list.add(map);
                                            } else {
                                                // Reached when the run did not start today. It is
                                                // kept only if its end date is strictly after today:
                                                // a run from yesterday to tomorrow is listed, while
                                                // a run from yesterday to today is dropped because
                                                // endDate.after(today) is false when both are the
                                                // same midnight.
                                                Date endDate = sdf.parse(jsonObject1.get("tEndDate").getAsString());
                                                Date today = sdfDate.parse(todayDate);
                                                if (endDate.after(today)) {
                                                    map.put("guid", object.get("guid").getAsString());
                                                    map.put("taskTotalDays", jsonObject1.get("tTotalDay").getAsString());
                                                    map.put("taskCompletedDays", jsonObject1.get("tTotalCompletedDay").getAsString());
                                                    map.put("taskProgressStatus", jsonObject1.get("taskProgressStatus").getAsString());
                                                    map.put("tId", jsonObject1.get("tId").getAsString());
                                                    map.put("tStartDate", jsonObject1.get("tStartDate").getAsString());
                                                    map.put("tEndDate", jsonObject1.get("tEndDate").getAsString());
                                                    map.put("tStartStatus", jsonObject1.get("tStartStatus").getAsString());

                                                    for (int j = 0; j < memberArrayList.size(); j++) {
                                                        if (memberArrayList.get(j).get("memberId").equals(jsonObject1.get("memberId").getAsString())) {
                                                            map.put("memberName", memberArrayList.get(j).get("memberName"));
                                                            map.put("memberAvator", memberArrayList.get(j).get("memberAvator"));
                                                            break;
                                                        }
                                                    }
                                                    list.add(map);
                                                } else {
                                                    Date startDate = sdf.parse(jsonObject1.get("tStartDate").getAsString());
                                                    startDate.after(today);
                                                }
                                            }
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        checkList.add(jsonObject1.get("memberId").getAsString());
                                    }
                                    // Only chores whose memberList has at least one entry get an
                                    // entry here. Chores with an empty memberList keep no key at
                                    // all.
                                    checkMemberList.put(obj.get("chorseTaskId").getAsString(), checkList);

                                    if (list.size() > 0) {
                                        listDataChild.put(obj.get("chorseTaskId").getAsString(), list);
                                    }

                                }
                            }
                            // The shared map is replaced only when something was collected.
                            // Otherwise it stays the empty map set at the start of this load.
                            if (checkMemberList.size() > 0) {
                                ConstantKey.checkMemberList = checkMemberList;
                            }

                            if (arrayList.size() > 0) {
                                // The adapter gets this activity, the group and child data, and
                                // the list view itself. It is rebuilt on every load rather than
                                // updated in place.
                                subCategoryExpandableListview = new SubCategoryExpandableListviewAdapter(SubCategoryActivity.this, arrayList, listDataChild, expandableListView);
                                expandableListView.setAdapter(subCategoryExpandableListview);

                                // the demo overlay is shown only the first time
                                SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("harmoneyChores", Context.MODE_PRIVATE);
                                if (!sharedPref.getBoolean("subcat_demo", false)) {
                                    subCategoryDemo.setVisibility(View.VISIBLE);
                                    addTaskDemo.setVisibility(View.VISIBLE);
                                } else {
                                    subCategoryDemo.setVisibility(View.GONE);
                                }

                                // The flag is written after every non-empty load, not just when
                                // the overlay is shown. The first load with chores therefore shows
                                // the overlay, and every later load hides it.
                                SharedPreferences.Editor editor = getSharedPreferences("harmoneyChores", MODE_PRIVATE).edit();
                                editor.putBoolean("subcat_demo", true);
                                editor.commit();

                            } else {
                                // With no chores, the existing adapter (if any) is told to drop
                                // its items so old rows do not stay on screen.
                                if (subCategoryExpandableListview != null) {
                                    subCategoryExpandableListview.removeItems();
                                }
                            }

                            // Only the custom category switches between the empty page and the
                            // list. For it, the add button moves onto the empty page's own button
                            // when there are no chores.
                            if (catagoryCode.equals("40")) {
                                if (arrayList == null || arrayList.size() <= 0) {
                                    addFloatIcon.setVisibility(View.GONE);
                                    showEmptyPageLinear.setVisibility(View.VISIBLE);
                                    expandableListView.setVisibility(View.GONE);
                                } else {
                                    expandableListView.setVisibility(View.VISIBLE);
                                    addFloatIcon.setVisibility(View.VISIBLE);
                                    showEmptyPageLinear.setVisibility(View.GONE);
                                }
                            }
                            hideLoading();
                        } else {
                            hideLoading();
                        }

                    } else {
                        hideLoading();
                        Toast.makeText(getApplicationContext(), jsonObject.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    hideLoading();
                    Toast.makeText(getApplicationContext(), "Server couldn't reponse, please try again!", Toast.LENGTH_SHORT).show();
                }

            }

            // A transport failure only hides the loader and logs the error. The list keeps
            // whatever it showed before.
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideLoading();
                Log.e("result", t.toString());
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Applied to every clicked view before dispatch, including the demo overlay.
        LibraryHelper.disableAndEnableButton(view);
        if (view.getId() == R.id.back_linear) {
            onBackPressed();
        } else if (view.getId() == R.id.add_float_icon) {
            // Both add paths open the same screen with the same extras and differ only in
            // ConstantKey.memberIdTask: "" from the floating button and "yes" from the empty-page
            // button. This screen is finished before starting the next one, so backing out of
            // add-task does not return to this instance.
            ConstantKey.memberIdTask = "";
            ConstantKey.showCustomTask = "yes";
            Intent intent = new Intent(SubCategoryActivity.this, SubCategoryAddTaskActivity.class);
            intent.putExtra("chorserName", chorserName);
            intent.putExtra("chorseType", chorseType);
            intent.putExtra("subcategoryId", subcategoryId);
            intent.putExtra("tempFlag", "yes");
            SubCategoryActivity.this.finish();
            startActivity(intent);

        } else if (view.getId() == R.id.custom_chorse_btn) {
            ConstantKey.memberIdTask = "yes";
            ConstantKey.showCustomTask = "yes";
            Intent intent = new Intent(SubCategoryActivity.this, SubCategoryAddTaskActivity.class);
            intent.putExtra("chorserName", chorserName);
            intent.putExtra("chorseType", chorseType);
            intent.putExtra("subcategoryId", subcategoryId);
            intent.putExtra("tempFlag", "yes");
            SubCategoryActivity.this.finish();
            startActivity(intent);
        } else if (view.getId() == R.id.sub_category_demo) {
            completeTaskDemo.setVisibility(View.VISIBLE);
            bottom.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.demo_btn) {
            subCategoryDemo.setVisibility(View.GONE);
        }
    }


    /**
     * Sends a day's completion status for task tId, then on success reloads the chores and shows
     * confirmPopup with the returned figures. memberAvator and memberName are passed straight
     * through to the popup, because the response does not carry them.
     */
    public void dailyCompletionApi(String guid, String tId, String tStartDate, String tEndDate, String memberId, String taskCurrentDay, String todayStatus, String memberAvator, String memberName) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String taskDay;
        try {
            Date startDate = sdf.parse(tStartDate);
            // Parsing tEndDate only checks its format: a malformed end date throws ParseException
            // and sends an empty taskDay, even though the end date is not used in the count.
            sdf.parse(tEndDate);
            // days between the start date and now, counting the start day
            long different = Math.abs(startDate.getTime() - new Date().getTime());
            // Whole 24-hour periods between the start date's midnight and now, plus one for the
            // start day. For example, 50 hours after the start gives 50 / 24 = 2, and 2 + 1 = day
            // "3". Because of Math.abs, a start date in the future is also counted as a positive
            // number of days.
            long getDaysPassed = (different / (1000 * 60 * 60 * 24)) + 1;
            taskDay = Long.toString(getDaysPassed);
        } catch (ParseException e) {
            e.printStackTrace();
            taskDay = "";
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("guid", guid);
        jsonObject.addProperty("tId", tId);
        jsonObject.addProperty("taskDay", taskDay);
        jsonObject.addProperty("tTodayStatus", todayStatus);
        CricFitService.getInstance().dailyCompletion(jsonObject).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                JsonObject jsonObject = (JsonObject) response.body();
                Log.d("result", String.valueOf(jsonObject));
                if (jsonObject == null) {
                    return;
                }
                if (jsonObject.get("status").toString().equals("200")) {
                    JsonArray jsonArray = jsonObject.getAsJsonArray("data");
                    String tName = "", tSubTitle = "", tTotalDay = "", taskCurrentDay = "", tTotaldayPoints = "", tTotalEarnedPoints = "",
                            memberId = "", perdayPoints = "", reward = "";
                    // If data holds several entries, the values of the last one win. Each field is
                    // read with getAsString, so the numeric fields must be present and not JSON
                    // null; only tSubTitle may be null.
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonObject jsonObject1 = jsonArray.get(i).getAsJsonObject();
                        tName = jsonObject1.get("tName").getAsString();
                        tSubTitle = jsonObject1.get("tSubTitle").isJsonNull() ? "" : jsonObject1.get("tSubTitle").getAsString();
                        tTotalDay = jsonObject1.get("tTotalDay").getAsString();
                        taskCurrentDay = jsonObject1.get("taskCurrentDay").getAsString();
                        tTotaldayPoints = jsonObject1.get("tTotaldayPoints").getAsString();
                        tTotalEarnedPoints = jsonObject1.get("tTotalEarnedPoints").getAsString();
                        memberId = jsonObject1.get("memberId").getAsString();
                        perdayPoints = jsonObject1.get("tPerdayPoints").getAsString();
                        reward = jsonObject1.get("Reward").getAsString();
                    }
                    // The list refresh runs in the background without the loading dialog, while
                    // the popup opens at once on top of the current list.
                    callApi();
                    confirmPopup(tName, tSubTitle, tTotalDay, taskCurrentDay, tTotaldayPoints, tTotalEarnedPoints, memberId, memberAvator, perdayPoints, reward, memberName);
                } else {
                    Toast.makeText(getApplicationContext(), jsonObject.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                }

            }

            // A failed completion request is only logged. No popup or reload happens.
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("result", t.toString());
            }
        });
    }


    /**
     * Loads the family members for ConstantKey.guid into memberArrayList, then calls callApi. On a
     * non-200 status, a null body or a failure, callApi is not called and the loader is hidden
     * here instead.
     */
    private void callMemberListApi() {
        CricFitService.getInstance().memberList(ConstantKey.guid).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                JsonObject jsonObject = (JsonObject) response.body();
                Log.d("result", String.valueOf(jsonObject));
                if (jsonObject != null) {
                    if (jsonObject.get("status").getAsString().equals("200")) {
                        JsonArray array = jsonObject.getAsJsonArray("data");
                        if (array.size() > 0) {
                            memberArrayList = new ArrayList<>();
                            for (int i = 0; i < array.size(); i++) {
                                HashMap<String, String> hashMap = new HashMap<>();
                                JsonObject obj = array.get(i).getAsJsonObject();
                                // The signed-in user's own entry uses the locally stored name and
                                // avatar from ConstantKey instead of the server's values.
                                if (ConstantKey.guid.equals(obj.get("memberId").getAsString())) {
                                    hashMap.put("memberName", ConstantKey.userName);
                                    hashMap.put("memberAvator", ConstantKey.userImage);
                                } else {
                                    hashMap.put("memberName", obj.get("memberName").getAsString());
                                    hashMap.put("memberAvator", obj.get("memberAvator").getAsString());
                                }
                                hashMap.put("memberId", obj.get("memberId").getAsString());
                                hashMap.put("isActive", obj.get("isActive").getAsString());
                                hashMap.put("earnedPoints", obj.get("earnedPoints").getAsString());
                                hashMap.put("onGoingCount", obj.get("onGoingCount").getAsString());

                                memberArrayList.add(hashMap);

                            }
                        }

                        // Called even when the member array is empty, in which case
                        // memberArrayList keeps its previous value, null on the first load.
                        callApi();

                    } else {
                        hideLoading();
                        Toast.makeText(getApplicationContext(), jsonObject.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    hideLoading();
                    Toast.makeText(getApplicationContext(), "Server isn't responding, please try again..!", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideLoading();
                Log.e("result", t.toString());
            }
        });

    }


    /**
     * Builds one of two full-screen popups from the completion response. The full-completion
     * layout is used when tTotalDay equals taskCurrentDay as text (for example "30" and "30");
     * otherwise the daily layout shows progress. Numeric strings must parse: tTotalEarnedPoints
     * and perdayPointes as floats, and tTotalDay, taskCurrentDay and tTotaldayPoints as integers.
     */
    public void confirmPopup(String tName, String tSubTitle, String tTotalDay, String taskCurrentDay, String tTotaldayPoints, String tTotalEarnedPoints, String memberId, String memberAvator, String perdayPointes, String rewardsName, String memberName) {

        // popupWindow holds this activity's last popup, so this dismisses it and keeps at most
        // one on screen.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView;
        if (tTotalDay.equals(taskCurrentDay)) {
            popupView = inflater.inflate(R.layout.task_full_completion_popup, null);
            Button closePopupBtn = popupView.findViewById(R.id.close_popup_btn);
            CircleImageView userImg = popupView.findViewById(R.id.user_img);
            TextView totalPoints = popupView.findViewById(R.id.total_points);
            TextView catName = popupView.findViewById(R.id.sub_cat_name);
            TextView rewards = popupView.findViewById(R.id.rewards_name);
            ImageView bgImg = popupView.findViewById(R.id.cat_bg_popup);
            if (tSubTitle.trim().isEmpty()) {
                catName.setText("Task: " + tName);
            } else {
                catName.setText("Task: " + tName + " - " + tSubTitle);
            }
            rewards.setText(rewardsName);
            // "%.0f" rounds to a whole number in the default locale, so an earned total of "45.6"
            // is shown as "46".
            String tPoint = String.format("%.0f", Float.parseFloat(tTotalEarnedPoints));
            totalPoints.setText(tPoint);

            // Named avatars map to bundled drawables. Anything else is treated as a custom avatar
            // in the default branch.
            switch (memberAvator) {
                case "first_avatar":
                    Glide.with(this)
                            .load("")
                            .placeholder(R.drawable.profile_image1)
                            .into(userImg);
                    break;
                case "second_avatar":
                    Glide.with(this)
                            .load("")
                            .placeholder(R.drawable.profile_img3)
                            .into(userImg);
                    break;
                case "third_avatar":
                    Glide.with(this)
                            .load("")
                            .placeholder(R.drawable.profile_img4)
                            .into(userImg);
                    break;
                case "fourth_avatar":
                    Glide.with(this)
                            .load("")
                            .placeholder(R.drawable.profile_img5)
                            .into(userImg);
                    break;
                case "fifth_avatar":
                    Glide.with(this)
                            .load("")
                            .placeholder(R.drawable.profile_img6)
                            .into(userImg);
                    break;
                case "child_image_one":
                    Glide.with(this)
                            .load("")
                            .placeholder(R.drawable.child_image_one)
                            .into(userImg);
                    break;
                case "child_image_two":
                    Glide.with(this)
                            .load("")
                            .placeholder(R.drawable.child_image_two)
                            .into(userImg);
                    break;
                case "child_image_three":
                    Glide.with(this)
                            .load("")
                            .placeholder(R.drawable.child_image_three)
                            .into(userImg);
                    break;
                case "child_image_four":
                    Glide.with(this)
                            .load("")
                            .placeholder(R.drawable.child_image_four)
                            .into(userImg);
                    break;
                case "child_image_five":
                    Glide.with(this)
                            .load("")
                            .placeholder(R.drawable.child_image_five)
                            .into(userImg);
                    break;
                default:
                    // custom avatars are either a URL or a Base64-encoded image
                    if (URLUtil.isValidUrl(memberAvator)) {
                        Glide.with(this)
                                .load(memberAvator)
                                .placeholder(R.drawable.select_camera)
                                .into(userImg);
                    } else {
                        // Malformed input, on which Base64.decode throws IllegalArgumentException,
                        // and bytes that are not an image (a null bitmap) both leave the avatar
                        // unset.
                        byte[] decodedString;
                        try {
                            decodedString = Base64.decode(memberAvator, Base64.DEFAULT);
                        } catch (IllegalArgumentException e) {
                            break;
                        }
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        if (bitmap != null) {
                            // The scaling is deferred with post until the view has been measured.
                            // Before layout, getWidth and getHeight can be 0, and
                            // createScaledBitmap throws on a zero size.
                            userImg.post(new Runnable() {
                                @Override
                                public void run() {
                                    userImg.setImageBitmap(Bitmap.createScaledBitmap(bitmap, userImg.getWidth(),
                                            userImg.getHeight(), false));
                                }
                            });
                        }
                    }
                    break;
            }

            closePopupBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });
        } else {
            popupView = inflater.inflate(R.layout.new_completion_popup, null);
            TextView earnPointTxt = popupView.findViewById(R.id.earn_points);
            TextView whichDayTxt = popupView.findViewById(R.id.which_day);
            TextView catName = popupView.findViewById(R.id.sub_cat_name);
            TextView remindingDayTxt = popupView.findViewById(R.id.reminding_day);
            TextView remindingPointTxt = popupView.findViewById(R.id.reminding_points);
            CircleImageView userImg = popupView.findViewById(R.id.user_img);
            Button closePopupBtn = popupView.findViewById(R.id.close_popup_btn);
            ImageView bgImg = popupView.findViewById(R.id.cat_bg_popup);
            TextView memberNameTxt = popupView.findViewById(R.id.user_name);
            memberNameTxt.setText(memberName);
            // The per-day points shown are what this completion earned, rounded by "%.0f" as in
            // the full-completion layout.
            String tPoint = String.format("%.0f", Float.parseFloat(perdayPointes));
            earnPointTxt.setText(tPoint);
            whichDayTxt.setText("Day " + taskCurrentDay + " Task !");

            if (tSubTitle.trim().equals("")) {
                catName.setText(tName);
            } else {
                catName.setText(tName + " - " + tSubTitle);
            }

            // Days remaining is total minus current, for example 30 − 12 = "18 Days to go". Both
            // values must be plain integers.
            String remindingDay = String.valueOf(Integer.parseInt(tTotalDay) - Integer.parseInt(taskCurrentDay));
            remindingDayTxt.setText(remindingDay + " Days to go");

            String totalPoint = String.format("%.0f", Float.parseFloat(tTotalEarnedPoints));
            // The earned total is rounded first and then subtracted from the total available
            // points. For example, 300 − "45.4" becomes 300 − 45 = "255 Points to reach". A
            // tTotaldayPoints value with a decimal part would make Integer.parseInt throw.
            String remindingPoints = String.valueOf(Integer.parseInt(tTotaldayPoints) - Integer.parseInt(totalPoint));
            remindingPointTxt.setText(remindingPoints + " Points to reach");

            switch (memberAvator) {
                case "first_avatar":
                    Glide.with(this)
                            .load("")
                            .placeholder(R.drawable.profile_image1)
                            .into(userImg);
                    break;
                case "second_avatar":
                    Glide.with(this)
                            .load("")
                            .placeholder(R.drawable.profile_img3)
                            .into(userImg);
                    break;
                case "third_avatar":
                    Glide.with(this)
                            .load("")
                            .placeholder(R.drawable.profile_img4)
                            .into(userImg);
                    break;
                case "fourth_avatar":
                    Glide.with(this)
                            .load("")
                            .placeholder(R.drawable.profile_img5)
                            .into(userImg);
                    break;
                case "fifth_avatar":
                    Glide.with(this)
                            .load("")
                            .placeholder(R.drawable.profile_img6)
                            .into(userImg);
                    break;
                case "child_image_one":
                    Glide.with(this)
                            .load("")
                            .placeholder(R.drawable.child_image_one)
                            .into(userImg);
                    break;
                case "child_image_two":
                    Glide.with(this)
                            .load("")
                            .placeholder(R.drawable.child_image_two)
                            .into(userImg);
                    break;
                case "child_image_three":
                    Glide.with(this)
                            .load("")
                            .placeholder(R.drawable.child_image_three)
                            .into(userImg);
                    break;
                case "child_image_four":
                    Glide.with(this)
                            .load("")
                            .placeholder(R.drawable.child_image_four)
                            .into(userImg);
                    break;
                case "child_image_five":
                    Glide.with(this)
                            .load("")
                            .placeholder(R.drawable.child_image_five)
                            .into(userImg);
                    break;
                default:
                    // custom avatars are either a URL or a Base64-encoded image
                    if (URLUtil.isValidUrl(memberAvator)) {
                        Glide.with(this)
                                .load(memberAvator)
                                .placeholder(R.drawable.select_camera)
                                .into(userImg);
                    } else {
                        // As in the full-completion branch, bad Base64 or bytes that are not an
                        // image leave the avatar unset.
                        byte[] decodedString;
                        try {
                            decodedString = Base64.decode(memberAvator, Base64.DEFAULT);
                        } catch (IllegalArgumentException e) {
                            break;
                        }
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        if (bitmap != null) {
                            userImg.post(new Runnable() {
                                @Override
                                public void run() {
                                    userImg.setImageBitmap(Bitmap.createScaledBitmap(bitmap, userImg.getWidth(),
                                            userImg.getHeight(), false));
                                }
                            });
                        }
                    }
                    break;
            }

            closePopupBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });

        }

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        boolean focusable = true;
        // The window fills the screen and is focusable, so it takes key input and the back key
        // dismisses it instead of reaching the activity.
        popupWindow = new PopupWindow(popupView, width, height, focusable);

        popupWindow.setAnimationStyle(R.style.CustomDialogAnimation);

        // The popup is shown only while the activity is alive, because the response can arrive
        // after the screen has been finished. The window still replaces popupWindow either way.
        if (!SubCategoryActivity.this.isFinishing()) {
            popupWindow.showAtLocation(expandableListView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Opens the add-task screen for an existing chore chosen in the list, passing the chore's
     * identity and tempFlag "no"; the two add buttons pass "yes" instead. This screen is finished
     * first, like the other add paths.
     */
    public void goToAddTask(String subCategoryName, String chorseType, String chorserName, String chorseTaskId, String chorserSubTitle) {
        Intent intent = new Intent(getApplicationContext(), SubCategoryAddTaskActivity.class);
        intent.putExtra("subCategoryName", subCategoryName);
        intent.putExtra("chorseType", chorseType);
        intent.putExtra("chorserName", chorserName);
        intent.putExtra("chorseTaskId", chorseTaskId);
        intent.putExtra("chorserSubTitle", chorserSubTitle);
        intent.putExtra("tempFlag", "no");
        SubCategoryActivity.this.finish();
        startActivity(intent);
    }

    /**
     * Called on every exit of the member-list and subcategory responses. A successful member-list
     * response leaves the loader up, and callApi hides it.
     */
    private void hideLoading() {
        CommonDialog.dismiss();
    }

    /**
     * Called only from setUI, once per screen creation, before the member list is requested.
     */
    private void showLoading() {
        CommonDialog.getProgressDialog(this, "", false);
    }

    @Override
    public void onBackPressed() {
        SubCategoryActivity.this.finish();
    }
}
