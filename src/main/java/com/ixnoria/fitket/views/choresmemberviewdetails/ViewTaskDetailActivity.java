/*
 * Shows the details of one chore task for a member and lets the user edit it, delete it, claim its
 * reward or mark a day as done. onCreate reads the task key and a page flag from the launching
 * intent. setUI binds the views, draws the avatar and starts callApi, which fetches the task,
 * copies its values into the String fields, chooses which action bars are visible and builds the
 * day rows for the list adapter. The edit, claim and delete actions read those copied fields, so
 * they depend on the viewTask response having arrived. dailyCompletionApi, callClaimApi and
 * deleteTaskApi each post to the service and react with a popup, a refresh or a return to the
 * member's task list. All three close the shared loading dialog through hideLoading.
 */
package com.ixnoria.fitket.views.choresmemberviewdetails;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.adapters.TaskDetailListAdapter;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.ConstantKey;
import com.ixnoria.fitket.common.LibraryHelper;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.views.choresaddtask.SubCategoryAddTaskActivity;
import com.ixnoria.fitket.views.choresmemberinfo.MemberTaskListActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewTaskDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout backLinear,bottomLinear,claimLinear, bottomDemo, completeTaskDemo;
    private Button editBtn,deleteBtn,claimBtn,demoBtn;
    private TextView taskCount,rewardsName,pointsTxt,endDate,startDate,taskName,categoryName,totalPointsTxt,taskTxt;
    private RecyclerView taskCompletedRecycler;
    /**
     * Rows handed to TaskDetailListAdapter, each a map of string keys. It is rebuilt from scratch
     * on every successful viewTask response, with one "start" row, one "center" row per day and
     * one "end" row.
     */
    private ArrayList<HashMap<String, String>> arrayList;
    private CircleImageView userProfile;
    /**
     * guid, tId and pageFlag come from the launching intent and key the viewTask request;
     * guidSend, tIdSend and memberId come from the response and are what edit, claim and delete
     * send. The response-derived values stay empty strings until callApi succeeds.
     */
    private String guid = "",tId = "",pageFlag = "",internalCurrentDay = "",guidSend = "",tIdSend = "",memberId= "";
    /**
     * Task values copied from the viewTask response so that the edit button can forward them as
     * extras and the claim button can pass them to claimPopUp.
     */
    private String tType = "",tName = "",tSubTitle = "",tStartDate = "",tEndDate = "",tTotalDay = "";
    private String taskCurrentDay = "",tPerdayPoints = "",Reward = "",tclaimedStatus = "",tTotalEarnedPoints = "";
    /**
     * chorseCatagoryId is written into ConstantKey.categoryCode before editing. fromScreen is
     * forwarded unchanged as the "From" extra to the edit screen.
     */
    private String chorseCatagoryId = "", fromScreen = "";
    /**
     * Each instance of this screen keeps one popup slot. Each method that shows a popup dismisses
     * the current one before replacing it.
     */
    private PopupWindow popupWindow;
    /**
     * Walkthrough overlay shown on the first load of the day list. It has a click listener so that
     * it consumes touches instead of letting them reach the views beneath it.
     */
    private ConstraintLayout viewChoresDemo;

    /**
     * Falls back to an empty "From" value when the extra is absent, so fromScreen is never null.
     * guid, tId and pageFlag are taken as given and may be null if the caller did not set them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_task_detail);
        final Intent intent = getIntent();
        if (intent != null) {
            fromScreen = intent.getStringExtra("From") == null ? "" : intent.getStringExtra("From");
            guid = intent.getStringExtra("guid");
            tId = intent.getStringExtra("tId");
            pageFlag = intent.getStringExtra("pageFlag");
        }
        // All view binding and the first network request happen in setUI, so any field read later
        // assumes setUI has already run.
        setUI();
    }

    /**
     * Binds every view used by the click handlers and callbacks, draws the current member's
     * avatar, and then starts the task request if a network is available.
     */
    private void setUI() {
        viewChoresDemo = findViewById(R.id.view_chores_demo);
        completeTaskDemo = findViewById(R.id.complete_task_demo);
        bottomDemo = findViewById(R.id.bottom_demo);
        demoBtn = findViewById(R.id.demo_btn);
        // The overlay's own id matches no branch in onClick, so tapping it does nothing except
        // block the touch; only demo_btn hides it.
        viewChoresDemo.setOnClickListener(this);
        demoBtn.setOnClickListener(this);
        editBtn = findViewById(R.id.edit_btn);
        deleteBtn = findViewById(R.id.delete_btn);
        editBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        taskTxt = findViewById(R.id.task_txt);
        categoryName = findViewById(R.id.category_name);
        totalPointsTxt = findViewById(R.id.total_points_txt);
        taskName = findViewById(R.id.task_name);
        startDate = findViewById(R.id.start_date);
        endDate = findViewById(R.id.end_date);
        taskCount = findViewById(R.id.task_count);
        rewardsName = findViewById(R.id.rewards_name);
        pointsTxt = findViewById(R.id.points_txt);
        claimBtn = findViewById(R.id.claim_btn);
        claimBtn.setOnClickListener(this);
        claimLinear = findViewById(R.id.claim_linear);
        userProfile = findViewById(R.id.user_profile);
        bottomLinear = findViewById(R.id.bottom);
        taskCompletedRecycler = findViewById(R.id.task_completed_recycler);
        backLinear = findViewById(R.id.back_linear);
        backLinear.setOnClickListener(this);
        // Chooses the avatar source from the global ConstantKey.avatarName. A known name maps to a
        // bundled drawable, a valid URL is loaded by Glide, and any other value is treated as
        // Base64 image data.
        switch (ConstantKey.avatarName){
            case "first_avatar":
                // Loads an empty model, so the bundled placeholder drawable is what ends up on the
                // view; the same pattern is used for every named avatar.
                Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.profile_image1).into(userProfile);
                break;
            case "second_avatar":
                Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.profile_img3).into(userProfile);
                break;
            case "third_avatar":
                Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.profile_img4).into(userProfile);
                break;
            case "fourth_avatar":
                Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.profile_img5).into(userProfile);
                break;
            case "fifth_avatar":
                Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.profile_img6).into(userProfile);
                break;
            case "child_image_one":
                Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.child_image_one).into(userProfile);
                break;
            case "child_image_two":
                Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.child_image_two).into(userProfile);
                break;
            case "child_image_three":
                Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.child_image_three).into(userProfile);
                break;
            case "child_image_four":
                Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.child_image_four).into(userProfile);
                break;
            case "child_image_five":
                Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.child_image_five).into(userProfile);
                break;
            default:
                // URLUtil.isValidUrl only checks the URL's form, so a URL-shaped value goes to
                // Glide here and never reaches the Base64 path.
                if (URLUtil.isValidUrl(ConstantKey.avatarName)){
                    Glide.with(ViewTaskDetailActivity.this).load(ConstantKey.avatarName).placeholder(R.drawable.select_camera).into(userProfile);
                }else {
                    byte[] decodedString;
                    try {
                        decodedString = Base64.decode(ConstantKey.avatarName, Base64.DEFAULT);
                    } catch (IllegalArgumentException e) {
                        // Text that is not valid Base64 leaves the view with whatever image the
                        // layout gave it.
                        break;
                    }
                    // decodeByteArray returns null when the bytes are not a readable image, in
                    // which case the view is left unchanged.
                    final Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    if (bmp != null){
                        // Posting defers the work until after layout, when getWidth and getHeight
                        // report the view's real size. The bitmap is then scaled to exactly fill
                        // the circle view.
                        userProfile.post(new Runnable() {
                            @Override
                            public void run() {
                                userProfile.setImageBitmap(Bitmap.createScaledBitmap(bmp, userProfile.getWidth(), userProfile.getHeight(), false));
                            }
                        });
                    }
                }
                break;
        }
        // Without a network the screen keeps its layout defaults and shows only a toast; nothing
        // retries the request later.
        if (LibraryHelper.isNetworkAvailable(getApplicationContext())){
            showLoading();
            callApi();
        } else {
            Toast.makeText(getApplicationContext(), ConstantKey.networkFailureMsg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Installs a new adapter over arrayList and decides whether to show the walkthrough overlays.
     * It runs on each successful viewTask response that produced at least one row.
     */
    private void setAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        taskCompletedRecycler.setLayoutManager(mLayoutManager);
        TaskDetailListAdapter adapter = new TaskDetailListAdapter(ViewTaskDetailActivity.this, arrayList);
        taskCompletedRecycler.setAdapter(adapter);
        SharedPreferences preferences1 = getApplicationContext().getSharedPreferences("harmoneyChores", MODE_PRIVATE);
        // The flag defaults to false, so the overlays appear when "view_demo" has never been
        // stored under the "harmoneyChores" preferences.
        boolean isFirstRun = preferences1.getBoolean("view_demo", false);

        // Only viewChoresDemo is hidden in the else branch. completeTaskDemo and bottomDemo keep
        // whatever visibility the layout gives them.
        if (!isFirstRun) {
            viewChoresDemo.setVisibility(View.VISIBLE);
            completeTaskDemo.setVisibility(View.VISIBLE);
            bottomDemo.setVisibility(View.VISIBLE);
        } else {
            viewChoresDemo.setVisibility(View.GONE);
        }

        // The flag is written as true on every call, so the overlays are shown on the first
        // adapter setup only, until the app's preferences are cleared. commit writes synchronously
        // on the main thread.
        SharedPreferences.Editor editor = getSharedPreferences("harmoneyChores", MODE_PRIVATE).edit();
        editor.putBoolean("view_demo", true);
        editor.commit();
    }

    /**
     * Dispatches by view id. Each branch reads values that callApi copied from the response, apart
     * from back and demo.
     */
    @Override
    public void onClick(View v) {
        LibraryHelper.disableAndEnableButton(v);
        int id = v.getId();
        if (id == R.id.back_linear) {
            // Returns to the task list for the globally stored member, not the memberId from the
            // response. The same destination is used by onBackPressed.
            Intent intent = new Intent(getApplicationContext(), MemberTaskListActivity.class);
            intent.putExtra("memberId",ConstantKey.memberId);
            finish();
            startActivity(intent);
        } else if (id == R.id.demo_btn) {
            viewChoresDemo.setVisibility(View.GONE);
        } else if (id == R.id.claim_btn) {
            // Passes the response-derived values. claimPopUp returns without showing anything
            // while tTotalEarnedPoints is still empty.
            claimPopUp(guidSend,tIdSend,Reward,tTotalEarnedPoints,tName,tSubTitle);
        } else if (id == R.id.edit_btn) {
            // The edit screen gets its mode and category through the global ConstantKey fields and
            // everything else through intent extras. Both must be set before it starts.
            ConstantKey.editFlag = "yes";
            ConstantKey.categoryCode = chorseCatagoryId;
            Intent intent1 = new Intent(getApplicationContext(), SubCategoryAddTaskActivity.class);
            intent1.putExtra("guid",guidSend);
            intent1.putExtra("tId",tIdSend);
            intent1.putExtra("memberId",memberId);
            intent1.putExtra("tType",tType);
            intent1.putExtra("tName",tName);
            intent1.putExtra("tSubTitle",tSubTitle);
            intent1.putExtra("tStartDate",tStartDate);
            intent1.putExtra("tEndDate",tEndDate);
            intent1.putExtra("tTotalDay",tTotalDay);
            intent1.putExtra("taskCurrentDay",taskCurrentDay);
            intent1.putExtra("tPerdayPoints",tPerdayPoints);
            intent1.putExtra("Reward",Reward);
            intent1.putExtra("From",fromScreen);
            // This screen finishes before the edit screen starts, so it is not kept on the back
            // stack and will be rebuilt from a new intent afterward.
            finish();
            startActivity(intent1);
        } else if (id == R.id.delete_btn) {
            // Deletion happens only after the user confirms in deletePopup.
            deletePopup();
        }
    }

    /**
     * Fetches the task by guid and tId, then fills every display field, the action bar visibility
     * and the day list. dailyCompletionApi also calls it to refresh the screen after a day is
     * marked.
     */
    private void callApi() {
        JsonObject obj = new JsonObject();
        obj.addProperty("guid",guid);
        obj.addProperty("tId",tId);
        CricFitService.getInstance().viewTask(obj).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Retrofit leaves body null for non-2xx responses and for an empty body; both
                // cases only close the loading dialog.
                JsonObject jsonObject = (JsonObject) response.body();
                if (jsonObject == null) {
                    hideLoading();
                    return;
                }
                Log.d("result", jsonObject.toString());
                // getAsString accepts both a JSON number and a JSON string, so the check passes
                // whether the server sends 200 or "200".
                String status = jsonObject.get("status").getAsString();
                if (status.equals("200")) {
                    // The task lives under data.task. Every field read below with getAsString must
                    // be present and non-null, except tSubTitle, which is checked for JSON null.
                    JsonObject jsonObject1 = jsonObject.getAsJsonObject("data").getAsJsonObject("task");
                    guidSend = jsonObject1.get("guid").getAsString();
                    tIdSend = jsonObject1.get("tId").getAsString();
                    memberId = jsonObject1.get("memberId").getAsString();
                    tType = jsonObject1.get("tType").getAsString();
                    tName = jsonObject1.get("tName").getAsString();
                    // A JSON null subtitle becomes an empty string, which later hides the subtitle
                    // views and changes how popup titles are built.
                    tSubTitle = jsonObject1.get("tSubTitle").isJsonNull() ? "" : jsonObject1.get("tSubTitle").getAsString();
                    tStartDate = jsonObject1.get("tStartDate").getAsString();
                    tEndDate = jsonObject1.get("tEndDate").getAsString();
                    tTotalDay = jsonObject1.get("tTotalDay").getAsString();
                    taskCurrentDay = jsonObject1.get("taskCurrentDay").getAsString();
                    tPerdayPoints = jsonObject1.get("tPerdayPoints").getAsString();
                    Reward = jsonObject1.get("Reward").getAsString();
                    tclaimedStatus = jsonObject1.get("tclaimedStatus").getAsString();
                    tTotalEarnedPoints = jsonObject1.get("tTotalEarnedPoints").getAsString();
                    chorseCatagoryId = jsonObject1.get("chorseCatagoryId").getAsString();
                    // An upcoming or ongoing task shows the edit/delete bar and hides the claim
                    // row. A completed task hides the edit/delete bar, and its claim row stays in
                    // its layout state unless the task is already claimed.
                    if (pageFlag.equals("upcoming")){
                        claimLinear.setVisibility(View.GONE);
                        bottomLinear.setVisibility(View.VISIBLE);
                    } else if (pageFlag.equals("complete")){
                        bottomLinear.setVisibility(View.GONE);
                        // Taken together, the two tests hide the claim row only when
                        // tclaimedStatus is exactly "1".
                        if (!tclaimedStatus.equals("0") && tclaimedStatus.equals("1")) {
                            claimLinear.setVisibility(View.GONE);
                        }
                    }
                    else if (pageFlag.equals("ongoing")){
                        claimLinear.setVisibility(View.GONE);
                        bottomLinear.setVisibility(View.VISIBLE);
                    }
                    // The heading shows tName. tTotaldayPoints is displayed here but not stored in
                    // a field.
                    categoryName.setText(jsonObject1.get("tName").getAsString());
                    totalPointsTxt.setText(jsonObject1.get("tTotaldayPoints").getAsString());

                    // An empty or blank subtitle hides both the subtitle label and its value.
                    if (tSubTitle.trim().equals("")){
                        taskName.setVisibility(View.GONE);
                        taskTxt.setVisibility(View.GONE);
                    } else{
                        taskTxt.setVisibility(View.VISIBLE);
                        taskName.setVisibility(View.VISIBLE);
                        taskName.setText(tSubTitle);
                    }
                    // Converts the server's year-month-day dates into a display form with an
                    // abbreviated month name, a two-digit day and the year. The month name follows
                    // the device's default locale.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat sdf1 = new SimpleDateFormat("MMM dd, yyyy");
                    SimpleDateFormat sdf2 = new SimpleDateFormat("MMM dd, yyyy");

                    String inputv1 = jsonObject1.get("tStartDate").getAsString();
                    String inputv2 = jsonObject1.get("tEndDate").getAsString();
                    Date vd1 = null;
                    Date vd2 = null;
                    try {
                        vd1 = sdf.parse(inputv1);
                        vd2 = sdf.parse(inputv2);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String output1 = sdf1.format(vd1);
                    String output2 = sdf2.format(vd2);

                    startDate.setText(output1);
                    endDate.setText(output2);
                    // Shows completed days over total days; for example, 2 of 7 days done gives
                    // "2/7 Day(s)".
                    String txt = jsonObject1.get("tTotalCompletedDay").getAsString() + "/" + jsonObject1.get("tTotalDay").getAsString();
                    taskCount.setText(txt + " Day(s)");
                    rewardsName.setText(jsonObject1.get("Reward").getAsString());
                    // Values longer than six characters are cut to their first five. For example,
                    // "12345.67" has 8 characters and shows "12345", while a 6-character "1234.5"
                    // is shown whole.
                    if (jsonObject1.get("tTotalEarnedPoints").getAsString().length() > 6){
                        pointsTxt.setText(jsonObject1.get("tTotalEarnedPoints").getAsString().substring(0,5));
                    } else {
                        pointsTxt.setText(jsonObject1.get("tTotalEarnedPoints").getAsString());
                    }
                    // The list always gets a fresh ArrayList here, so rows from an earlier load
                    // are discarded.
                    JsonArray jsonArray = jsonObject1.getAsJsonArray("taskList");
                    arrayList = new ArrayList<>();
                    boolean appendFirstItem = true;
                    for(int i=0;i<jsonArray.size();i++){
                        // The "start" row is added just before the first day row. An empty
                        // taskList therefore produces no rows at all.
                        if (appendFirstItem) {
                            HashMap<String, String> m = new HashMap<>();
                            m.put("tdate", "");
                            m.put("tCurrentDay", "");
                            m.put("tTodayStatus", "");
                            m.put("tLastUpdatedDateTime", "");
                            m.put("layout", "start");
                            m.put("points", "");
                            m.put("tId","");
                            m.put("guid","");
                            arrayList.add(m);
                            appendFirstItem = false;
                        }
                        HashMap<String, String> m = new HashMap<>();
                        JsonObject object = jsonArray.get(i).getAsJsonObject();
                        m.put("tdate",object.get("tdate").getAsString());
                        m.put("tCurrentDay",object.get("tCurrentDay").getAsString());
                        m.put("tLastUpdatedDateTime", object.get("tLastUpdatedDateTime").getAsString());
                        m.put("layout", "center");
                        // Each day row carries the task's own guid and tId, not values from the
                        // day entry.
                        m.put("guid",jsonObject1.get("guid").getAsString());
                        m.put("tId",jsonObject1.get("tId").getAsString());
                        m.put("points",object.get("tPoints").getAsString());
                        // Today's date is formatted and then parsed back, so it becomes midnight
                        // of today. Any day entry dated today is therefore not counted as
                        // "before".
                        String mdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                        try {
                            // Past days that were never completed are shown with status "2"
                            if (new SimpleDateFormat("yyyy-MM-dd").parse(object.get("tdate").getAsString()).before(new SimpleDateFormat("yyyy-MM-dd").parse(mdf))){
                                if (object.get("tCurrentDayStatus").getAsString().equals("0")){
                                    m.put("tTodayStatus", "2");
                                } else {
                                    m.put("tTodayStatus",object.get("tCurrentDayStatus").getAsString());
                                }
                            } else {
                                // Today and future days keep the server's status unchanged, so a
                                // pending "0" stays "0".
                                m.put("tTodayStatus",object.get("tCurrentDayStatus").getAsString());
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        arrayList.add(m);
                    }
                    // Closing sentinel row. For example, three day entries yield five rows: start,
                    // three center rows and end.
                    if (arrayList.size() > 0){
                        HashMap<String, String> m = new HashMap<>();
                        m.put("tdate", "");
                        m.put("tCurrentDay", "");
                        m.put("tTodayStatus", "");
                        m.put("tLastUpdatedDateTime", "");
                        m.put("layout", "end");
                        m.put("points", "");
                        m.put("tId","");
                        m.put("guid","");
                        arrayList.add(m);
                    }
                    // With no day entries, setAdapter is skipped, so the recycler keeps any
                    // earlier adapter and the demo overlays are not evaluated.
                    if (arrayList != null && arrayList.size() > 0){
                        setAdapter();
                    }
                    // This also closes the loading dialog that dailyCompletionApi opened before it
                    // triggered this refresh.
                    hideLoading();
                } else {
                    hideLoading();
                    // A non-200 status expects a "message" string in the response and shows it as
                    // a toast.
                    Toast.makeText(getApplicationContext(), jsonObject.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Network or conversion failures are only logged; the screen keeps what it showed
                // before.
                hideLoading();
                Log.e("result", t.toString());
            }
        });
    }

    /**
     * Marks one day of the task with the given status and, on success, refreshes the screen and
     * shows a completion popup. It opens the loading dialog itself, unlike the other request
     * methods, whose loading is opened by their confirm handlers.
     */
    public void dailyCompletionApi(String guid, String tId, String startDate, String CurrentDay, String tTodayStatus) {
        showLoading();
        String dateCount = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date Date1 = simpleDateFormat.parse(startDate);
            Date Date2 = new Date();
            long difference =  Math.abs(Date1.getTime() - Date2.getTime());
            long differenceDates = difference / (24 * 60 * 60 * 1000);
            dateCount = Long.toString(differenceDates + 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Only guid, tId, the day number and the status are sent.
        JsonObject obj = new JsonObject();
        obj.addProperty("guid",guid);
        obj.addProperty("tId",tId);
        obj.addProperty("taskDay",CurrentDay);
        obj.addProperty("tTodayStatus",tTodayStatus);

        internalCurrentDay = CurrentDay;
        CricFitService.getInstance().dailyCompletion(obj).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                JsonObject jsonObject = (JsonObject) response.body();
                if (jsonObject == null) {
                    hideLoading();
                    return;
                }
                Log.d("result", jsonObject.toString());
                // toString returns the JSON text, so this branch is taken when the status is the
                // number 200. A quoted string would not equal "200".
                String status = jsonObject.get("status").toString();
                if (status.equals("200")) {
                    String tName = "";
                    String tSubTitle = "";
                    String tTotalDay = "";
                    String taskCurrentDay = "";
                    String tTotaldayPoints = "";
                    String tTotalEarnedPoints = "";
                    String memberId = "";
                    String tPerdayPoints = "";
                    String Reward = "";

                    // Each element overwrites the locals, so when several entries are returned the
                    // popup uses the last one. With an empty array, all values stay empty strings.
                    JsonArray jsonArray = jsonObject.getAsJsonArray("data");
                    for(int i=0;i<jsonArray.size();i++){
                        JsonObject object = jsonArray.get(i).getAsJsonObject();
                        tName = object.get("tName").getAsString();
                        tSubTitle = object.get("tSubTitle").isJsonNull() ? "" : object.get("tSubTitle").getAsString();
                        tTotalDay = object.get("tTotalDay").getAsString();
                        taskCurrentDay = object.get("taskCurrentDay").getAsString();
                        tTotaldayPoints = object.get("tTotaldayPoints").getAsString();
                        tTotalEarnedPoints = object.get("tTotalEarnedPoints").getAsString();
                        memberId = object.get("memberId").getAsString();
                        tPerdayPoints = object.get("tPerdayPoints").getAsString();
                        Reward = object.get("Reward").getAsString();
                    }
                    // The refresh runs asynchronously, so the popup appears first. The loading
                    // dialog stays open until callApi's response closes it, because this branch
                    // never calls hideLoading.
                    callApi();
                    confirmPopup(tName,tSubTitle,tTotalDay,taskCurrentDay,tTotaldayPoints,tTotalEarnedPoints,memberId
                            ,ConstantKey.avatarName,tPerdayPoints,Reward);
                } else {
                    hideLoading();
                    Toast.makeText(getApplicationContext(), jsonObject.get("message").getAsString(), Toast.LENGTH_SHORT).show();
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
     * Removes the task and, on success, reopens the member task list for the given member. The
     * loading dialog is opened by deletePopup before this is called.
     */
    public void deleteTaskApi(String guid,String tId,String memberId) {
        JsonObject obj = new JsonObject();
        obj.addProperty("guid",guid);
        obj.addProperty("tId",tId);
        obj.addProperty("memberId",memberId);
        CricFitService.getInstance().removeTask(obj).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                JsonObject jsonObject = (JsonObject) response.body();
                if (jsonObject == null) {
                    hideLoading();
                    return;
                }
                Log.d("result", jsonObject.toString());
                // The same JSON-text comparison as in dailyCompletionApi applies here: a numeric
                // 200 counts as success.
                if (jsonObject.get("status").toString().equals("200")) {
                    // Uses the memberId parameter, which deletePopup fills from the response,
                    // unlike the back actions, which use ConstantKey.memberId.
                    Intent intent = new Intent(getApplicationContext(), MemberTaskListActivity.class);
                    intent.putExtra("memberId",memberId);
                    startActivity(intent);
                    finish();
                    hideLoading();
                } else {
                    hideLoading();
                    Toast.makeText(getApplicationContext(), jsonObject.get("message").getAsString(), Toast.LENGTH_SHORT).show();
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
     * Sends the claim for the task. On success it shows the congratulation popup using the values
     * captured when the claim dialog was confirmed, not values re-read from the response.
     */
    private void callClaimApi(final String guid, String tId, final String rewards, final String earnedPoints,
                              final String tName, final String tSubTitle){
        JsonObject obj = new JsonObject();
        obj.addProperty("guid",guid);
        obj.addProperty("tId",tId);
        CricFitService.getInstance().claimReward(obj).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                JsonObject jsonObject = (JsonObject) response.body();
                if (jsonObject == null) {
                    hideLoading();
                    return;
                }
                Log.d("result", jsonObject.toString());
                if (jsonObject.get("status").toString().equals("200")) {
                    // The response body is checked only for status; the popup text comes from the
                    // captured arguments.
                    showNewClaimPopup(rewards,tName,tSubTitle,earnedPoints);
                    hideLoading();
                } else {
                    hideLoading();
                    Toast.makeText(getApplicationContext(), jsonObject.get("message").getAsString(), Toast.LENGTH_SHORT).show();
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
     * Any earlier popup is dismissed first, since the field holds only one.
     */
    private void showNewClaimPopup(String rewards, String tName, String tSubTitle, String tTotalEarnedPoints) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // Inflated with a null parent, so the popup view's root takes no layout parameters from a
        // container; its size comes from the PopupWindow constructor.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(getBaseContext().LAYOUT_INFLATER_SERVICE);
        final View popupView = layoutInflater.inflate(R.layout.new_congrats_popup, null);
        CircleImageView userImg = popupView.findViewById(R.id.user_img);
        TextView totalPoints = popupView.findViewById(R.id.total_points);
        TextView subCatName = popupView.findViewById(R.id.sub_cat_name);
        TextView rewardsName = popupView.findViewById(R.id.rewards_name);
        Button closePopup = popupView.findViewById(R.id.close_popup_btn);
        totalPoints.setText(tTotalEarnedPoints);
        // Without a subtitle the line reads "Task: " plus the name; otherwise the name and
        // subtitle are joined with " - ".
        if (tSubTitle.trim().equals("")){
            subCatName.setText("Task: "+tName);
        } else{
            subCatName.setText("Task: "+tName + " - "+ tSubTitle);
        }
        rewardsName.setText(rewards);
        // Closing hides both the edit/delete bar and the claim row, so the claim button is no
        // longer offered on this screen after a successful claim.
        closePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LibraryHelper.disableAndEnableButton(v);
                bottomLinear.setVisibility(View.GONE);
                claimLinear.setVisibility(View.GONE);
                if (popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });
        // Same avatar choice as in setUI, applied to the popup's image view instead of the
        // screen's profile image.
        switch (ConstantKey.avatarName){
            case "first_avatar":
                Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.profile_image1).into(userImg);
                break;
            case "second_avatar":
                Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.profile_img3).into(userImg);
                break;
            case "third_avatar":
                Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.profile_img4).into(userImg);
                break;
            case "fourth_avatar":
                Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.profile_img5).into(userImg);
                break;
            case "fifth_avatar":
                Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.profile_img6).into(userImg);
                break;
            case "child_image_one":
                Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.child_image_one).into(userImg);
                break;
            case "child_image_two":
                Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.child_image_two).into(userImg);
                break;
            case "child_image_three":
                Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.child_image_three).into(userImg);
                break;
            case "child_image_four":
                Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.child_image_four).into(userImg);
                break;
            case "child_image_five":
                Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.child_image_five).into(userImg);
                break;
            default:
                if (URLUtil.isValidUrl(ConstantKey.avatarName)){
                    Glide.with(ViewTaskDetailActivity.this).load(ConstantKey.avatarName).placeholder(R.drawable.select_camera).into(userImg);
                }else {
                    byte[] decodedString;
                    try {
                        decodedString = Base64.decode(ConstantKey.avatarName, Base64.DEFAULT);
                    } catch (IllegalArgumentException e) {
                        break;
                    }
                    final Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    if (bmp != null){
                        userImg.post(new Runnable() {
                            @Override
                            public void run() {
                                userImg.setImageBitmap(Bitmap.createScaledBitmap(bmp, userImg.getWidth(), userImg.getHeight(), false));
                            }
                        });
                    }
                }
                break;
        }
        // A full-screen popup. Passing true makes it focusable, so it takes input and the back key
        // dismisses it.
        popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true );
        popupWindow.setAnimationStyle(R.style.CustomDialogAnimation);
        // Skips showing once the activity is finishing, because its window may already be going
        // away by the time the response arrives.
        if (!ViewTaskDetailActivity.this.isFinishing()){
            popupWindow.showAtLocation(claimBtn, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Asks the user to confirm a reward claim. An empty or blank earnedPoints returns at once,
     * which covers a tap before callApi has filled tTotalEarnedPoints.
     */
    private void claimPopUp(final String guid, String tId, final String rewards, final String earnedPoints,
                            final String tName, final String tSubTitle){
        if (earnedPoints.trim().isEmpty()) {
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable by back or an outside touch, so the dialog closes only through its cancel
        // or confirm rows.
        dialog.setContentView(R.layout.rewards_popup);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView rewardNameTxt = dialog.findViewById(R.id.reward_name_txt);
        TextView rewardsPointsTxt = dialog.findViewById(R.id.rewards_points_txt);

        LinearLayout cancelLinear = dialog.findViewById(R.id.cancel_linear);
        LinearLayout confirmLinear = dialog.findViewById(R.id.confirm_linear);

        rewardNameTxt.setText(rewards);
        // Appends to the layout's existing text. The points are rounded to whole numbers; for
        // example, "120.4" becomes "120 Points?". A non-numeric value makes parseFloat throw
        // NumberFormatException.
        rewardsPointsTxt.append(String.format("%.0f",Float.parseFloat(earnedPoints)) + " Points?");
        cancelLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LibraryHelper.disableAndEnableButton(v);
                dialog.dismiss();
            }
        });

        // The dialog is dismissed whether or not a network is available. The loading dialog opened
        // here is closed by callClaimApi's callbacks.
        confirmLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LibraryHelper.disableAndEnableButton(v);
                if (LibraryHelper.isNetworkAvailable(getApplicationContext())){
                    showLoading();
                    callClaimApi(guid,tId,rewards,earnedPoints,tName,tSubTitle);
                } else {
                    Toast.makeText(getApplicationContext(), ConstantKey.networkFailureMsg, Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Confirmation dialog for deletion. It uses the same non-cancelable setup as the claim dialog.
     */
    private void deletePopup(){
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.delete_popup);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        LinearLayout cancelLinear = dialog.findViewById(R.id.cancel_linear);
        LinearLayout confirmLinear = dialog.findViewById(R.id.confirm_linear);

        cancelLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LibraryHelper.disableAndEnableButton(v);
                dialog.dismiss();
            }
        });

        confirmLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LibraryHelper.disableAndEnableButton(v);
                if (LibraryHelper.isNetworkAvailable(getApplicationContext())){
                    showLoading();
                    // Sends the values copied from the viewTask response, not the intent's guid
                    // and tId.
                    deleteTaskApi(guidSend,tIdSend,memberId);
                } else {
                    Toast.makeText(getApplicationContext(), ConstantKey.networkFailureMsg, Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows the result of marking a day. When the current day equals the total number of days, it
     * shows the full completion layout; otherwise it shows a progress layout with the days and
     * points still remaining.
     */
    public void confirmPopup(String tName, String tSubTitle, String tTotalDay, String taskCurrentDay,
                             String tTotaldayPoints, String tTotalEarnedPoints, String memberId,
                             final String avatarName, String tPerdayPoints, String Reward) {
        // Replaces any popup already showing, since only one is tracked in popupWindow.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        View popupView;
        LayoutInflater layoutInflater = (LayoutInflater) ViewTaskDetailActivity.this.getSystemService(ViewTaskDetailActivity.this.LAYOUT_INFLATER_SERVICE);
        // A plain string comparison. For example, "7" against "7" selects the full completion
        // layout, while "3" against "7" selects the progress layout.
        if(tTotalDay.equals(taskCurrentDay)){
            popupView = layoutInflater.inflate(R.layout.task_full_completion_popup, null);
            Button closePopup = popupView.findViewById(R.id.close_popup_btn);
            final CircleImageView userImg = popupView.findViewById(R.id.user_img);
            TextView totalPoints = popupView.findViewById(R.id.total_points);
            TextView subCatName = popupView.findViewById(R.id.sub_cat_name);
            TextView rewardsName = popupView.findViewById(R.id.rewards_name);
            ImageView imageView = popupView.findViewById(R.id.cat_bg_popup);
            if (tSubTitle.trim().isEmpty()){
                subCatName.setText(tName);
            } else{
                subCatName.setText(tName + " - "+ tSubTitle);
            }
            rewardsName.setText(Reward);
            // Earned points are rounded to a whole number for display; for example, "69.6" shows
            // as "70".
            totalPoints.setText(String.format("%.0f",Float.parseFloat(tTotalEarnedPoints)));
            switch (avatarName){
                case "first_avatar":
                    Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.profile_image1).into(userImg);
                    break;
                case "second_avatar":
                    Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.profile_img3).into(userImg);
                    break;
                case "third_avatar":
                    Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.profile_img4).into(userImg);
                    break;
                case "fourth_avatar":
                    Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.profile_img5).into(userImg);
                    break;
                case "fifth_avatar":
                    Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.profile_img6).into(userImg);
                    break;
                case "child_image_one":
                    Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.child_image_one).into(userImg);
                    break;
                case "child_image_two":
                    Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.child_image_two).into(userImg);
                    break;
                case "child_image_three":
                    Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.child_image_three).into(userImg);
                    break;
                case "child_image_four":
                    Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.child_image_four).into(userImg);
                    break;
                case "child_image_five":
                    Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.child_image_five).into(userImg);
                    break;
                default:
                    if (URLUtil.isValidUrl(avatarName)){
                        Glide.with(ViewTaskDetailActivity.this).load(avatarName).placeholder(R.drawable.select_camera).into(userImg);
                    }else {
                        byte[] decodedString;
                        try {
                            decodedString = Base64.decode(avatarName, Base64.DEFAULT);
                        } catch (IllegalArgumentException e) {
                            break;
                        }
                        final Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        if (bmp != null){
                            userImg.post(new Runnable() {
                                @Override
                                public void run() {
                                    userImg.setImageBitmap(Bitmap.createScaledBitmap(bmp, userImg.getWidth(), userImg.getHeight(), false));
                                }
                            });
                        }
                    }
                    break;
            }
            // Closing the full completion popup also hides the edit/delete bar, because the task
            // has no further days to act on.
            closePopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomLinear.setVisibility(View.GONE);
                    if (popupWindow != null && popupWindow.isShowing()){
                        popupWindow.dismiss();
                    }
                }
            });
        } else {
            popupView = layoutInflater.inflate(R.layout.new_completion_popup, null);
            TextView earnPoints = popupView.findViewById(R.id.earn_points);
            TextView whichDay = popupView.findViewById(R.id.which_day);
            TextView subCatName = popupView.findViewById(R.id.sub_cat_name);
            TextView remindingDay = popupView.findViewById(R.id.reminding_day);
            TextView remindingPoints = popupView.findViewById(R.id.reminding_points);
            final CircleImageView userImg = popupView.findViewById(R.id.user_img);
            Button closePopup = popupView.findViewById(R.id.close_popup_btn);
            ImageView imageView = popupView.findViewById(R.id.cat_bg_popup);
            TextView userName = popupView.findViewById(R.id.user_name);

            // The name comes from the global ConstantKey.memberName, not from the response.
            userName.setText(ConstantKey.memberName);
            // The per-day points are shown rounded; for example, "10.0" shows as "10".
            earnPoints.setText(String.format("%.0f",Float.parseFloat(tPerdayPoints)));
            whichDay.setText("Day "+ taskCurrentDay+ " Task !");
            if (tSubTitle.trim().equals("")){
                subCatName.setText(tName);
            } else{
                subCatName.setText(tName + " - "+tSubTitle);
            }
            // Days left is total minus current; for example, 7 and 3 give "4 Days to go". Both
            // values must be plain integers or parseInt throws.
            remindingDay.setText((Integer.parseInt(tTotalDay) - Integer.parseInt(taskCurrentDay)) + " Days to go");
            String total_points = String.format("%.0f",Float.parseFloat(tTotalEarnedPoints));
            // Earned points are rounded first, then subtracted from the total; for example, a
            // total of "70" and earned "30.0" give "40 Points to reach". tTotaldayPoints must be a
            // plain integer for parseInt.
            remindingPoints.setText((Integer.parseInt(tTotaldayPoints) - Integer.parseInt(total_points)) + " Points to reach");
            switch (avatarName){
                case "first_avatar":
                    Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.profile_image1).into(userImg);
                    break;
                case "second_avatar":
                    Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.profile_img3).into(userImg);
                    break;
                case "third_avatar":
                    Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.profile_img4).into(userImg);
                    break;
                case "fourth_avatar":
                    Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.profile_img5).into(userImg);
                    break;
                case "fifth_avatar":
                    Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.profile_img6).into(userImg);
                    break;
                case "child_image_one":
                    Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.child_image_one).into(userImg);
                    break;
                case "child_image_two":
                    Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.child_image_two).into(userImg);
                    break;
                case "child_image_three":
                    Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.child_image_three).into(userImg);
                    break;
                case "child_image_four":
                    Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.child_image_four).into(userImg);
                    break;
                case "child_image_five":
                    Glide.with(ViewTaskDetailActivity.this).load("").placeholder(R.drawable.child_image_five).into(userImg);
                    break;
                default:
                    if (URLUtil.isValidUrl(avatarName)){
                        Glide.with(ViewTaskDetailActivity.this).load(avatarName).placeholder(R.drawable.select_camera).into(userImg);
                    }else {
                        byte[] decodedString;
                        try {
                            decodedString = Base64.decode(avatarName, Base64.DEFAULT);
                        } catch (IllegalArgumentException e) {
                            break;
                        }
                        final Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        if (bmp != null){
                            userImg.post(new Runnable() {
                                @Override
                                public void run() {
                                    userImg.setImageBitmap(Bitmap.createScaledBitmap(bmp, userImg.getWidth(), userImg.getHeight(), false));
                                }
                            });
                        }
                    }
                    break;
            }
            // The progress popup's close button only dismisses it and leaves the action bars as
            // they are.
            closePopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing()){
                        popupWindow.dismiss();
                    }
                }
            });
        }
        popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true );
        popupWindow.setAnimationStyle(R.style.CustomDialogAnimation);
        if (!ViewTaskDetailActivity.this.isFinishing()){
            // The popup is anchored to the day list, but it fills the screen and is centered
            // either way.
            popupWindow.showAtLocation(taskCompletedRecycler, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Closes the shared progress dialog opened by showLoading. Every request callback calls it on
     * its error paths.
     */
    private void hideLoading() {
        CommonDialog.dismiss();
    }

    /**
     * Dismisses any open popup before the activity goes away, so its window is not leaked past the
     * activity. Clearing the field drops the reference to the popup.
     */
    @Override
    protected void onDestroy() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
        super.onDestroy();
    }

    /**
     * Opens the shared progress dialog with an empty message; the false argument is passed as
     * given.
     */
    private void showLoading() {
        CommonDialog.getProgressDialog(this,"",false);
    }

    /**
     * Back always opens the member task list for the global member and then finishes, rather than
     * returning to whatever screen launched this one.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), MemberTaskListActivity.class);
        intent.putExtra("memberId",ConstantKey.memberId);
        startActivity(intent);
        finish();
    }
}
