/*
 * Builds the screen for assigning a chore task to a family member, or for editing one when a
 * non-empty "memberId" extra arrives. onCreate copies the launch extras into fields, and setUI
 * wires the views and starts two requests: chorseSetting configures the points seek bar and the
 * reward spinner, and memberList fills the horizontal member row. Dates come back from
 * DateRangeActivity through onActivityResult, and points are captured when the user lifts a finger
 * off the seek bar. The assign button checks the inputs and then sends either addTask, which ends
 * in a summary popup, or editTask, which opens the member's task list. Member choice, category and
 * popup details travel through static fields on ConstantKey, which cancel, back and success paths
 * reset.
 */
package com.ixnoria.fitket.views.choresaddtask;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.adapters.MemberListAdapter;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.ConstantKey;
import com.ixnoria.fitket.common.DateRangePicker;
import com.ixnoria.fitket.common.LibraryHelper;
import com.ixnoria.fitket.common.ObservableScrollView;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.views.choresdatepicker.DateRangeActivity;
import com.ixnoria.fitket.views.choreshome.ChoresHomeActivity;
import com.ixnoria.fitket.views.choresmemberinfo.MemberTaskListActivity;
import com.ixnoria.fitket.views.choressubcategory.SubCategoryActivity;
import com.ramotion.fluidslider.FluidSlider;
import com.xw.repo.BubbleSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds all of its state in instance fields filled by onCreate and by the network callbacks, and
 * handles every clickable view through the single onClick switch below.
 */
public class SubCategoryAddTaskActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView subCategoryName, subTitleCategoryName, dateTxt, cancelTxt, subcategoryTitleTxt, startDateTxt, endDateTxt;
    private EditText rewardCmtEdt;
    private FluidSlider fluidSlider;
    private BubbleSeekBar seekBar;
    private LinearLayout backLinear, otherLinear, calendarLinear, startDateLinear, endDateLinear;
    private LinearLayout customDesignLinear, userLinear, otherDesignLinear;
    private ImageView chorseImg, subBg;
    private RecyclerView assignListRecycler;
    private Spinner spinner;
    private Button assignBtn;
    /**
     * Labels shown in the reward spinner; each settings or reward response replaces the whole
     * list, and the spinner listeners read it back by position.
     */
    private List<String> rewardArraylist;
    /**
     * Reward rows from the reward endpoint, one map per row, stored one index behind
     * rewardArraylist because that list starts with a "Please Select" label.
     */
    private ArrayList<HashMap<String, String>> arrayList;
    /**
     * Server-format dates (yyyy-MM-dd), the inclusive day count, and the seek bar value are kept
     * as strings and parsed only when a request body is built; empty means not yet chosen.
     */
    private String serverStartDateStr = "", serverEndDateStr = "", dayDifference = "", seekBarValue = "", chorseRewardName = "", currentDayDiffStr = "";
    private DateRangePicker dateRangePicker;
    /**
     * Launch extras for a new task; each is defaulted to the empty string in onCreate so later
     * equals calls never meet null.
     */
    private String subCategoryNameIntent = "", fromScreen = "", chorseType = "", chorserName = "", chorseTaskId = "", chorserSubTitle = "", guid = "";
    /**
     * Extras for editing an existing task; a non-empty memberId switches the whole screen into
     * edit mode, and tPerdayPoints and Reward seed the seek bar and spinner.
     */
    private String memberId = "", tId = "", tType = "", tName = "", tSubTitle = "", tStartDate = "", tEndDate = "", tTotalDay = "", taskCurrentDay = "", tPerdayPoints = "", Reward = "";
    /**
     * Filled from the member list response in edit mode and forwarded to MemberTaskListActivity
     * after a successful update.
     */
    private String memberName = "", memberAvator = "";
    /**
     * Values picked in the DateRangePicker dialog in dd-MM-yyyy form, used to reopen that dialog
     * on the same range; tempFlag equal to "no" lifts the task-name check.
     */
    private String subcategoryId = "", calSelectStartDate = "", calSelectEndDate = "",tempFlag = "";
    private PopupWindow popupWindow;
    private static Date mDate1, mDate2;
    /**
     * Parsed copies of the DateRangePicker selection, read back when the dialog is reopened in add
     * mode.
     */
    private Date setSelectStartDate, setSelectEndDate;
    private ProgressDialog pDialog;
    /**
     * Start and end of the task being edited, set when the settings response fills in the edit
     * form.
     */
    private Date startDateSet, endDateSet;
    private ObservableScrollView scrollView;
    private EditText taskTitleTxt, subcatTitleTxt;

    /**
     * Reads every launch extra before the views are wired, because setUI immediately starts
     * requests whose callbacks depend on memberId, Reward and tPerdayPoints.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category_add_task);
        Intent intent = getIntent();
        if (intent != null) {

            // Each getStringExtra is called twice: once for the null test and once for the value,
            // turning a missing extra into "".
            fromScreen = intent.getStringExtra("From") == null ? "" : intent.getStringExtra("From");
            tempFlag = intent.getStringExtra("tempFlag") == null ? "" : intent.getStringExtra("tempFlag");
            subCategoryNameIntent = intent.getStringExtra("subCategoryName") == null ? "" : intent.getStringExtra("subCategoryName");
            chorseType = intent.getStringExtra("chorseType") == null ? "" : intent.getStringExtra("chorseType");
            chorserName = intent.getStringExtra("chorserName") == null ? "" : intent.getStringExtra("chorserName");
            chorseTaskId = intent.getStringExtra("chorseTaskId") == null ? "" : intent.getStringExtra("chorseTaskId");
            chorserSubTitle = intent.getStringExtra("chorserSubTitle") == null ? "" : intent.getStringExtra("chorserSubTitle");
            subcategoryId = intent.getStringExtra("subcategoryId") == null ? "" : intent.getStringExtra("subcategoryId");
            guid = intent.getStringExtra("guid") == null ? "" : intent.getStringExtra("guid");

            tId = intent.getStringExtra("tId") == null ? "" : intent.getStringExtra("tId");
            memberId = intent.getStringExtra("memberId") == null ? "" : intent.getStringExtra("memberId");
            tType = intent.getStringExtra("tType") == null ? "" : intent.getStringExtra("tType");
            // In edit mode the member is fixed up front in ConstantKey.memberIdTask, which
            // satisfies the member check in onClick, and the task's own title and subtitle replace
            // the names passed for a new task.
            if (!memberId.equals("")) {
                ConstantKey.memberIdTask = memberId;
                tName = intent.getStringExtra("tName") == null ? "" : intent.getStringExtra("tName");
                tSubTitle = intent.getStringExtra("tSubTitle") == null ? "" : intent.getStringExtra("tSubTitle");
                chorserName = tName;
                chorserSubTitle = tSubTitle;
            }
            tStartDate = intent.getStringExtra("tStartDate") == null ? "" : intent.getStringExtra("tStartDate");
            tEndDate = intent.getStringExtra("tEndDate") == null ? "" : intent.getStringExtra("tEndDate");
            tTotalDay = intent.getStringExtra("tTotalDay") == null ? "" : intent.getStringExtra("tTotalDay");
            taskCurrentDay = intent.getStringExtra("taskCurrentDay") == null ? "" : intent.getStringExtra("taskCurrentDay");
            tPerdayPoints = intent.getStringExtra("tPerdayPoints") == null ? "" : intent.getStringExtra("tPerdayPoints");
            Reward = intent.getStringExtra("Reward") == null ? "" : intent.getStringExtra("Reward");
        }
        setUI();
    }

    /**
     * Looks up the views, registers this activity as click listener, picks the layout variant and
     * starts the two loading requests; the seek bar listener and category images are set up last.
     */
    private void setUI() {
        fluidSlider = findViewById(R.id.fluidSlider);
        customDesignLinear = findViewById(R.id.custom_design_linear);
        taskTitleTxt = findViewById(R.id.task_title_txt);
        subcatTitleTxt = findViewById(R.id.subcat_title_txt);

        otherDesignLinear = findViewById(R.id.other_design_linear);
        subTitleCategoryName = findViewById(R.id.sub_title_category_name);
        startDateTxt = findViewById(R.id.start_date_txt);
        endDateTxt = findViewById(R.id.end_date_txt);
        startDateLinear = findViewById(R.id.start_date_linear);
        endDateLinear = findViewById(R.id.end_date_linear);

        scrollView = findViewById(R.id.scroll_view);
        startDateLinear.setOnClickListener(this);
        endDateLinear.setOnClickListener(this);

        backLinear = findViewById(R.id.back_linear);
        chorseImg = findViewById(R.id.chorse_img);
        subBg = findViewById(R.id.sub_bg);
        cancelTxt = findViewById(R.id.cancel_txt);
        subcategoryTitleTxt = findViewById(R.id.subcategory_title_txt);
        subCategoryName = findViewById(R.id.sub_category_name);
        assignListRecycler = findViewById(R.id.assign_list_recycler);
        dateTxt = findViewById(R.id.date_txt);
        seekBar = findViewById(R.id.seekbar);
        spinner = findViewById(R.id.spinner);
        assignBtn = findViewById(R.id.assign_btn);

        cancelTxt.setOnClickListener(this);
        assignBtn.setOnClickListener(this);

        dateTxt.setOnClickListener(this);
        backLinear.setOnClickListener(this);

        otherLinear = findViewById(R.id.other_linear);
        rewardCmtEdt = findViewById(R.id.reward_cmt_edt);
        userLinear = findViewById(R.id.user_linear);
        calendarLinear = findViewById(R.id.calendar_linear);
        calendarLinear.setOnClickListener(this);

        // The static flag chooses between the editable custom-task layout and the fixed one; only
        // the exact string "yes" shows the custom form.
        if (ConstantKey.showCustomTask.equals("yes")) {
            customDesignLinear.setVisibility(View.VISIBLE);
            otherDesignLinear.setVisibility(View.GONE);
        } else {
            customDesignLinear.setVisibility(View.GONE);
            otherDesignLinear.setVisibility(View.VISIBLE);
        }
        // Both requests run under one loading dialog; the member list callback dismisses it, while
        // the settings callback never touches the dialog.
        if (LibraryHelper.isNetworkAvailable(getApplicationContext())) {
            showLoading();
            callSpinnerApiOld();
            callMemberListApi();
        } else {
            Toast.makeText(getApplicationContext(), ConstantKey.networkFailureMsg, Toast.LENGTH_LONG).show();
        }
        // Every scroll of the container re-syncs the seek bar's floating bubble so it stays over
        // the thumb.
        scrollView.setOnScrollChangedListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
                seekBar.correctOffsetWhenContainerOnScrolling();
            }
        });

        seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            // seekBarValue is only written when the user releases the thumb; setProgress calls
            // made by code do not change it, so in edit mode it stays "" until the user drags, and
            // the stored per-day points are used instead.
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                seekBarValue = String.valueOf(progress);
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });

        // Header icon and background depend on the category code
        switch (ConstantKey.categoryCode) {
            case "10":
                // Loading an empty string model never produces an image, so the placeholder
                // drawable is what stays shown; a code matching no case leaves both images as the
                // layout defines them.
                Glide.with(this).load("").placeholder(R.drawable.wellness_sub_icon).into(chorseImg);
                Glide.with(this).load("").placeholder(R.drawable.wellness_sub_bg).into(subBg);
                break;
            case "20":
                Glide.with(this).load("").placeholder(R.drawable.healthy_sub_icon).into(chorseImg);
                Glide.with(this).load("").placeholder(R.drawable.healthy_sub_bg).into(subBg);
                break;
            case "30":
                Glide.with(this).load("").placeholder(R.drawable.home_chores_sub_icon).into(chorseImg);
                Glide.with(this).load("").placeholder(R.drawable.home_sub_bg).into(subBg);
                break;
            case "40":
                Glide.with(this).load("").placeholder(R.drawable.custom_sub_icon).into(chorseImg);
                Glide.with(this).load("").placeholder(R.drawable.custom_sub_bg).into(subBg);
                break;
        }
    }

    /**
     * Fetches the members for ConstantKey.guid and builds the list handed to MemberListAdapter,
     * with "select" set to "yes" or "no" on each entry.
     */
    private void callMemberListApi() {
        CricFitService.getInstance().memberList(ConstantKey.guid).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // The body is cast straight to JsonObject; a null body only hides the loading
                // dialog, and a body of another JSON type would throw ClassCastException here.
                JsonObject jsonObject = (JsonObject) response.body();
                if (jsonObject == null) {
                    hideLoading();
                    return;
                }
                Log.d("result", jsonObject.toString());
                // A status other than "200", or an empty data array, hides the dialog and toasts
                // the server's message without building any list.
                if (jsonObject.get("status").getAsString().equals("200")) {
                    JsonArray data = jsonObject.getAsJsonArray("data");
                    if (data.size() > 0) {
                        ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            JsonObject dataObj = data.get(i).getAsJsonObject();
                            // The entry for the signed-in user shows the locally stored name and
                            // image rather than the values the server sent.
                            if (ConstantKey.guid.equals(dataObj.get("memberId").getAsString())) {
                                hashMap.put("memberName", ConstantKey.userName);
                                hashMap.put("memberAvator", ConstantKey.userImage);
                            } else {
                                hashMap.put("memberName", dataObj.get("memberName").getAsString());
                                hashMap.put("memberAvator", dataObj.get("memberAvator").getAsString());
                            }
                            hashMap.put("memberId", dataObj.get("memberId").getAsString());
                            hashMap.put("isActive", dataObj.get("isActive").getAsString());
                            // In add mode every member is listed, and only a single-member
                            // household gets its one entry preselected and copied into the
                            // ConstantKey popup fields; with two or more, nothing is preselected
                            // and memberIdTask stays as it was.
                            if (memberId.equals("")) {
                                if (data.size() == 1) {
                                    hashMap.put("select", "yes");
                                    if (ConstantKey.guid.equals(dataObj.get("memberId").getAsString())) {
                                        ConstantKey.memberIdTask = dataObj.get("memberId").getAsString();
                                        ConstantKey.popupUserName = ConstantKey.userName;
                                        ConstantKey.popupUserAvatar = ConstantKey.userImage;
                                    } else {
                                        ConstantKey.memberIdTask = dataObj.get("memberId").getAsString();
                                        ConstantKey.popupUserName = dataObj.get("memberName").getAsString();
                                        ConstantKey.popupUserAvatar = dataObj.get("memberAvator").getAsString();
                                    }
                                } else {
                                    hashMap.put("select", "no");
                                }
                                arrayList.add(hashMap);
                            } else {
                                // In edit mode only the member whose id matches is added, so the
                                // row shows just that member, already selected, and its name and
                                // avatar are kept for the update flow.
                                if (memberId.equals(dataObj.get("memberId").getAsString())) {
                                    memberName = dataObj.get("memberName").getAsString();
                                    memberAvator = dataObj.get("memberAvator").getAsString();
                                    hashMap.put("select", "yes");
                                    arrayList.add(hashMap);
                                }
                            }
                        }
                        // The layout manager and adapter are created fresh on every successful
                        // response, replacing anything shown before.
                        assignListRecycler.setLayoutManager(new LinearLayoutManager(SubCategoryAddTaskActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        MemberListAdapter customProfileAdapter = new MemberListAdapter(SubCategoryAddTaskActivity.this, arrayList);
                        assignListRecycler.setAdapter(customProfileAdapter);

                        hideLoading();
                    } else {
                        hideLoading();
                        Toast.makeText(getApplicationContext(), jsonObject.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    hideLoading();
                    Toast.makeText(getApplicationContext(), jsonObject.get("message").getAsString(), Toast.LENGTH_SHORT).show();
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
     * Builds the spinner from the reward endpoint: index 0 is "Please Select" and every following
     * label matches arrayList at one index lower.
     */
    private void callSpinnerApi() {
        CricFitService.getInstance().reward(ConstantKey.guid).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                JsonObject jsonObject = (JsonObject) response.body();
                if (jsonObject == null) {
                    hideLoading();
                    return;
                }
                Log.d("result", jsonObject.toString());
                if (jsonObject.get("status").getAsString().equals("200")) {
                    JsonArray data = jsonObject.getAsJsonArray("data");
                    arrayList = new ArrayList<>();
                    rewardArraylist = new ArrayList<>();
                    // Because this label sits at position 0, a list with no rewards still yields a
                    // one-item spinner.
                    rewardArraylist.add("Please Select");
                    if (data != null && data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            JsonObject dataObj = data.get(i).getAsJsonObject();
                            hashMap.put("id", dataObj.get("_id").getAsString());
                            hashMap.put("isActive", dataObj.get("isActive").getAsString());
                            hashMap.put("reward", dataObj.get("reward").getAsString());
                            hashMap.put("rewardFrom", dataObj.get("rewardFrom").getAsString());
                            hashMap.put("rewardIcon", dataObj.get("rewardIcon").getAsString());
                            hashMap.put("rewardPoint", dataObj.get("rewardPoint").getAsString());
                            hashMap.put("rewardId", dataObj.get("rewardId").getAsString());
                            hashMap.put("date", dataObj.get("date").getAsString());
                            arrayList.add(hashMap);
                            rewardArraylist.add(dataObj.get("reward").getAsString());
                        }
                    }
                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(SubCategoryAddTaskActivity.this, android.R.layout.simple_spinner_item, rewardArraylist);
                    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner.setAdapter(spinnerArrayAdapter);
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            // Picking reward position p moves the seek bar to arrayList.get(p -
                            // 1)'s rewardPoint, so position 3 reads row 2; picking "Please Select"
                            // resets the bar to 0.
                            if (position != 0) {
                                chorseRewardName = rewardArraylist.get(position);
                                float value = Float.parseFloat(arrayList.get(position - 1).get("rewardPoint"));
                                seekBar.setProgress(value);
                            } else {
                                seekBar.setProgress(0);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    // In edit mode the stored reward label is searched for; if none matches,
                    // selection stays 0 and "Please Select" is shown, then the stored per-day
                    // points are applied.
                    if (!memberId.equals("")) {
                        int selection = 0;
                        for (int i = 0; i < rewardArraylist.size(); i++) {
                            if (Reward.equals(rewardArraylist.get(i))) {
                                selection = i;
                                break;
                            }
                        }
                        spinner.setSelection(selection);
                        // parseFloat throws NumberFormatException on an empty or non-numeric
                        // tPerdayPoints.
                        float value = Float.parseFloat(tPerdayPoints);
                        seekBar.setProgress(value);
                    }
                    hideLoading();
                } else {
                    hideLoading();
                    Toast.makeText(getApplicationContext(), jsonObject.get("message").getAsString(), Toast.LENGTH_SHORT).show();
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
     * Loads chorse settings, which set the seek bar range and the reward choices, and in edit mode
     * also fills the form from the task extras.
     */
    private void callSpinnerApiOld() {
        CricFitService.getInstance().chorseSetting(ConstantKey.guid).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                JsonObject jsonObject = (JsonObject) response.body();
                // This callback hides no loading dialog on any path, relying on the member list
                // request for that.
                if (jsonObject == null) {
                    return;
                }
                Log.d("result", jsonObject.toString());
                if (jsonObject.get("status").getAsString().equals("200")) {
                    JsonObject data = jsonObject.getAsJsonObject("data");
                    JsonArray chorseSettings = data.getAsJsonArray("chorseSettings");
                    // Each settings entry rebuilds the seek bar range and swaps in a new spinner
                    // adapter, so with several entries the last one decides what is shown.
                    for (int k = 0; k < chorseSettings.size(); k++) {
                        JsonObject chorseSettingObj = chorseSettings.get(k).getAsJsonObject();
                        JsonObject dropdownObj = chorseSettingObj.getAsJsonObject("dropdown");
                        // MinCount and MaxCount are read both as float and as int; only the float
                        // values and stepsCount reach the seek bar builder.
                        float minCountStr = dropdownObj.get("MinCount").getAsFloat();
                        float maxCountStr = dropdownObj.get("MaxCount").getAsFloat();
                        int minCountStrInt = dropdownObj.get("MinCount").getAsInt();
                        int maxCountStrInt = dropdownObj.get("MaxCount").getAsInt();
                        int stepsCountInt = dropdownObj.get("stepsCount").getAsInt();
                        JsonArray reward = chorseSettingObj.getAsJsonArray("reward");
                        Log.d("result", reward.toString());
                        // build() applies the new minimum, maximum and number of sections to the
                        // bar, e.g. MinCount 0, MaxCount 10 and stepsCount 5 give a 0 to 10 bar
                        // split into five sections.
                        seekBar.getConfigBuilder()
                                .min(minCountStr)
                                .max(maxCountStr)
                                .sectionCount(stepsCountInt)
                                .build();
                        rewardArraylist = new ArrayList<>();
                        for (int i = 0; i < reward.size(); i++) {
                            rewardArraylist.add(reward.get(i).getAsString());
                        }
                        Log.d("result", rewardArraylist.toString());
                        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(SubCategoryAddTaskActivity.this, android.R.layout.simple_spinner_item, rewardArraylist);
                        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner.setAdapter(spinnerArrayAdapter);
                        // Unlike the reward endpoint's spinner, here every position is a real
                        // reward label, with no "Please Select" offset.
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                chorseRewardName = rewardArraylist.get(position);

                                // Choosing "others" or "custom", in any letter case, reveals the
                                // free-text reward box; any other choice hides it and clears its
                                // text so a stale entry is not sent.
                                if (chorseRewardName.toLowerCase().equals("others") || chorseRewardName.toLowerCase().equals("custom")) {
                                    otherLinear.setVisibility(View.VISIBLE);
                                } else {
                                    otherLinear.setVisibility(View.GONE);
                                    rewardCmtEdt.setText("");
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                    }

                    // Edit mode fills the title, date range, day counts, points and reward from
                    // the launch extras and relabels the screen.
                    if (!memberId.equals("")) {
                        if ((chorserSubTitle.trim().equals(""))) {
                            subTitleCategoryName.setVisibility(View.GONE);
                        } else {
                            subTitleCategoryName.setVisibility(View.VISIBLE);
                            subTitleCategoryName.setText(chorserSubTitle);
                        }
                        subCategoryName.setText(chorserName);
                        // tStartDate and tEndDate arrive as yyyy-MM-dd; the range is shown as "MMM
                        // dd, yyyy - MMM dd, yyyy" and stored again as US-locale yyyy-MM-dd for
                        // the server.
                        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat simpleDate2 = new SimpleDateFormat("MMM dd, yyyy");
                        SimpleDateFormat srvDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        SimpleDateFormat newDate = new SimpleDateFormat("dd-MM-yyyy");
                        Date date1 = null;
                        try {
                            date1 = simpleDate.parse(tStartDate);
                            Date date2 = simpleDate.parse(tEndDate);
                            String start = simpleDate2.format(date1);
                            String end = simpleDate2.format(date2);
                            dateTxt.setText(start + " - " + end);
                            startDateSet = date1;
                            endDateSet = date2;
                            serverStartDateStr = srvDate.format(date1);
                            serverEndDateStr = srvDate.format(date2);
                            String sStartDate = newDate.format(date1);
                            String sEndDate = newDate.format(date2);

                            // The total day count is inclusive: a start-to-end gap of 259,200,000
                            // ms divides to exactly 3 days, then +1 gives 4; rounding means a
                            // 23-hour gap (82,800,000 ms, about 0.96 days) still counts as 1 day,
                            // giving 2.
                            long difference = Math.abs(date1.getTime() - date2.getTime());
                            long Days = Math.round(difference / (double) (24 * 60 * 60 * 1000));
                            // The current day index truncates instead: a start 216,000,000 ms (2.5
                            // days) away gives 2, then +1 gives 3; the absolute value makes a
                            // start in the future count the same way.
                            long Days1 = Math.abs(date1.getTime() - new Date().getTime()) / (24 * 60 * 60 * 1000);
                            Days1 += 1;
                            Days += 1;
                            dayDifference = Long.toString(Days);
                            currentDayDiffStr = Long.toString(Days1);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The stored per-day points move the bar, but seekBarValue stays "" until
                        // the user drags it.
                        float value = Float.parseFloat(tPerdayPoints);
                        seekBar.setProgress(value);
                        int selection = 0;
                        boolean rewardFlag = false;
                        // An exact, case-sensitive match against the spinner labels chooses the
                        // stored reward; selection 0 is the fallback when neither loop finds
                        // anything.
                        for (int i = 0; i < rewardArraylist.size(); i++) {
                            if (Reward.equals(rewardArraylist.get(i))) {
                                rewardFlag = true;
                                selection = i;
                                break;
                            }
                        }
                        // A reward not in the list is shown as free text under "others"/"custom"
                        if (!rewardFlag) {
                            for (int i = 0; i < rewardArraylist.size(); i++) {
                                if ("others".equals(rewardArraylist.get(i).toLowerCase()) || "custom".equals(rewardArraylist.get(i).toLowerCase())) {
                                    selection = i;
                                    break;
                                }
                            }
                        }
                        spinner.setSelection(selection);
                        // The stored reward text is copied into the free-text box only when it was
                        // not a spinner label, pairing with the "others"/"custom" selection chosen
                        // just above.
                        if (!rewardFlag) {
                            rewardCmtEdt.setText(Reward);
                        }
                        assignBtn.setText("Update task");
                        subcategoryTitleTxt.setText("Edit Task");
                    } else {
                        if ((chorserSubTitle.trim().equals(""))) {
                            subTitleCategoryName.setVisibility(View.GONE);
                        } else {
                            subTitleCategoryName.setVisibility(View.VISIBLE);
                            subTitleCategoryName.setText(chorserSubTitle);
                        }
                        subCategoryName.setText(chorserName);
                    }
                } else {
                    // On a non-"200" status only a toast appears; the titles, dates and spinner
                    // are left as they were.
                    Toast.makeText(getApplicationContext(), jsonObject.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("result", t.toString());
            }
        });
    }

    /**
     * Dispatches on the clicked view's id; the assign branch validates in a fixed order and shows
     * a toast for the first failing check only.
     */
    @Override
    public void onClick(View v) {
        LibraryHelper.disableAndEnableButton(v);
        switch (v.getId()) {
            // Cancel clears the static task flags first; in edit mode it just finishes, while in
            // add mode it opens SubCategoryActivity with the category values from ConstantKey and
            // leaves this activity on the stack.
            case R.id.cancel_txt:
                ConstantKey.showCustomTask = "";
                ConstantKey.editFlag = "";
                ConstantKey.memberIdTask = "";
                if (!memberId.trim().equals("")) {
                    finish();
                } else {
                    Intent intent = new Intent(getApplicationContext(), SubCategoryActivity.class);
                    intent.putExtra("subcategoryId", ConstantKey.subcategoryId);
                    intent.putExtra("chorserName", ConstantKey.categoryName);
                    intent.putExtra("catagoryCode", ConstantKey.categoryCode);
                    startActivity(intent);
                }
                break;

            case R.id.back_linear:
                onBackPressed();
                break;
            case R.id.end_date_linear:
                // The end date picker needs a start date already shown, because it uses that date
                // as the earliest selectable day.
                if (!startDateTxt.getText().toString().trim().equals("")) {
                    endDatePicker();

                } else {
                    Toast.makeText(this, "Please select start date", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.start_date_linear:
                break;
            case R.id.user_linear:
                break;
            case R.id.assign_btn:
                // The soft keyboard is hidden first so a following toast or popup is not covered
                // by it.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(taskTitleTxt.getWindowToken(), 0);
                ConstantKey.showCustomTask = "";
                if (memberId.equals("")) {
                    // Add-mode checks run in order: task name (skipped when tempFlag is "no", in
                    // any case), member, date, then points; the first failure toasts and stops.
                    if ((subcatTitleTxt.getText().toString().trim().equals("")) && (!tempFlag.equalsIgnoreCase("no"))) {
                        Toast.makeText(getApplicationContext(), "Please enter task name", Toast.LENGTH_SHORT).show();
                    } else if (ConstantKey.memberIdTask.equals("")) {
                        Toast.makeText(getApplicationContext(), "Please select member", Toast.LENGTH_SHORT).show();

                    } else {
                        if (serverStartDateStr.equals("")) {
                            Toast.makeText(getApplicationContext(), "Please select date", Toast.LENGTH_SHORT).show();
                        } else {

                            // Points pass when stored per-day points exist, or when the user
                            // released the bar on a non-zero value; a released value of "0" counts
                            // as unset.
                            if (tPerdayPoints.equals("") && (seekBarValue.equals("") || seekBarValue.equals("0"))) {
                                Toast.makeText(getApplicationContext(), "Please select the points", Toast.LENGTH_SHORT).show();

                            } else {
                                if (LibraryHelper.isNetworkAvailable(getApplicationContext())) {
                                    showLoading();
                                    callApi();
                                } else {
                                    Toast.makeText(getApplicationContext(), ConstantKey.networkFailureMsg, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                } else {

                    // Edit mode skips the task-name check, because the title comes from the
                    // existing task.
                    if (ConstantKey.memberIdTask.equals("")) {
                        Toast.makeText(getApplicationContext(), "Please select member", Toast.LENGTH_SHORT).show();

                    } else {
                        if (serverStartDateStr.equals("")) {
                            Toast.makeText(getApplicationContext(), "Please select date", Toast.LENGTH_SHORT).show();
                        } else {
                            if (tPerdayPoints.equals("") && (seekBarValue.equals("") || seekBarValue.equals("0"))) {
                                Toast.makeText(getApplicationContext(), "Please select the points", Toast.LENGTH_SHORT).show();

                            } else {
                                // editFlag is reset before the request is sent, whatever the
                                // request's outcome.
                                ConstantKey.editFlag = "";
                                if (LibraryHelper.isNetworkAvailable(getApplicationContext())) {
                                    showLoading();
                                    callUpdateTaskApi();
                                } else {
                                    Toast.makeText(getApplicationContext(), ConstantKey.networkFailureMsg, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                }


                break;
            // Both the date text and the calendar row open DateRangeActivity with the current
            // range, day count, member id and source screen; request code 10 is what
            // onActivityResult matches.
            case R.id.date_txt:
                Intent intent1 = new Intent(getApplicationContext(), DateRangeActivity.class);
                intent1.putExtra("fromDate", serverStartDateStr);
                intent1.putExtra("toDate", serverEndDateStr);
                intent1.putExtra("dayDiff", dayDifference);
                intent1.putExtra("memberId", memberId);
                intent1.putExtra("From", fromScreen);
                startActivityForResult(intent1, 10);
                break;
            case R.id.calendar_linear:
                Intent intent = new Intent(getApplicationContext(), DateRangeActivity.class);
                intent.putExtra("fromDate", serverStartDateStr);
                intent.putExtra("toDate", serverEndDateStr);
                intent.putExtra("dayDiff", dayDifference);
                intent.putExtra("memberId", memberId);
                intent.putExtra("From", fromScreen);
                startActivityForResult(intent, 10);
                break;
        }
    }

    /**
     * Opens a date picker on the date shown in startDateTxt, or on today when it is blank, with
     * past days blocked.
     */
    private void startDatePicker() {
        int conMonth = 0, conDay = 0, conYear = 0;

        // "MM" yields 1 to 12 while DatePickerDialog expects months counted from 0, so the month
        // passed below is conMonth - 1, e.g. "03" becomes 2; a failed parse leaves all three parts
        // at 0.
        if (!startDateTxt.getText().toString().trim().isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
            SimpleDateFormat dateYearFormat = new SimpleDateFormat("yyyy");
            SimpleDateFormat dateMonthFormat = new SimpleDateFormat("MM");
            SimpleDateFormat dateDayFormat = new SimpleDateFormat("dd");
            Date date = null;
            try {
                date = sdf.parse(startDateTxt.getText().toString().trim());
                conYear = Integer.parseInt(dateYearFormat.format(date));
                conMonth = Integer.parseInt(dateMonthFormat.format(date));
                conDay = Integer.parseInt(dateDayFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        DatePickerDialog mDatePickerDialog;
        mDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(Calendar.YEAR, year);
                newDate.set(Calendar.MONTH, monthOfYear);
                newDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat dateToFind = new SimpleDateFormat("MMM dd, yyyy");
                startDateTxt.setText(dateToFind.format(newDate.getTime()));

                if (!endDateTxt.getText().toString().trim().isEmpty()) {
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat inputFormat23 = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        inputFormat.parse(startDateTxt.getText().toString().trim()).after(inputFormat23.parse(endDateTxt.getText().toString().trim()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, startDateTxt.getText().toString().trim().isEmpty() ? Calendar.getInstance().get(Calendar.YEAR) : conYear, startDateTxt.getText().toString().trim().isEmpty() ? Calendar.getInstance().get(Calendar.MONTH) : conMonth - 1, startDateTxt.getText().toString().trim().isEmpty() ? Calendar.getInstance().get(Calendar.DAY_OF_MONTH) : conDay);
        // The minimum is the current moment, so no day before today can be chosen.
        mDatePickerDialog.getDatePicker().setMinDate(new Date().getTime());
        mDatePickerDialog.setTitle("");
        mDatePickerDialog.show();
    }

    /**
     * Mirrors startDatePicker for the end date, but its minimum is the date shown as start instead
     * of today.
     */
    private void endDatePicker() {
        int conMonth = 0, conDay = 0, conYear = 0;

        if (!endDateTxt.getText().toString().trim().isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
            SimpleDateFormat dateYearFormat = new SimpleDateFormat("yyyy");
            SimpleDateFormat dateMonthFormat = new SimpleDateFormat("MM");
            SimpleDateFormat dateDayFormat = new SimpleDateFormat("dd");
            Date date = null;
            try {
                date = sdf.parse(endDateTxt.getText().toString().trim());
                conYear = Integer.parseInt(dateYearFormat.format(date));
                conMonth = Integer.parseInt(dateMonthFormat.format(date));
                conDay = Integer.parseInt(dateDayFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        DatePickerDialog mDatePickerDialog;
        mDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(Calendar.YEAR, year);
                newDate.set(Calendar.MONTH, monthOfYear);
                newDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat dateToFind = new SimpleDateFormat("MMM dd, yyyy");
                endDateTxt.setText(dateToFind.format(newDate.getTime()));
            }
        }, endDateTxt.getText().toString().trim().isEmpty() ? Calendar.getInstance().get(Calendar.YEAR) : conYear, endDateTxt.getText().toString().trim().isEmpty() ? Calendar.getInstance().get(Calendar.MONTH) : conMonth - 1, endDateTxt.getText().toString().trim().isEmpty() ? Calendar.getInstance().get(Calendar.DAY_OF_MONTH) : conDay);
        // startDateTxt is parsed as "MMM dd, yyyy"; onClick calls this only after checking that
        // text is non-empty.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
        Date date = null;
        try {
            date = sdf.parse(startDateTxt.getText().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mDatePickerDialog.getDatePicker().setMinDate(date.getTime());
        mDatePickerDialog.setTitle("");
        mDatePickerDialog.show();
    }

    /**
     * Sends the edited task to editTask; every numeric field is parsed here, so an empty or
     * non-numeric tType, dayDifference, currentDayDiffStr or points value throws
     * NumberFormatException before any request goes out.
     */
    private void callUpdateTaskApi() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("guid", guid);
        jsonObject.addProperty("tId", tId);
        jsonObject.addProperty("memberId", memberId);
        jsonObject.addProperty("chorseType", Integer.parseInt(tType));
        jsonObject.addProperty("chorseName", chorserName);
        jsonObject.addProperty("chorseTitleName", chorserSubTitle);
        jsonObject.addProperty("chorseStartDate", serverStartDateStr);
        jsonObject.addProperty("chorseEndDate", serverEndDateStr);
        jsonObject.addProperty("chorseTotalDay", Integer.parseInt(dayDifference));
        // chorseStartDay carries the day index worked out when the edit form was filled, while
        // callApi always sends 1 for a new task.
        jsonObject.addProperty("chorseStartDay", Integer.parseInt(currentDayDiffStr));
        jsonObject.addProperty("chorseCatagoryId", ConstantKey.categoryCode);
        // The value sent as chorsePerdayPoints is per-day points times the inclusive day count: 5
        // points over 4 days sends 20; an untouched seek bar falls back to the stored
        // tPerdayPoints.
        if (seekBarValue.equals("")) {
            jsonObject.addProperty("chorsePerdayPoints", (Integer.parseInt(tPerdayPoints) * Integer.parseInt(dayDifference)));
        } else {
            jsonObject.addProperty("chorsePerdayPoints", (Integer.parseInt(seekBarValue) * Integer.parseInt(dayDifference)));
        }
        // For "others" or "custom" the free text typed by the user is sent as the reward name; any
        // other choice sends the spinner label itself.
        if (!chorseRewardName.toLowerCase().equals("others") && !chorseRewardName.toLowerCase().equals("custom")) {
            jsonObject.addProperty("chorseRewardName", chorseRewardName);
        } else {
            jsonObject.addProperty("chorseRewardName", rewardCmtEdt.getText().toString().trim());
        }
        CricFitService.getInstance().editTask(jsonObject).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                JsonObject jsonObject = (JsonObject) response.body();
                if (jsonObject == null) {
                    hideLoading();
                    return;
                }
                Log.d("result", String.valueOf(jsonObject));
                // toString() on the status gives its JSON text, so this matches a numeric 200 but
                // not a quoted "200", unlike the getAsString checks elsewhere.
                if (jsonObject.get("status").toString().equals("200")) {
                    // On success the static member choice is cleared and the member's task list
                    // opens with the name and avatar saved from the member list response.
                    ConstantKey.memberIdTask = "";
                    JsonObject dataObject = jsonObject.getAsJsonObject("data");
                    String guid = dataObject.get("guid").getAsString();
                    JsonObject chorsePerdayPoints = dataObject.getAsJsonObject("points");
                    JsonObject chorsePerdayPointsObj = chorsePerdayPoints.getAsJsonObject("$set");
                    Intent i = new Intent(getApplicationContext(), MemberTaskListActivity.class);
                    i.putExtra("memberId", memberId);
                    i.putExtra("memberName", memberName);
                    i.putExtra("memberAvator", memberAvator);
                    startActivity(i);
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
     * Shows the DateRangePicker dialog and, on apply, stores the range in display, server and
     * dd-MM-yyyy forms along with the inclusive day count.
     */
    private void initDateRangePicker() {
        dateRangePicker = new DateRangePicker(this, new DateRangePicker.OnCalenderClickListener() {
            @Override
            public void onDateSelected(String newStartDate, String newEndDate) {
                calSelectStartDate = newStartDate;
                calSelectEndDate = newEndDate;

                SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MM-yyyy");
                SimpleDateFormat simpleDate2 = new SimpleDateFormat("MMM dd, yyyy");
                SimpleDateFormat srvDate = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // The picker reports dates as dd-MM-yyyy; the parsed copies are kept so the
                    // dialog can reopen on the same range.
                    setSelectStartDate = simpleDate.parse(newStartDate);
                    setSelectEndDate = simpleDate.parse(newEndDate);
                    Date date1 = simpleDate.parse(newStartDate);
                    Date date2 = simpleDate.parse(newEndDate);
                    String start = simpleDate2.format(date1);
                    String end = simpleDate2.format(date2);
                    dateTxt.setText(start + " - " + end);
                    serverStartDateStr = srvDate.format(date1);
                    serverEndDateStr = srvDate.format(date2);

                    long difference = Math.abs(date1.getTime() - date2.getTime());
                    // Plain integer division truncates here, so a 23-hour gap counts as 0 days and
                    // becomes 1 after the +1, where the edit-mode load would round it to 1 and
                    // give 2.
                    long Days = difference / (24 * 60 * 60 * 1000);
                    Days += 1;
                    dayDifference = Long.toString(Days);


                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        });

        // The button labels and preset range are applied after show(), on the dialog that is
        // already open.
        dateRangePicker.show();
        dateRangePicker.setBtnPositiveText("apply");
        dateRangePicker.setBtnNegativeText("nope");
        // In edit mode the start can be chosen from today onward, preset to the task's start, and
        // the end lies between the task's start and the stored end date.
        if (!memberId.equals("")) {
            String selectStartdate = "", selectEndDate = "";
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat newDate = new SimpleDateFormat("dd-MM-yyyy");
            Date date1 = null;
            try {
                date1 = simpleDate.parse(tStartDate);
                Date date2 = simpleDate.parse(tEndDate);
                selectStartdate = newDate.format(date1);
                selectEndDate = newDate.format(date2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dateRangePicker.setStartDate(new Date().getTime(), selectStartdate);
            dateRangePicker.setEndDate(date1.getTime(), endDateSet.getTime(), selectEndDate);
        } else {
            // In add mode a previous selection is restored only when the date text is non-empty.
            if (dateTxt.getText().toString().trim().length() > 0) {
                dateRangePicker.setStartDateMin(new Date().getTime(), setSelectStartDate.getTime(), calSelectStartDate);
                dateRangePicker.setEndDate(setSelectStartDate.getTime(), setSelectEndDate.getTime(), calSelectEndDate);
            }
        }
    }

    /**
     * Builds and sends the addTask body from the form and ConstantKey, then shows the summary
     * popup when the server reports "200".
     */
    private void callApi() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("guid", ConstantKey.guid);
        jsonObject.addProperty("chorseType", Integer.parseInt(ConstantKey.landingChorseType));
        jsonObject.addProperty("memberId", ConstantKey.memberIdTask);
        jsonObject.addProperty("chorseCatagoryId", ConstantKey.categoryCode);
        // For category code "40" the name and title come from the editable fields, the typed name
        // taking priority over the launch name; other codes use the names and ids passed in the
        // launch intent.
        if (ConstantKey.categoryCode.equals("40")) {
            if (!subcatTitleTxt.getText().toString().trim().equals("")) {
                jsonObject.addProperty("chorseName", subcatTitleTxt.getText().toString().trim());
            } else {
                jsonObject.addProperty("chorseName", chorserName);
            }
            jsonObject.addProperty("chorseTitleName", taskTitleTxt.getText().toString().trim());
            jsonObject.addProperty("chorseSubCatagoryId", subcategoryId);
        } else {
            jsonObject.addProperty("chorseName", chorserName);
            jsonObject.addProperty("chorseTitleName", chorserSubTitle);
            jsonObject.addProperty("chorseSubCatagoryId", chorseTaskId);
        }
        jsonObject.addProperty("chorseStartDate", serverStartDateStr);
        jsonObject.addProperty("chorseEndDate", serverEndDateStr);
        jsonObject.addProperty("chorseTotalDay", Integer.parseInt(dayDifference));
        // A new task always starts on day 1.
        jsonObject.addProperty("chorseStartDay", 1);
        // Same product as in the update request: released seek bar value times inclusive days,
        // e.g. 3 × 7 sends 21; seekBarValue must hold an integer here or parseInt throws.
        jsonObject.addProperty("chorsePerdayPoints", (Integer.parseInt(seekBarValue) * Integer.parseInt(dayDifference)));
        if (!chorseRewardName.toLowerCase().equals("others") && !chorseRewardName.toLowerCase().equals("custom")) {
            jsonObject.addProperty("chorseRewardName", chorseRewardName);
        } else {
            jsonObject.addProperty("chorseRewardName", rewardCmtEdt.getText().toString().trim());
        }

        CricFitService.getInstance().addTask(jsonObject).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                JsonObject jsonObject = (JsonObject) response.body();
                if (jsonObject == null) {
                    hideLoading();
                    return;
                }
                Log.d("result", jsonObject.toString());
                if (jsonObject.get("status").getAsString().equals("200")) {
                    // Success clears the static member choice before the popup reads the rest of
                    // the ConstantKey popup fields.
                    ConstantKey.memberIdTask = "";
                    JsonObject dataObject = jsonObject.getAsJsonObject("data");
                    String guid = dataObject.get("guid").getAsString();
                    hideLoading();
                    showPopup();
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
     * Fills and shows a full-screen summary of the task just added, using seekBarValue, the
     * reward, the names, the day count, the date text and the avatar values in ConstantKey.
     */
    private void showPopup() {

        // A popup still showing is dismissed before a new one replaces it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        LayoutInflater inflater = (LayoutInflater) SubCategoryAddTaskActivity.this
                .getSystemService(SubCategoryAddTaskActivity.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.new_task_assign_popup, null);
        TextView totalPoints = layout.findViewById(R.id.total_points);
        TextView rewardsSpinner = layout.findViewById(R.id.rewards_spinner);
        TextView popupCatName = layout.findViewById(R.id.sub_cat_name);
        TextView popUpSubCatName = layout.findViewById(R.id.sub_cat_title_name);
        CircleImageView userImg = layout.findViewById(R.id.user_img);
        TextView userName = layout.findViewById(R.id.user_name);
        TextView totalDays = layout.findViewById(R.id.total_days);
        TextView startEndDate = layout.findViewById(R.id.start_end_date);
        Button closePopupBtn = layout.findViewById(R.id.close_popup_btn);
        ImageView catBgImg = layout.findViewById(R.id.cat_bg_popup);

        // This shows the per-day seek bar value as picked, not the product that callApi sent.
        totalPoints.setText(seekBarValue);
        if (chorseRewardName.toLowerCase().equals("others") || chorseRewardName.toLowerCase().equals("custom")) {
            rewardsSpinner.setText("Reward: " + rewardCmtEdt.getText().toString().trim());
        } else {
            rewardsSpinner.setText("Reward: " + chorseRewardName);
        }

        // With no subCategoryName extra, the typed task name is shown alone; for codes other than
        // "40" the extra is split at its first "-", e.g. "Walk - Morning" gives "Walk " and
        // "Morning"; an extra without "-" makes substring throw StringIndexOutOfBoundsException.
        if (subCategoryNameIntent.equals("")) {
            popupCatName.setText(subcatTitleTxt.getText().toString().trim());
            popUpSubCatName.setVisibility(View.GONE);
        } else {
            if (!ConstantKey.categoryCode.equals("40")) {
                String taskName = subCategoryNameIntent.substring(0, subCategoryNameIntent.indexOf("-"));
                String taskTitleName = subCategoryNameIntent.substring(subCategoryNameIntent.indexOf("-") + 2, subCategoryNameIntent.length());
                popUpSubCatName.setText(taskName);
                popupCatName.setText("Task: " + taskTitleName);
            } else {
                popupCatName.setText(subCategoryNameIntent);
                popUpSubCatName.setVisibility(View.GONE);
            }
        }

        userName.setText(ConstantKey.popupUserName);
        totalDays.setText(dayDifference + " Days");
        startEndDate.setText(dateTxt.getText().toString().trim());

        // Fixed avatar keys map to bundled drawables shown through the Glide placeholder; any
        // other value is treated as a custom image.
        switch (ConstantKey.popupUserAvatar) {
            case "first_avatar":
                Glide.with(this).load("").placeholder(R.drawable.profile_image1).into(userImg);
                break;
            case "second_avatar":
                Glide.with(this).load("").placeholder(R.drawable.profile_img3).into(userImg);
                break;
            case "third_avatar":
                Glide.with(this).load("").placeholder(R.drawable.profile_img4).into(userImg);
                break;
            case "fourth_avatar":
                Glide.with(this).load("").placeholder(R.drawable.profile_img5).into(userImg);
                break;
            case "fifth_avatar":
                Glide.with(this).load("").placeholder(R.drawable.profile_img6).into(userImg);
                break;
            case "child_image_one":
                Glide.with(this).load("").placeholder(R.drawable.child_image_one).into(userImg);
                break;
            case "child_image_two":
                Glide.with(this).load("").placeholder(R.drawable.child_image_two).into(userImg);
                break;
            case "child_image_three":
                Glide.with(this).load("").placeholder(R.drawable.child_image_three).into(userImg);
                break;
            case "child_image_four":
                Glide.with(this).load("").placeholder(R.drawable.child_image_four).into(userImg);
                break;
            case "child_image_five":
                Glide.with(this).load("").placeholder(R.drawable.child_image_five).into(userImg);
                break;
            default:
                // Custom avatar is either a URL or a Base64-encoded image
                if (URLUtil.isValidUrl(ConstantKey.popupUserAvatar)) {
                    Glide.with(this).load(ConstantKey.popupUserAvatar).placeholder(R.drawable.select_camera).into(userImg);
                } else {
                    // Input that is not valid Base64 makes Base64.decode throw
                    // IllegalArgumentException, and bytes that are not an image give a null bitmap.
                    // Both leave the view unchanged.
                    byte[] decodedString;
                    try {
                        decodedString = Base64.decode(ConstantKey.popupUserAvatar, Base64.DEFAULT);
                    } catch (IllegalArgumentException e) {
                        break;
                    }
                    Bitmap bmp = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    if (bmp != null) {
                        // The scaled bitmap is built in a posted Runnable, which reads userImg's
                        // width and height later on the UI thread instead of during this method.
                        userImg.post(new Runnable() {
                            public void run() {
                                userImg.setImageBitmap(Bitmap.createScaledBitmap(bmp, userImg.getWidth(), userImg.getHeight(), false));
                            }
                        });
                    }
                }
                break;
        }

        closePopupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the popup leaves for the chores home screen and finishes this one.
                Intent intent = new Intent(getApplicationContext(), ChoresHomeActivity.class);
                intent.putExtra("guid", ConstantKey.guid);
                startActivity(intent);
                finish();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        // Width and height of -1 are MATCH_PARENT, so the popup fills the screen, and true makes
        // it focusable so it takes touches and the back key.
        popupWindow = new PopupWindow(layout, -1, -1, true);
        popupWindow.setAnimationStyle(R.style.CustomDialogAnimation);
        // Once the activity is finishing its window may be gone, so the popup is only shown while
        // the activity is still active.
        if (!isFinishing()) {
            popupWindow.showAtLocation(assignBtn, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Both loading helpers go through the static CommonDialog, so a dismiss closes whichever
     * dialog it currently holds.
     */
    private void hideLoading() {
        CommonDialog.dismiss();
    }

    private void showLoading() {
        CommonDialog.getProgressDialog(this, "", false);
    }

    private void initDateRangePickerNew() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                // DateRangeActivity returns dates in "MMM dd, yyyy" form; they are shown as they
                // arrive, then converted to US-locale yyyy-MM-dd for the add and edit requests; if
                // parsing fails, the fields keep the display form.
                serverStartDateStr = data.getStringExtra("startDate");
                serverEndDateStr = data.getStringExtra("endDate");
                // A missing totalDays extra yields 0, which passes the date check but makes the
                // points product 0.
                long totalDays = data.getLongExtra("totalDays", 0);
                dayDifference = Long.toString(totalDays);
                dateTxt.setText(serverStartDateStr + " - " + serverEndDateStr);

                SimpleDateFormat simpleDate2 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                SimpleDateFormat srvDate2 = new SimpleDateFormat("MMM dd, yyyy");

                try {
                    Date date = srvDate2.parse(serverStartDateStr);
                    Date date1 = srvDate2.parse(serverEndDateStr);
                    serverStartDateStr = simpleDate2.format(date);
                    serverEndDateStr = simpleDate2.format(date1);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        ConstantKey.showCustomTask = "";
        ConstantKey.editFlag = "";
        ConstantKey.memberIdTask = "";
        finish();
    }
}
