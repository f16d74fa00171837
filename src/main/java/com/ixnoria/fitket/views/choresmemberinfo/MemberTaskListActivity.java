/*
 * Shows one member's chores, split into ongoing, completed and upcoming tabs, and handles claiming
 * rewards, marking days done and deleting tasks or the member. onCreate copies server settings
 * from shared preferences and the member id from the intent into ConstantKey statics, then setUI
 * binds the views. Each onResume starts two requests at once: callMemberApi, for the member's
 * points counter and avatar, and callApi, which turns the chores JSON into flat string maps and
 * per-task day rows and gives them to a new ChoresMyAdapter in the ViewPager. The public methods
 * claimApi, dailyCompletionApi, deleteTaskApi and popupCall are not called in this class, so they
 * are entry points for other code; each one confirms or sends a request and then refreshes through
 * callApi or a popup. Most request paths call showLoading before sending and hideLoading in their
 * callbacks, using one shared CommonDialog indicator.
 */
package com.ixnoria.fitket.views.choresmemberinfo;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.adapters.ChoresMyAdapter;
import com.ixnoria.fitket.adapters.CompletedAdapter;
import com.ixnoria.fitket.adapters.OnGoingAdapter;
import com.ixnoria.fitket.adapters.UpComingAdapter;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.ConstantKey;
import com.ixnoria.fitket.common.LibraryHelper;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.views.addmember.AddMemberActivity;
import com.ixnoria.fitket.views.choreshome.ChoresHomeActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for every view that setUI registers with this, so a single onClick
 * chooses the action by view id. The class also holds the state that the chores request fills and
 * that the segment methods and popups read later.
 */
public class MemberTaskListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created only when the matching segment method finds rows to show. Until then it stays null,
     * so any code that uses these adapters must check for null first.
     */
    private OnGoingAdapter onGoingAdapter;
    private UpComingAdapter upComingAdapter;
    private CompletedAdapter completedAdapter;
    private LinearLayout backLinear,menuLinear;

    private TextView totalPointsTxt ;
    private RecyclerView upComingRecycler;
    /**
     * bottom is the strip holding the swipe hint in intructionTxt. The ongoing and upcoming
     * segment methods show it with their own text, and the completed segment always hides it.
     */
    private LinearLayout onGoingLinear , completedLinear , upComingLinear ,bottom, editLinear;
    private RecyclerView completedRecycler ;
    private RecyclerView onGoingRecycler ;
    private TextView memberNameTxt ,ongoingTxt, completeTxt, upcomingTxt,intructionTxt,taskCountTxt  ;
    private CircleImageView profileImg;

    /**
     * memberId comes from the intent, while memberName and memberAvator come from ConstantKey.
     * setUI calls memberId.equals, so the launching intent must carry a memberId extra.
     */
    private String memberId = "", memberName = "", memberAvator = "";
    /**
     * Maps each ongoing task's _id to its day rows: a start row, one center row per day and an end
     * row. Because put replaces the entry for an existing key, a refresh overwrites the rows of
     * any _id that comes back again.
     */
    private HashMap<String, ArrayList<HashMap<String, String>>> listDataChild = new HashMap<>();
    /**
     * Holds the same _id-to-day-rows mapping for completed tasks. callApi fills it and
     * CompletedAdapter reads it.
     */
    private HashMap<String, ArrayList<HashMap<String, String>>> listDataChildComplete = new HashMap<>();
    /**
     * Holds the same _id-to-day-rows mapping for upcoming tasks. callApi fills it and
     * UpComingAdapter reads it.
     */
    private HashMap<String, ArrayList<HashMap<String, String>>> listDataChildUpComing = new HashMap<>();
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * callApi replaces these three lists with new ones each time it parses a non-empty data
     * object. They are null until the first such response arrives.
     */
    private ArrayList<HashMap<String, String>> onGoingArrayList ;
    private ArrayList<HashMap<String, String>> completedArrayList ;
    private ArrayList<HashMap<String, String>> upComingArrayList ;
    /**
     * onClick sets this to the last chosen segment: "onGoing", "completed" or "upComing".
     */
    private String checkBtn = "onGoing";
    /**
     * A sum that callApi builds up. It adds the rounded earned points of each ongoing task and the
     * earned points of each completed task whose claim status is "0".
     */
    private int totalPoints = 0;
    private ConstraintLayout memberTaskDemo;
    private LinearLayout editProfileDemo,swipeLeftDemo,bottomDemo;
    private Button demoBtn;
    private boolean isShown = false;
    /**
     * Counts taps on the demo overlay. Only the first tap, when the count reaches 1, reveals the
     * swipe and bottom hints. Later taps change nothing that can be seen.
     */
    private int x = 0;
    /**
     * One claim or completion popup reference per instance of this activity. Each new popup
     * dismisses the previous one before replacing it.
     */
    private PopupWindow popupWindow;
    private LinearLayout totalPointsLinear;

    /**
     * Sets up fields and views only. Data is loaded in onResume, so it also reloads after
     * returning from AddMemberActivity or any other screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_task_list);
        Intent intent = getIntent();

        // Copies the stored server URL and build type into ConstantKey statics before any request
        // runs, so other code can read them from there. Either value becomes an empty string when
        // it was never stored.
        SharedPreferences prefs = this.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE);
        String baseUrl = prefs.getString("BASE_URL", "");
        String buildType = prefs.getString("BUILD_TYPE", "");
        ConstantKey.baseUrl = baseUrl;
        ConstantKey.buildType = buildType;
        if (intent != null) {
            memberId = intent.getStringExtra("memberId");
            String guid = intent.getStringExtra("guid");
            // The static guid is replaced only by a non-empty extra. An intent without a guid,
            // such as the one the claim popup's close button sends, keeps the account guid from
            // earlier.
            if (guid != null && !guid.equalsIgnoreCase("")) {
                ConstantKey.guid = guid;
            }
            // The name and avatar come from statics that an earlier screen set, not from this
            // intent. A null avatar becomes an empty string so the switch statements on
            // memberAvator do not throw.
            memberName = ConstantKey.memberName;
            memberAvator = (ConstantKey.avatarName != null) ? ConstantKey.avatarName : "";
            ConstantKey.memberId = memberId;
        }
        // Must run after memberId is assigned, because setUI compares it with ConstantKey.guid to
        // decide whether the edit row is shown.
        setUI();

    }

    /**
     * Finds every view, registers the click targets and shows the cached points total until
     * callMemberApi animates the server value.
     */
    private void setUI() {
        totalPointsLinear = (LinearLayout)findViewById(R.id.total_points_linear);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        memberTaskDemo = (ConstraintLayout)findViewById(R.id.member_task_demo);
        editProfileDemo = (LinearLayout)findViewById(R.id.edit_profile_demo);
        swipeLeftDemo = (LinearLayout)findViewById(R.id.swipe_left_demo);
        bottomDemo = (LinearLayout)findViewById(R.id.bottom_demo);
        demoBtn = (Button)findViewById(R.id.demo_btn);
        demoBtn.setOnClickListener(this);
        memberTaskDemo.setOnClickListener(this);
        editLinear = (LinearLayout) findViewById(R.id.edit_linear);
        menuLinear = (LinearLayout) findViewById(R.id.menu_linear);
        menuLinear.setOnClickListener(this);
        // When memberId equals the account guid, the screen shows the account holder's own list.
        // The edit row is hidden here, and onClick also ignores the menu for this case.
        if (memberId.equals(ConstantKey.guid)) {
            editLinear.setVisibility(View.GONE);
        } else {
            editLinear.setVisibility(View.VISIBLE);
        }
        ongoingTxt = (TextView) findViewById(R.id.ongoing_txt);
        completeTxt = (TextView) findViewById(R.id.complete_txt);
        upcomingTxt = (TextView) findViewById(R.id.upcoming_txt);
        bottom = (LinearLayout) findViewById(R.id.bottom);
        intructionTxt = (TextView) findViewById(R.id.intruction_txt);
        upComingRecycler = (RecyclerView) findViewById(R.id.upcoming_recycler);
        completedRecycler = (RecyclerView) findViewById(R.id.completed_recycler);
        onGoingRecycler = (RecyclerView) findViewById(R.id.ongoing_recycler);
        profileImg = (CircleImageView) findViewById(R.id.profile_img);
        memberNameTxt = (TextView) findViewById(R.id.member_name_txt);
        totalPointsTxt = (TextView) findViewById(R.id.total_points_txt);
        backLinear = (LinearLayout) findViewById(R.id.back_linear);
        backLinear.setOnClickListener(this);
        onGoingLinear = (LinearLayout) findViewById(R.id.ongoing_linear);
        completedLinear = (LinearLayout) findViewById(R.id.completed_linear);
        upComingLinear = (LinearLayout) findViewById(R.id.upcoming_linear);
        onGoingLinear.setOnClickListener(this);
        completedLinear.setOnClickListener(this);
        upComingLinear.setOnClickListener(this);
        // DecimalFormat uses the interval after the last grouping separator, so this pattern
        // groups by three: 1234567 becomes "1,234,567".
        DecimalFormat formatter = new DecimalFormat("#,##,###");
        // An empty string and "0" both show "0". Any other value goes through Integer.parseInt, so
        // a decimal string such as "12.5" throws NumberFormatException.
        if (ConstantKey.earnedPoints.equals("") || ConstantKey.earnedPoints.equals("0")) {
            String formattedIntPoints = formatter.format(Integer.parseInt("0"));
            totalPointsTxt.setText(formattedIntPoints);
        } else {
            String formattedIntPoints = formatter.format(Integer.parseInt(ConstantKey.earnedPoints));
            totalPointsTxt.setText(formattedIntPoints);
        }

        memberNameTxt.setText(memberName);
    }

    /**
     * Two requests share one loading indicator. callMemberApi hides it only on its error paths, so
     * after a successful member fetch the indicator stays up until callApi answers. Without a
     * network connection only a toast appears, and the lists keep whatever they last held.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (LibraryHelper.isNetworkAvailable(getApplicationContext())) {
            showLoading();
            callMemberApi();
            callApi();
        } else {
            Toast.makeText(getApplicationContext(), ConstantKey.networkFailureMsg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fetches all members for the account guid and uses only the entry whose memberId matches this
     * screen. That entry drives the points counter animation and the profile image.
     */
    private void callMemberApi() {
        CricFitService.getInstance().memberList(ConstantKey.guid).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Retrofit gives a null body for unsuccessful responses, which falls through to
                // the toast branch below. A body that is not a JSON object fails this cast.
                JsonObject jsonObject = (JsonObject) response.body();
                Log.d("result", String.valueOf(jsonObject));
                if (jsonObject != null) {
                    if (jsonObject.get("status").getAsString().equals("200")) {
                        JsonArray jsonArray = jsonObject.getAsJsonArray("data");
                        // A linear scan that stops at the first matching memberId through the
                        // break after the avatar switch. If no entry matches, nothing changes and
                        // the loading indicator stays up for callApi to close.
                        if (jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JsonObject jsonObject1 = jsonArray.get(i).getAsJsonObject();
                                if (memberId.equals(jsonObject1.get("memberId").getAsString())) {
                                    // Counts from 0 up to the member's earned points over 1500 ms
                                    // and rewrites the label on each frame. For example, "2500"
                                    // ends as "2,500". The value goes through Integer.parseInt, so
                                    // it must be an integer string.
                                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, Integer.parseInt(jsonObject1.get("earnedPoints").getAsString()));
                                    valueAnimator.setDuration(1500);
                                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                        @Override
                                        public void onAnimationUpdate(ValueAnimator animation) {
                                            DecimalFormat formatter = new DecimalFormat("#,##,###");
                                            String formattedPoints = formatter.format(animation.getAnimatedValue());
                                            totalPointsTxt.setText(formattedPoints);
                                        }
                                    });
                                    valueAnimator.start();
                                    // For the account holder's own entry, the locally stored
                                    // ConstantKey.userImage is used in place of the server's
                                    // memberAvator.
                                    String memberImage = (ConstantKey.guid.equals(jsonObject1.get("memberId").getAsString())) ? ConstantKey.userImage : jsonObject1.get("memberAvator").getAsString();

                                    // Ten fixed keys each pick a bundled drawable, which is set as
                                    // the Glide placeholder. Any other value is treated in turn as
                                    // a URL, then as the "you" or empty-user-image case, and
                                    // finally as Base64 image data.
                                    switch (memberImage) {
                                        case "first_avatar": {
                                            Glide.with(MemberTaskListActivity.this).load("")
                                                    .placeholder(R.drawable.profile_image1)
                                                    .into(profileImg);
                                            break;
                                        }
                                        case "second_avatar": {
                                            Glide.with(MemberTaskListActivity.this).load("")
                                                    .placeholder(R.drawable.profile_img3)
                                                    .into(profileImg);
                                            break;
                                        }
                                        case "third_avatar": {
                                            Glide.with(MemberTaskListActivity.this).load("")
                                                    .placeholder(R.drawable.profile_img4)
                                                    .into(profileImg);
                                            break;
                                        }
                                        case "fourth_avatar": {
                                            Glide.with(MemberTaskListActivity.this).load("")
                                                    .placeholder(R.drawable.profile_img5)
                                                    .into(profileImg);
                                            break;
                                        }
                                        case "fifth_avatar": {
                                            Glide.with(MemberTaskListActivity.this).load("")
                                                    .placeholder(R.drawable.profile_img6)
                                                    .into(profileImg);
                                            break;
                                        }
                                        case "child_image_one": {
                                            Glide.with(MemberTaskListActivity.this).load("")
                                                    .placeholder(R.drawable.child_image_one)
                                                    .into(profileImg);
                                            break;
                                        }
                                        case "child_image_two": {
                                            Glide.with(MemberTaskListActivity.this).load("")
                                                    .placeholder(R.drawable.child_image_two)
                                                    .into(profileImg);
                                            break;
                                        }
                                        case "child_image_three": {
                                            Glide.with(MemberTaskListActivity.this).load("")
                                                    .placeholder(R.drawable.child_image_three)
                                                    .into(profileImg);
                                            break;
                                        }
                                        case "child_image_four": {
                                            Glide.with(MemberTaskListActivity.this).load("")
                                                    .placeholder(R.drawable.child_image_four)
                                                    .into(profileImg);
                                            break;
                                        }
                                        case "child_image_five": {
                                            Glide.with(MemberTaskListActivity.this).load("")
                                                    .placeholder(R.drawable.child_image_five)
                                                    .into(profileImg);
                                            break;
                                        }
                                        default: {
                                            // A valid URL is fetched by Glide, and select_camera
                                            // shows while it loads.
                                            if (URLUtil.isValidUrl(memberImage)) {
                                                Glide.with(MemberTaskListActivity.this).load(memberImage)
                                                        .placeholder(R.drawable.select_camera)
                                                        .into(profileImg);
                                            } else {
                                                // The "you" value, or an empty stored user image,
                                                // makes the code try ConstantKey.avatarName as a URL
                                                // first. Otherwise it hands memberImage itself to
                                                // Glide.
                                                if (memberImage.toLowerCase().equalsIgnoreCase("you") || ConstantKey.userImage.trim().equalsIgnoreCase("")) {
                                                    if (URLUtil.isValidUrl(ConstantKey.avatarName)) {
                                                        Glide.with(MemberTaskListActivity.this).load(ConstantKey.avatarName)
                                                                .placeholder(R.drawable.select_camera)
                                                                .into(profileImg);
                                                    } else {
                                                        Glide.with(MemberTaskListActivity.this).load(memberImage)
                                                                .placeholder(R.drawable.select_camera)
                                                                .into(profileImg);
                                                    }
                                                } else {
                                                    // Anything else is treated as Base64 image data.
                                                    // Malformed input, on which Base64.decode throws
                                                    // IllegalArgumentException, and bytes that are not
                                                    // an image both leave the view unchanged.
                                                    byte[] decodedString;
                                                    try {
                                                        decodedString = Base64.decode(memberImage, Base64.DEFAULT);
                                                    } catch (IllegalArgumentException e) {
                                                        break;
                                                    }
                                                    // decodeByteArray returns null when the bytes are
                                                    // not a decodable image. post delays the scaling
                                                    // until the view's queue runs, and by then the view
                                                    // needs a non-zero width and height, because
                                                    // createScaledBitmap rejects zero sizes.
                                                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                                    if (decodedByte != null) {
                                                        profileImg.post(new Runnable() {
                                                            public void run() {
                                                                profileImg.setImageBitmap(Bitmap.createScaledBitmap(decodedByte, profileImg.getWidth(), profileImg.getHeight(), false));
                                                            }
                                                        });
                                                    }
                                                }
                                            }
                                            break;
                                        }
                                    }
                                    // Leaves the member loop once the matching member has been
                                    // handled.
                                    break;
                                }
                            }
                        }
                    } else {
                        // A non-"200" status shows the server's message field, which must be
                        // present.
                        hideLoading();
                        String message = jsonObject.get("message").getAsString();
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    hideLoading();
                    Toast.makeText(getApplicationContext(), "Server didn't response, so please try again", Toast.LENGTH_SHORT).show();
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
     * Fetches this member's chores grouped into onGoing, completed and "_upComming" arrays. It
     * turns each task into a string map and a list of day rows, adds to totalPoints and rebuilds
     * the tabs and the pager adapter. dailyCompletionApi and deletePopup call it again after a
     * successful change.
     */
    private void callApi() {
        CricFitService.getInstance().chorseList(ConstantKey.guid, memberId).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                JsonObject jsonObject = (JsonObject) response.body();
                if (jsonObject != null) {
                    Log.d("result", String.valueOf(jsonObject));
                    if (jsonObject.get("status").getAsString().equals("200")) {
                        JsonObject result = jsonObject.getAsJsonObject("data");
                        // An empty data object takes the else branch. That branch shows three
                        // zero-count tabs but still builds the adapter from the current list
                        // fields, which are null if no earlier response filled them.
                        if (jsonObject.getAsJsonObject("data").entrySet().size() != 0) {
                            JsonArray onGoing = result.getAsJsonArray("onGoing");
                            JsonArray completed = result.getAsJsonArray("completed");
                            // The upcoming array is read under the key "_upComming", spelled
                            // exactly as the server sends it.
                            JsonArray upComing = result.getAsJsonArray("_upComming");
                            onGoingArrayList = new ArrayList<>();
                            if (onGoing.size() > 0) {
                                for (int i = 0; i < onGoing.size(); i++) {
                                    HashMap<String, String> subCatHashMap = new HashMap<String, String>();
                                    JsonObject subCat = onGoing.get(i).getAsJsonObject();
                                    subCatHashMap.put("_id", subCat.get("_id").getAsString());
                                    subCatHashMap.put("guid", subCat.get("guid").getAsString());
                                    subCatHashMap.put("memberId", subCat.get("memberId").getAsString());
                                    subCatHashMap.put("tId", subCat.get("tId").getAsString());
                                    subCatHashMap.put("tType", subCat.get("tType").getAsString());
                                    subCatHashMap.put("tName", subCat.get("tName").getAsString());
                                    // Only tSubTitle, tPerdayPoints and chorseCatagoryId are
                                    // null-checked for ongoing tasks; they become empty strings
                                    // when null. Every other field must be present and non-null,
                                    // or getAsString throws.
                                    subCatHashMap.put("tSubTitle", (subCat.get("tSubTitle").isJsonNull()) ? "" : subCat.get("tSubTitle").getAsString());
                                    subCatHashMap.put("tStartDate", subCat.get("tStartDate").getAsString());
                                    subCatHashMap.put("tEndDate", subCat.get("tEndDate").getAsString());
                                    subCatHashMap.put("tTotalDay", subCat.get("tTotalDay").getAsString());
                                    subCatHashMap.put("tTotalDayStatus", subCat.get("tTotalDayStatus").getAsString());
                                    subCatHashMap.put("tTotalCompletedDay", subCat.get("tTotalCompletedDay").getAsString());
                                    subCatHashMap.put("taskCurrentDay", subCat.get("taskCurrentDay").getAsString());
                                    subCatHashMap.put("taskCurrentDayStatus", subCat.get("taskCurrentDayStatus").getAsString());
                                    subCatHashMap.put("tPerdayPoints", (subCat.get("tPerdayPoints").isJsonNull()) ? "" : subCat.get("tPerdayPoints").getAsString());
                                    subCatHashMap.put("tTotaldayPoints", subCat.get("tTotaldayPoints").getAsString());
                                    subCatHashMap.put("tTotalEarnedPoints", subCat.get("tTotalEarnedPoints").getAsString());
                                    subCatHashMap.put("tCreatedDateTime", subCat.get("tCreatedDateTime").getAsString());
                                    subCatHashMap.put("chorseCatagoryId", ((subCat.get("chorseCatagoryId").isJsonNull()) ? "" : subCat.get("chorseCatagoryId").getAsString()));
                                    // Rounds a decimal earned value to a whole number before
                                    // adding it. For example, "7.6" formats as "8" and "12.5" as
                                    // "13", so parseInt always gets an integer string.
                                    String incompleteIntPoints = String.format("%.0f", Float.parseFloat(subCat.get("tTotalEarnedPoints").getAsString()));
                                    totalPoints = totalPoints + Integer.parseInt(incompleteIntPoints);
                                    JsonArray taskListArray = subCat.getAsJsonArray("taskList");
                                    ArrayList<HashMap<String, String>> subCateList = new ArrayList<HashMap<String, String>>();
                                    // Builds the rows for the timeline. A start row is added
                                    // before the first day, then one center row per day. Three
                                    // days give start, three centers and end, five rows in all. An
                                    // empty taskList gives an empty list with no start or end row.
                                    boolean isStart = true;
                                    for (int j = 0; j < taskListArray.size(); j++) {
                                        JsonObject jsonObject1 = taskListArray.get(j).getAsJsonObject();
                                        if (isStart) {
                                            HashMap<String, String> hashMap = new HashMap<>();
                                            hashMap.put("tdate", "");
                                            hashMap.put("tCurrentDay", "");
                                            hashMap.put("tTodayStatus", "");
                                            hashMap.put("tLastUpdatedDateTime", "");
                                            hashMap.put("layout", "start");
                                            hashMap.put("points", "");
                                            subCateList.add(hashMap);
                                            isStart = false;
                                        }
                                        HashMap<String, String> hashMap = new HashMap<>();
                                        hashMap.put("tdate", jsonObject1.get("tdate").getAsString());
                                        hashMap.put("tCurrentDay", jsonObject1.get("tCurrentDay").getAsString());
                                        // The server's tCurrentDayStatus is stored under the key
                                        // tTodayStatus, which is the key the day rows use.
                                        hashMap.put("tTodayStatus", jsonObject1.get("tCurrentDayStatus").getAsString());
                                        hashMap.put("tLastUpdatedDateTime", jsonObject1.get("tLastUpdatedDateTime").getAsString());
                                        hashMap.put("layout", "center");
                                        // Copies the per-day points from the map rather than from
                                        // the JSON, so a null tPerdayPoints shows up here as an
                                        // empty string.
                                        hashMap.put("points", subCatHashMap.get("tPerdayPoints"));
                                        subCateList.add(hashMap);
                                    }
                                    if (subCateList.size() > 0) {
                                        HashMap<String, String> hashMap = new HashMap<>();
                                        hashMap.put("tdate", "");
                                        hashMap.put("tCurrentDay", "");
                                        hashMap.put("tTodayStatus", "");
                                        hashMap.put("tLastUpdatedDateTime", "");
                                        hashMap.put("layout", "end");
                                        hashMap.put("points", "");
                                        subCateList.add(hashMap);
                                    }
                                    // Stores the list's toString text, such as "[{layout=start,
                                    // ...}]", as a string. The structured rows go into
                                    // listDataChild under the same _id.
                                    subCatHashMap.put("taskList", String.valueOf(subCateList));
                                    subCatHashMap.put("Reward", subCat.get("Reward").getAsString());
                                    subCatHashMap.put("tshow", subCat.get("tshow").getAsString());
                                    listDataChild.put(subCat.get("_id").getAsString(), subCateList);
                                    onGoingArrayList.add(subCatHashMap);
                                }
                            }
                            completedArrayList = new ArrayList<>();
                            if (completed.size() > 0) {
                                for (int i = 0; i < completed.size(); i++) {
                                    HashMap<String, String> subCatHashMap = new HashMap<String, String>();
                                    JsonObject subCat = completed.get(i).getAsJsonObject();
                                    subCatHashMap.put("_id", subCat.get("_id").getAsString());
                                    subCatHashMap.put("guid", subCat.get("guid").getAsString());
                                    subCatHashMap.put("memberId", subCat.get("memberId").getAsString());
                                    subCatHashMap.put("tId", subCat.get("tId").getAsString());
                                    subCatHashMap.put("tType", subCat.get("tType").getAsString());
                                    subCatHashMap.put("tName", subCat.get("tName").getAsString());
                                    subCatHashMap.put("tSubTitle", (subCat.get("tSubTitle").isJsonNull()) ? "" : subCat.get("tSubTitle").getAsString());
                                    subCatHashMap.put("tStartDate", subCat.get("tStartDate").getAsString());
                                    subCatHashMap.put("tEndDate", subCat.get("tEndDate").getAsString());
                                    subCatHashMap.put("tTotalDay", subCat.get("tTotalDay").getAsString());
                                    subCatHashMap.put("tTotalDayStatus", subCat.get("tTotalDayStatus").getAsString());
                                    subCatHashMap.put("tTotalCompletedDay", subCat.get("tTotalCompletedDay").getAsString());
                                    subCatHashMap.put("taskCurrentDay", subCat.get("taskCurrentDay").getAsString());
                                    subCatHashMap.put("taskCurrentDayStatus", subCat.get("taskCurrentDayStatus").getAsString());
                                    // Unlike the ongoing branch, tPerdayPoints is read here
                                    // without a null check. A JSON null in a completed task makes
                                    // getAsString throw.
                                    subCatHashMap.put("tPerdayPoints", subCat.get("tPerdayPoints").getAsString());
                                    subCatHashMap.put("tTotaldayPoints", subCat.get("tTotaldayPoints").getAsString());
                                    subCatHashMap.put("tTotalEarnedPoints", subCat.get("tTotalEarnedPoints").getAsString());
                                    subCatHashMap.put("tCreatedDateTime", subCat.get("tCreatedDateTime").getAsString());
                                    // The map key is spelled "tcliamedStatus" while the JSON key
                                    // is "tclaimedStatus". Code that reads the map must use the
                                    // map spelling.
                                    subCatHashMap.put("tcliamedStatus", ((subCat.get("tclaimedStatus").isJsonNull()) ? "" : subCat.get("tclaimedStatus").getAsString()));
                                    subCatHashMap.put("chorseCatagoryId", ((subCat.get("chorseCatagoryId").isJsonNull()) ? "" : subCat.get("chorseCatagoryId").getAsString()));
                                    // Only completed tasks whose claim status is "0" add to
                                    // totalPoints. getAsInt truncates a JSON number, so 12.7 adds
                                    // 12, but it throws on a decimal string such as "12.7".
                                    if (!subCat.get("tclaimedStatus").isJsonNull() && subCat.get("tclaimedStatus").getAsString().equals("0")) {
                                        totalPoints = totalPoints + subCat.get("tTotalEarnedPoints").getAsInt();
                                    }
                                    JsonArray taskListArray = subCat.getAsJsonArray("taskList");
                                    ArrayList<HashMap<String, String>> subCateList = new ArrayList<HashMap<String, String>>();
                                    boolean isStart = true;
                                    for (int j = 0; j < taskListArray.size(); j++) {
                                        JsonObject jsonObject1 = taskListArray.get(j).getAsJsonObject();
                                        if (isStart) {
                                            HashMap<String, String> hashMap = new HashMap<>();
                                            hashMap.put("tdate", "");
                                            hashMap.put("tCurrentDay", "");
                                            hashMap.put("tTodayStatus", "");
                                            hashMap.put("tLastUpdatedDateTime", "");
                                            hashMap.put("layout", "start");
                                            hashMap.put("points", "");
                                            subCateList.add(hashMap);
                                            isStart = false;
                                        }
                                        HashMap<String, String> hashMap = new HashMap<>();
                                        hashMap.put("tdate", jsonObject1.get("tdate").getAsString());
                                        hashMap.put("tCurrentDay", jsonObject1.get("tCurrentDay").getAsString());
                                        hashMap.put("tTodayStatus", jsonObject1.get("tCurrentDayStatus").getAsString());
                                        hashMap.put("tLastUpdatedDateTime", jsonObject1.get("tLastUpdatedDateTime").getAsString());
                                        hashMap.put("layout", "center");
                                        hashMap.put("points", subCat.get("tPerdayPoints").getAsString());
                                        subCateList.add(hashMap);
                                    }
                                    if (subCateList.size() > 0) {
                                        HashMap<String, String> hashMap = new HashMap<>();
                                        hashMap.put("tdate", "");
                                        hashMap.put("tCurrentDay", "");
                                        hashMap.put("tTodayStatus", "");
                                        hashMap.put("tLastUpdatedDateTime", "");
                                        hashMap.put("layout", "end");
                                        hashMap.put("points", "");
                                        subCateList.add(hashMap);
                                    }
                                    subCatHashMap.put("taskList", String.valueOf(subCateList));
                                    subCatHashMap.put("Reward", subCat.get("Reward").getAsString());
                                    subCatHashMap.put("tshow", subCat.get("tshow").getAsString());
                                    listDataChildComplete.put(subCat.get("_id").getAsString(), subCateList);
                                    completedArrayList.add(subCatHashMap);
                                }
                            }
                            // Upcoming tasks are parsed the same way as completed ones but never
                            // add to totalPoints.
                            upComingArrayList = new ArrayList<>();
                            if (upComing.size() > 0) {
                                for (int i = 0; i < upComing.size(); i++) {
                                    HashMap<String, String> subCatHashMap = new HashMap<String, String>();
                                    JsonObject subCat = upComing.get(i).getAsJsonObject();
                                    subCatHashMap.put("_id", subCat.get("_id").getAsString());
                                    subCatHashMap.put("guid", subCat.get("guid").getAsString());
                                    subCatHashMap.put("memberId", subCat.get("memberId").getAsString());
                                    subCatHashMap.put("tId", subCat.get("tId").getAsString());
                                    subCatHashMap.put("tType", subCat.get("tType").getAsString());
                                    subCatHashMap.put("tName", subCat.get("tName").getAsString());
                                    subCatHashMap.put("tSubTitle", subCat.get("tSubTitle").isJsonNull() ? "" : subCat.get("tSubTitle").getAsString());
                                    subCatHashMap.put("tStartDate", subCat.get("tStartDate").getAsString());
                                    subCatHashMap.put("tEndDate", subCat.get("tEndDate").getAsString());
                                    subCatHashMap.put("tTotalDay", subCat.get("tTotalDay").getAsString());
                                    subCatHashMap.put("tTotalDayStatus", subCat.get("tTotalDayStatus").getAsString());
                                    subCatHashMap.put("tTotalCompletedDay", subCat.get("tTotalCompletedDay").getAsString());
                                    subCatHashMap.put("taskCurrentDay", subCat.get("taskCurrentDay").getAsString());
                                    subCatHashMap.put("taskCurrentDayStatus", subCat.get("taskCurrentDayStatus").getAsString());
                                    subCatHashMap.put("tPerdayPoints", subCat.get("tPerdayPoints").getAsString());
                                    subCatHashMap.put("tTotaldayPoints", subCat.get("tTotaldayPoints").getAsString());
                                    subCatHashMap.put("tTotalEarnedPoints", subCat.get("tTotalEarnedPoints").getAsString());
                                    subCatHashMap.put("tCreatedDateTime", subCat.get("tCreatedDateTime").getAsString());
                                    subCatHashMap.put("chorseCatagoryId", ((subCat.get("chorseCatagoryId").isJsonNull()) ? "" : subCat.get("chorseCatagoryId").getAsString()));
                                    JsonArray taskListArray = subCat.getAsJsonArray("taskList");
                                    ArrayList<HashMap<String, String>> subCateList = new ArrayList<HashMap<String, String>>();
                                    boolean isStart = true;
                                    for (int j = 0; j < taskListArray.size(); j++) {
                                        JsonObject jsonObject1 = taskListArray.get(j).getAsJsonObject();
                                        if (isStart) {
                                            HashMap<String, String> hashMap = new HashMap<>();
                                            hashMap.put("tdate", "");
                                            hashMap.put("tCurrentDay", "");
                                            hashMap.put("tTodayStatus", "");
                                            hashMap.put("tLastUpdatedDateTime", "");
                                            hashMap.put("layout", "start");
                                            hashMap.put("points", "");
                                            subCateList.add(hashMap);
                                            isStart = false;
                                        }
                                        HashMap<String, String> hashMap = new HashMap<>();
                                        hashMap.put("tdate", jsonObject1.get("tdate").getAsString());
                                        hashMap.put("tCurrentDay", jsonObject1.get("tCurrentDay").getAsString());
                                        hashMap.put("tTodayStatus", jsonObject1.get("tCurrentDayStatus").getAsString());
                                        hashMap.put("tLastUpdatedDateTime", jsonObject1.get("tLastUpdatedDateTime").getAsString());
                                        hashMap.put("layout", "center");
                                        hashMap.put("points", subCat.get("tPerdayPoints").getAsString());
                                        subCateList.add(hashMap);
                                    }
                                    if (subCateList.size() > 0) {
                                        HashMap<String, String> hashMap = new HashMap<>();
                                        hashMap.put("tdate", "");
                                        hashMap.put("tCurrentDay", "");
                                        hashMap.put("tTodayStatus", "");
                                        hashMap.put("tLastUpdatedDateTime", "");
                                        hashMap.put("layout", "end");
                                        hashMap.put("points", "");
                                        subCateList.add(hashMap);
                                    }
                                    subCatHashMap.put("taskList", String.valueOf(subCateList));
                                    subCatHashMap.put("Reward", subCat.get("Reward").getAsString());
                                    subCatHashMap.put("tshow", subCat.get("tshow").getAsString());
                                    listDataChildUpComing.put(subCat.get("_id").getAsString(), subCateList);
                                    upComingArrayList.add(subCatHashMap);
                                }
                            }

                            // Tabs are rebuilt in a fixed order, Ongoing, Completed, Upcoming,
                            // labelled with counts such as "Completed(3)". The pager adapter
                            // receives this count of three.
                            tabLayout.removeAllTabs();

                            if (onGoingArrayList != null && onGoingArrayList.size() > 0) {
                                tabLayout.addTab(tabLayout.newTab().setText("Ongoing" + "(" + onGoingArrayList.size() + ")"));
                            } else {
                                tabLayout.addTab(tabLayout.newTab().setText("Ongoing" + "(" + 0 + ")"));
                            }
                            if (completedArrayList != null && completedArrayList.size() > 0) {
                                tabLayout.addTab(tabLayout.newTab().setText("Completed" + "(" + completedArrayList.size() + ")"));
                            } else {
                                tabLayout.addTab(tabLayout.newTab().setText("Completed" + "(" + 0 + ")"));

                            }
                            if (upComingArrayList != null && upComingArrayList.size() > 0) {
                                tabLayout.addTab(tabLayout.newTab().setText("Upcoming" + "(" + upComingArrayList.size() + ")"));

                            } else {
                                tabLayout.addTab(tabLayout.newTab().setText("Upcoming" + "(" + 0 + ")"));

                            }

                            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                            totalPointsLinear.setVisibility(View.VISIBLE);
                            totalPointsLinear.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_swipe));
                            String incompleteIntPoints = String.format("%.0f", Float.parseFloat(String.valueOf(totalPoints)));
                            DecimalFormat formatter = new DecimalFormat("#,##,###");
                            String formattedPoints = formatter.format(Integer.parseInt(incompleteIntPoints));
                            // A new adapter is built on every refresh from the current lists and
                            // the three _id-to-rows maps, and replaces the pager's old adapter.
                            final ChoresMyAdapter adapter = new ChoresMyAdapter(getApplicationContext(), getSupportFragmentManager(), tabLayout.getTabCount(), onGoingArrayList, completedArrayList, upComingArrayList, listDataChild, listDataChildComplete, listDataChildUpComing);
                            adapter.notifyDataSetChanged();
                            viewPager.setAdapter(adapter);
                            // Old listeners are cleared before new ones are added, so repeated
                            // refreshes do not stack callbacks. Swiping pages then updates the
                            // selected tab, and tapping a tab moves the pager.
                            viewPager.clearOnPageChangeListeners();
                            tabLayout.clearOnTabSelectedListeners();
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
                            // Shows the tutorial overlay only on the first successful load that
                            // has data. The flag is read first and then always written as true,
                            // and commit writes it synchronously. Later loads hide the overlay.
                            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("harmoneyChores", Context.MODE_PRIVATE);
                            boolean isDemodone = sharedPreferences.getBoolean("member_demo", false);
                            if (!isDemodone) {
                                memberTaskDemo.setVisibility(View.VISIBLE);
                                editProfileDemo.setVisibility(View.VISIBLE);

                            } else {
                                memberTaskDemo.setVisibility(View.GONE);

                            }
                            SharedPreferences.Editor editor = MemberTaskListActivity.this.getSharedPreferences("harmoneyChores", Context.MODE_PRIVATE).edit();
                            editor.putBoolean("member_demo", true);
                            editor.commit();
                        } else {
                            // Handles an empty data object: shows the points strip, adds three
                            // zero-count tabs and wires the pager in the same way as the branch
                            // with data.
                            totalPointsLinear.setVisibility(View.VISIBLE);
                            totalPointsLinear.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_swipe));
                            tabLayout.removeAllTabs();
                            tabLayout.addTab(tabLayout.newTab().setText("Ongoing" + "(" + 0 + ")"));
                            tabLayout.addTab(tabLayout.newTab().setText("Completed" + "(" + 0 + ")"));
                            tabLayout.addTab(tabLayout.newTab().setText("Upcoming" + "(" + 0 + ")"));
                            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                            final ChoresMyAdapter adapter = new ChoresMyAdapter(getApplicationContext(), getSupportFragmentManager(), tabLayout.getTabCount(), onGoingArrayList, completedArrayList, upComingArrayList, listDataChild, listDataChildComplete, listDataChildUpComing);
                            adapter.notifyDataSetChanged();
                            viewPager.setAdapter(adapter);
                            viewPager.clearOnPageChangeListeners();
                            tabLayout.clearOnTabSelectedListeners();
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
                        }
                    } else {
                        // A non-"200" status still reveals the points strip and then shows the
                        // server's message field.
                        totalPointsLinear.setVisibility(View.VISIBLE);
                        totalPointsLinear.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_swipe));
                        hideLoading();
                        String message = jsonObject.get("message").getAsString();
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A null body here only closes the loading indicator, with no toast.
                    hideLoading();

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
     * Dispatches on the id of the clicked view. Each case either toggles one of the demo overlay
     * parts, navigates back, switches the visible segment or opens the member menu.
     */
    @Override
    public void onClick(View view) {
        LibraryHelper.disableAndEnableButton(view);
        switch (view.getId()) {
            // The demo button hides the whole overlay at once.
            case R.id.demo_btn: {
                memberTaskDemo.setVisibility(View.GONE);
                break;
            }
            case R.id.member_task_demo: {
                x += 1;
                if (x == 1) {
                    swipeLeftDemo.setVisibility(View.VISIBLE);
                    bottomDemo.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.back_linear: {
                onBackPressed();
                break;
            }
            // Each segment case records its name in checkBtn and then restyles the three labels
            // and recyclers for that segment.
            case R.id.ongoing_linear: {
                checkBtn = "onGoing";
                onGoingBgChange();
                break;
            }
            case R.id.completed_linear: {
                checkBtn = "completed";
                completeBgChange();
                break;
            }
            case R.id.upcoming_linear: {
                checkBtn = "upComing";
                upComingBgChange();
                break;
            }
            case R.id.menu_linear: {
                // The member menu, with edit and delete, opens only for other members, never for
                // the account holder's own entry.
                if (!memberId.equals(ConstantKey.guid)) {
                    showPopup(view);
                }
                break;
            }
        }
    }

    /**
     * Inflates the edit/delete popup below the anchor view. The local popupWindow shadows the
     * field of the same name, so this popup is never stored in the field and showNewClaimPopup or
     * confirmPopup cannot dismiss it.
     */
    public void showPopup(View v) {
        View popupView;
        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        popupView = layoutInflater.inflate(R.layout.popup_layout, null);
        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is set together with setOutsideTouchable so that a touch outside the popup
        // dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        LinearLayout editLinear = (LinearLayout) popupView.findViewById(R.id.edit_linear);
        LinearLayout deleteLinear = (LinearLayout) popupView.findViewById(R.id.delete_linear);
        editLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Opens the member editor with the current member's values. This screen stays in
                // the back stack, and its onResume reloads the data when the user returns.
                Intent intentToMain = new Intent(getApplicationContext(), AddMemberActivity.class);
                intentToMain.putExtra("memberId", memberId);
                intentToMain.putExtra("memberAvator", memberAvator);
                intentToMain.putExtra("memberName", memberName);
                intentToMain.putExtra("dob", ConstantKey.dateOfBirth);
                intentToMain.putExtra("gender", ConstantKey.gender);
                startActivity(intentToMain);
            }
        });
        deleteLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Deleting the member goes through a confirmation dialog before any request is
                // sent.
                deletePopupMember(memberId);
            }
        });
        popupWindow.showAsDropDown(v);
    }

    /**
     * Shows a PopupMenu anchored to the given view. Its listener starts member deletion only for
     * an item titled "Delete". Every other item is consumed by returning true and does nothing.
     */
    public void popupCall(View v, String memberId) {
        //creating a popup menu
        PopupMenu popup = new PopupMenu(MemberTaskListActivity.this, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (!item.getTitle().equals("Edit") && item.getTitle().equals("Delete")) {
                    deletePopupMember(memberId);
                }
                return true;
            }
        });
        //displaying the popup
        popup.show();
    }

    /**
     * Shows a confirmation dialog that cannot be cancelled by touching outside it or with Back.
     * Confirm sends the delete request when a network is available and shows a toast otherwise.
     * Both buttons close the dialog.
     */
    private void deletePopupMember(String memberId) {
        final Dialog dialog = new Dialog(MemberTaskListActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.delete_member_popup);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        LinearLayout cancelLinear = (LinearLayout) dialog.findViewById(R.id.cancel_linear);
        LinearLayout confirmLinear = (LinearLayout) dialog.findViewById(R.id.confirm_linear);
        cancelLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LibraryHelper.disableAndEnableButton(view);
                dialog.dismiss();
            }
        });
        confirmLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LibraryHelper.disableAndEnableButton(view);
                if (LibraryHelper.isNetworkAvailable(getApplicationContext())) {
                    showLoading();
                    deleteMemberApi(memberId);
                } else {
                    Toast.makeText(getApplicationContext(), ConstantKey.networkFailureMsg, Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends the account guid and member id to the delete endpoint. On success it shows the server
     * message, returns to ChoresHomeActivity with the guid and finishes this screen. Any other
     * status shows the message and stays here.
     */
    private void deleteMemberApi(String memberId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("guid", ConstantKey.guid);
        jsonObject.addProperty("memberId", memberId);
        CricFitService.getInstance().deleteMember(jsonObject).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                JsonObject object = (JsonObject) response.body();
                if (object == null) {
                    hideLoading();
                    Toast.makeText(getApplicationContext(), "Server didn't response, so please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.d("result", object.toString());
                if (object.get("status").getAsString().equals("200")) {
                    Toast.makeText(getApplicationContext(), object.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    Intent in = new Intent(getApplicationContext(), ChoresHomeActivity.class);
                    in.putExtra("guid", ConstantKey.guid);
                    startActivity(in);
                    // finish only schedules this activity's teardown, so hideLoading on the next
                    // line still runs.
                    finish();
                    hideLoading();
                } else {
                    hideLoading();
                    Toast.makeText(getApplicationContext(), object.get("message").getAsString(), Toast.LENGTH_SHORT).show();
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
     * Makes the ongoing segment active. The selected label gets the inter_semibold font in white,
     * and the others get inter_regular in light gray. The variable named semibold holds the
     * regular font. Only the ongoing recycler stays visible.
     */
    private void onGoingBgChange() {
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "font/inter_semibold.OTF");
        Typeface semibold  = Typeface.createFromAsset(getAssets(), "font/inter_regular.OTF");
        ongoingTxt.setTypeface(myTypeface);
        completeTxt.setTypeface(semibold);
        upcomingTxt.setTypeface(semibold);
        ongoingTxt.setTextColor(getResources().getColor(R.color.white));
        completeTxt.setTextColor(getResources().getColor(R.color.light_gray));
        upcomingTxt.setTextColor(getResources().getColor(R.color.light_gray));
        onGoingRecycler.setVisibility(View.VISIBLE);
        completedRecycler.setVisibility(View.GONE);
        upComingRecycler.setVisibility(View.GONE);
        // Both branches set the same three backgrounds, selected drawable for ongoing and white
        // for the others, by two different lookup calls depending on SDK level.
        if (Build.VERSION.SDK_INT < 16) {
            onGoingLinear.setBackgroundDrawable(ContextCompat.getDrawable(MemberTaskListActivity.this, R.drawable.add_btn_bg));
            completedLinear.setBackgroundDrawable(ContextCompat.getDrawable(MemberTaskListActivity.this, R.drawable.add_btn_bg_white));
            upComingLinear.setBackgroundDrawable(ContextCompat.getDrawable(MemberTaskListActivity.this, R.drawable.add_btn_bg_white));
        } else {
            onGoingLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_btn_bg));
            completedLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_btn_bg_white));
            upComingLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_btn_bg_white));
        }
        // With rows to show, displays the swipe hint and attaches a new OnGoingAdapter with a
        // fresh layout manager. With no rows, only the hint strip is hidden.
        if (onGoingArrayList != null && onGoingArrayList.size() > 0) {
            bottom.setVisibility(View.VISIBLE);
            intructionTxt.setText("Swipe to left for completion & edit the task");
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(MemberTaskListActivity.this);

            onGoingRecycler.setLayoutManager(layoutManager1);
            onGoingAdapter = new OnGoingAdapter(MemberTaskListActivity.this, onGoingArrayList, listDataChild);
            onGoingRecycler.setAdapter(onGoingAdapter);
        } else {
            bottom.setVisibility(View.GONE);
        }
        if(onGoingAdapter != null) {
            onGoingAdapter.removeItems();
            onGoingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Makes the completed segment active in the same way as the ongoing one. The hint strip is
     * hidden in both outcomes because this segment has no swipe actions.
     */
    private void completeBgChange() {
        onGoingRecycler.setVisibility(View.GONE);
        completedRecycler.setVisibility(View.VISIBLE);
        upComingRecycler.setVisibility(View.GONE);
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "font/inter_semibold.OTF");
        Typeface semibold  = Typeface.createFromAsset(getAssets(), "font/inter_regular.OTF");
        ongoingTxt.setTypeface(semibold);
        completeTxt.setTypeface(myTypeface);
        upcomingTxt.setTypeface(semibold);
        ongoingTxt.setTextColor(getResources().getColor(R.color.light_gray));
        completeTxt.setTextColor(getResources().getColor(R.color.white));
        upcomingTxt.setTextColor(getResources().getColor(R.color.light_gray));
        if (Build.VERSION.SDK_INT < 16) {
            onGoingLinear.setBackgroundDrawable(ContextCompat.getDrawable(MemberTaskListActivity.this, R.drawable.add_btn_bg_white));
            completedLinear.setBackgroundDrawable(ContextCompat.getDrawable(MemberTaskListActivity.this, R.drawable.add_btn_bg));
            upComingLinear.setBackgroundDrawable(ContextCompat.getDrawable(MemberTaskListActivity.this, R.drawable.add_btn_bg_white));
        } else {
            onGoingLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_btn_bg_white));
            completedLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_btn_bg));
            upComingLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_btn_bg_white));
        }
        // A new CompletedAdapter is attached on each selection when completed rows exist.
        // Otherwise the recycler keeps whatever adapter it had before.
        if (completedArrayList != null && completedArrayList.size() > 0) {
            bottom.setVisibility(View.GONE);
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(MemberTaskListActivity.this);
            completedRecycler.setLayoutManager(layoutManager1);
            completedAdapter = new CompletedAdapter(MemberTaskListActivity.this, completedArrayList, listDataChildComplete);
            completedRecycler.setAdapter(completedAdapter);
        } else {
            bottom.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the upcoming segment active. It shows the edit-and-delete swipe hint when rows exist.
     * When there are none, it hides the hint and calls removeItems on any earlier adapter.
     */
    private void upComingBgChange() {
        onGoingRecycler.setVisibility(View.GONE);
        completedRecycler.setVisibility(View.GONE);
        upComingRecycler.setVisibility(View.VISIBLE);
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "font/inter_semibold.OTF");
        Typeface semibold  = Typeface.createFromAsset(getAssets(), "font/inter_regular.OTF");
        ongoingTxt.setTypeface(semibold);
        completeTxt.setTypeface(semibold);
        upcomingTxt.setTypeface(myTypeface);
        ongoingTxt.setTextColor(getResources().getColor(R.color.light_gray));
        completeTxt.setTextColor(getResources().getColor(R.color.light_gray));
        upcomingTxt.setTextColor(getResources().getColor(R.color.white));
        if (Build.VERSION.SDK_INT < 16) {
            onGoingLinear.setBackgroundDrawable(ContextCompat.getDrawable(MemberTaskListActivity.this, R.drawable.add_btn_bg_white));
            completedLinear.setBackgroundDrawable(ContextCompat.getDrawable(MemberTaskListActivity.this, R.drawable.add_btn_bg_white));
            upComingLinear.setBackgroundDrawable(ContextCompat.getDrawable(MemberTaskListActivity.this, R.drawable.add_btn_bg));
        } else {
            onGoingLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_btn_bg_white));
            completedLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_btn_bg_white));
            upComingLinear.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_btn_bg));
        }
        if (upComingArrayList != null && upComingArrayList.size() > 0) {
            bottom.setVisibility(View.VISIBLE);
            intructionTxt.setText("Swipe to left for edit & delete the task");
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(MemberTaskListActivity.this);
            upComingRecycler.setLayoutManager(layoutManager1);
            upComingAdapter = new UpComingAdapter(MemberTaskListActivity.this, upComingArrayList, listDataChildUpComing);
            upComingRecycler.setAdapter(upComingAdapter);
        } else {
            bottom.setVisibility(View.GONE);
            if(upComingAdapter != null) {
                upComingAdapter.removeItems();
                upComingAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Forwards to claimPopUp with the arguments in that method's order, where earnedPoints comes
     * before tName and tSubTitle.
     */
    public void claimApi(final String guid, final String tId, final String rewards, final String tName, final String tSubTitle, final String earnedPoints, final String chorseCatagoryId) {
        claimPopUp(guid, tId, rewards, earnedPoints, tName, tSubTitle, chorseCatagoryId);
    }

    /**
     * Sends the guid and task id to the claim endpoint. When the status matches, it shows the
     * congratulation popup with the reward and task text. Otherwise it shows the server message in
     * a toast.
     */
    private void callClaimApi(final String guid, final String tId, final String rewards, final String tName, final String tSubTitle, final String earnedPoints, final String chorseCatagoryId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("guid", guid);
        jsonObject.addProperty("tId", tId);
        CricFitService.getInstance().claimReward(jsonObject).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                JsonObject liveJsonObject = (JsonObject) response.body();
                if (liveJsonObject == null) {
                    hideLoading();
                    Toast.makeText(getApplicationContext(), "Server didn't response, so please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.d("result", liveJsonObject.toString());
                if (liveJsonObject.get("status").toString().equals("200")) {
                    showNewClaimPopup(rewards , tName , tSubTitle , earnedPoints , chorseCatagoryId);
                    hideLoading();
                }  else {
                    hideLoading();
                    Toast.makeText(getApplicationContext(), liveJsonObject.get("message").getAsString(), Toast.LENGTH_SHORT).show();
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
     * Builds a full-screen congratulation popup showing the earned points, the task title, the
     * reward and the member's avatar. Any claim or completion popup still showing is dismissed
     * first.
     */
    private void showNewClaimPopup(String rewards , String tName , String tSubTitle , String earnedPoints , String chorseCatagoryId) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.new_congrats_popup, null);
        CircleImageView profileImage = (CircleImageView) popupView.findViewById(R.id.user_img);
        TextView totalPoints  = (TextView)popupView.findViewById(R.id.total_points);
        TextView subCatName  = (TextView)popupView.findViewById(R.id.sub_cat_name);
        TextView rewardsName  = (TextView)popupView.findViewById(R.id.rewards_name);
        Button closePopupBtn  = (Button)popupView.findViewById(R.id.close_popup_btn);
        ImageView catBgPopup  = (ImageView)popupView.findViewById(R.id.cat_bg_popup);
        totalPoints.setText(earnedPoints);

        // Without a subtitle the line reads "Task: Dishes". With one it reads "Task: Dishes -
        // Evening".
        if (tSubTitle.trim().equals("")) {
            subCatName.setText("Task: " + tName);
        } else {
            subCatName.setText("Task: " + tName + " - " + tSubTitle);
        }

        rewardsName.setText(rewards);
        closePopupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LibraryHelper.disableAndEnableButton(view);
                // Starts a new instance of this screen, without a guid extra, and finishes this
                // one. Its onCreate reads memberId from this extra.
                Intent in = new Intent(getApplicationContext(), MemberTaskListActivity.class);
                // The new instance has no guid extra, so its onCreate keeps the current
                // ConstantKey.guid.
                in.putExtra("memberId", ConstantKey.memberId);
                startActivity(in);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                finish();
            }
        });
        // Chooses the avatar from memberAvator: a fixed drawable key, a URL or Base64 image data.
        // Unlike callMemberApi, there is no "you" case, so any non-URL value that is not a known
        // key is decoded as Base64.
        switch (memberAvator) {
            case "first_avatar": {
                Glide.with(MemberTaskListActivity.this).load("")
                        .placeholder(R.drawable.profile_image1)
                        .into(profileImage);
                break;
            }
            case "second_avatar": {
                Glide.with(MemberTaskListActivity.this).load("")
                        .placeholder(R.drawable.profile_img3)
                        .into(profileImage);
                break;
            }
            case "third_avatar": {
                Glide.with(MemberTaskListActivity.this).load("")
                        .placeholder(R.drawable.profile_img4)
                        .into(profileImage);
                break;
            }
            case "fourth_avatar": {
                Glide.with(MemberTaskListActivity.this).load("")
                        .placeholder(R.drawable.profile_img5)
                        .into(profileImage);
                break;
            }
            case "fifth_avatar": {
                Glide.with(MemberTaskListActivity.this).load("")
                        .placeholder(R.drawable.profile_img6)
                        .into(profileImage);
                break;
            }
            case "child_image_one": {
                Glide.with(MemberTaskListActivity.this).load("")
                        .placeholder(R.drawable.child_image_one)
                        .into(profileImage);
                break;
            }
            case "child_image_two": {
                Glide.with(MemberTaskListActivity.this).load("")
                        .placeholder(R.drawable.child_image_two)
                        .into(profileImage);
                break;
            }
            case "child_image_three": {
                Glide.with(MemberTaskListActivity.this).load("")
                        .placeholder(R.drawable.child_image_three)
                        .into(profileImage);
                break;
            }
            case "child_image_four": {
                Glide.with(MemberTaskListActivity.this).load("")
                        .placeholder(R.drawable.child_image_four)
                        .into(profileImage);
                break;
            }
            case "child_image_five": {
                Glide.with(MemberTaskListActivity.this).load("")
                        .placeholder(R.drawable.child_image_five)
                        .into(profileImage);
                break;
            }
            default: {
                if (URLUtil.isValidUrl(memberAvator)) {
                    Glide.with(MemberTaskListActivity.this).load(memberAvator)
                            .placeholder(R.drawable.select_camera)
                            .into(profileImage);
                } else {
                        byte[] decodedString;
                        try {
                            decodedString = Base64.decode(memberAvator, Base64.DEFAULT);
                        } catch (IllegalArgumentException e) {
                            break;
                        }
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        if (decodedByte != null) {
                            profileImage.post(new Runnable() {
                                public void run() {
                                    profileImage.setImageBitmap(Bitmap.createScaledBitmap(decodedByte, profileImage.getWidth(), profileImage.getHeight(), false));
                                }
                            });
                        }
                }
                break;
            }
        }
        // The fourth argument makes the popup focusable, so it receives key and touch input ahead
        // of the activity.
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.CustomDialogAnimation);
        // Skips showing the popup when the activity is finishing, since its window may no longer
        // accept new windows.
        if(!isFinishing()) {
            popupWindow.showAtLocation(completedRecycler, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Asks the user to confirm a reward claim. The rounded points are appended to the text that
     * already sits in the layout's points view; for example, "49.6" adds "50 Points?". Confirm
     * sends the claim only when a network is available.
     */
    private void claimPopUp(final String guid, final String tId, final String rewards, final String earnedPoints, final String tName, final String tSubTitle, final String chorseCatagoryId) {
        final Dialog dialog = new Dialog(MemberTaskListActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.rewards_popup);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView rewardNameTxt = (TextView) dialog.findViewById(R.id.reward_name_txt);
        TextView rewardsPointsTxt = (TextView) dialog.findViewById(R.id.rewards_points_txt);
        LinearLayout cancelLinear = (LinearLayout) dialog.findViewById(R.id.cancel_linear);
        LinearLayout confirmLinear = (LinearLayout) dialog.findViewById(R.id.confirm_linear);
        rewardNameTxt.setText(rewards);
        rewardsPointsTxt.append(String.format("%.0f", Float.parseFloat(earnedPoints)) + " Points?");
        cancelLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LibraryHelper.disableAndEnableButton(view);
                dialog.dismiss();
            }
        });
        confirmLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LibraryHelper.disableAndEnableButton(view);
                if (LibraryHelper.isNetworkAvailable(getApplicationContext())) {
                    callClaimApi(guid, tId, rewards, tName, tSubTitle, earnedPoints, chorseCatagoryId);
                } else {
                    Toast.makeText(getApplicationContext(), ConstantKey.networkFailureMsg, Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Marks today's step of a task as done. It computes the day number from the start date, posts
     * it and on success refreshes the lists and shows a completion popup built from the response.
     */
    public void dailyCompletionApi(final String guid, final String tId, final String startDate, final String endDate, final String tTotalDay, final String taskCurrentDay, final String tTotalDayStatus, final String chorseCatagoryId, final String tTodayStatus) {
        showLoading();
        String strdDifference = "";

        // Parses the dates in the default time zone. The day count is the whole number of days
        // between the start date's midnight and now, plus one. A start date of today gives "1",
        // and yesterday gives "2". Math.abs makes a future start date count the same way. A
        // ParseException from either date leaves taskDay as an empty string.
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = myFormat.parse(startDate);
            Date date2 = myFormat.parse(endDate);
            long diff = date1.getTime() - new Date().getTime();
            strdDifference = Long.toString((Math.abs(diff) / (1000 * 60 * 60 * 24)) + 1);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("guid", guid);
        jsonObject.addProperty("tId", tId);
        jsonObject.addProperty("taskDay", strdDifference);
        jsonObject.addProperty("tTodayStatus", tTodayStatus);
        CricFitService.getInstance().dailyCompletion(jsonObject).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                JsonObject dailyCompletion = (JsonObject) response.body();
                if (dailyCompletion == null) {
                    hideLoading();
                    Toast.makeText(getApplicationContext(), "Server didn't response, so please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.d("result", dailyCompletion.toString());
                if (dailyCompletion.get("status").toString().equals("200")) {
                    JsonArray jsonArray = dailyCompletion.getAsJsonArray("data");
                    String tName = "";
                    String tSubTitle = "";
                    String tTotalDay = "";
                    String taskCurrentDay = "";
                    String tTotaldayPoints = "";
                    String tTotalEarnedPoints = "";
                    String memberId = "";
                    String tPerdayPoints = "";
                    String Reward = "";
                    // When several entries come back, each one overwrites the previous, so the
                    // last entry's values are used. An empty array leaves every value as an empty
                    // string.
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonObject completionPop = jsonArray.get(i).getAsJsonObject();
                        tName = completionPop.get("tName").getAsString();
                        tSubTitle = completionPop.get("tSubTitle").isJsonNull() ? "" : completionPop.get("tSubTitle").getAsString();
                        tTotalDay = completionPop.get("tTotalDay").getAsString();
                        taskCurrentDay = completionPop.get("taskCurrentDay").getAsString();
                        tTotaldayPoints = completionPop.get("tTotaldayPoints").getAsString();
                        tTotalEarnedPoints = completionPop.get("tTotalEarnedPoints").getAsString();
                        memberId = completionPop.get("memberId").getAsString();
                        tPerdayPoints = completionPop.get("tPerdayPoints").getAsString();
                        Reward = completionPop.get("Reward").getAsString();
                    }
                    // Refreshes the lists and shows the popup at once without waiting for the
                    // refresh. callApi's success path closes the loading indicator that was opened
                    // at the start of this method.
                    callApi();
                    confirmPopup(tName, tSubTitle, tTotalDay, taskCurrentDay, tTotaldayPoints, tTotalEarnedPoints, memberId, memberAvator, tPerdayPoints, Reward, chorseCatagoryId);
                } else {
                    hideLoading();
                    Toast.makeText(getApplicationContext(), dailyCompletion.get("message").getAsString(), Toast.LENGTH_SHORT).show();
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
     * Chooses one of two full-screen popups. When the current day equals the total days, it shows
     * the task-finished popup with the reward and total points. Otherwise it shows the daily popup
     * with the remaining days and points. The popup is stored in the field so the next popup can
     * dismiss it.
     */
    public void confirmPopup(String tName, String tSubTitle, String tTotalDay, String taskCurrentDay, String tTotaldayPoints, String tTotalEarnedPoints, String memberId, String memberAvator, String tPerdayPoints, String Reward, String chorseCatagoryId) {
        CircleImageView photoImg;
        // A still-open claim or completion popup is dismissed before the new one replaces the
        // reference.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView;
        // Compares the day values as strings, so "7" and "07" count as different days.
        if (tTotalDay.equals(taskCurrentDay)) {
            popupView = layoutInflater.inflate(R.layout.task_full_completion_popup, null);
            Button closePopupBtn = (Button) popupView.findViewById(R.id.close_popup_btn);
            CircleImageView profileImage = (CircleImageView) popupView.findViewById(R.id.user_img);
            TextView totalPoints = (TextView) popupView.findViewById(R.id.total_points);
            TextView subCatName = (TextView) popupView.findViewById(R.id.sub_cat_name);
            TextView rewardsName = (TextView) popupView.findViewById(R.id.rewards_name);
            ImageView catBgPopup = (ImageView) popupView.findViewById(R.id.cat_bg_popup);
            if (tSubTitle.trim().isEmpty()) {
                subCatName.setText(tName);
            } else {
                subCatName.setText(tName + " - " + tSubTitle);
            }

            rewardsName.setText(Reward);
            // Shows the total earned points rounded to a whole number; for example, "69.5" shows
            // as "70".
            totalPoints.setText(String.format("%.0f", Float.parseFloat(tTotalEarnedPoints)));
            // The memberAvator parameter shadows the field. This switch uses whatever value the
            // caller passed, not necessarily this screen's member.
            switch (memberAvator) {
                case "first_avatar": {
                    Glide.with(MemberTaskListActivity.this).load("")
                            .placeholder(R.drawable.profile_image1)
                            .into(profileImage);
                    break;
                }
                case "second_avatar": {
                    Glide.with(MemberTaskListActivity.this).load("")
                            .placeholder(R.drawable.profile_img3)
                            .into(profileImage);
                    break;
                }
                case "third_avatar": {
                    Glide.with(MemberTaskListActivity.this).load("")
                            .placeholder(R.drawable.profile_img4)
                            .into(profileImage);
                    break;
                }
                case "fourth_avatar": {
                    Glide.with(MemberTaskListActivity.this).load("")
                            .placeholder(R.drawable.profile_img5)
                            .into(profileImage);
                    break;
                }
                case "fifth_avatar": {
                    Glide.with(MemberTaskListActivity.this).load("")
                            .placeholder(R.drawable.profile_img6)
                            .into(profileImage);
                    break;
                }
                case "child_image_one": {
                    Glide.with(MemberTaskListActivity.this).load("")
                            .placeholder(R.drawable.child_image_one)
                            .into(profileImage);
                    break;
                }
                case "child_image_two": {
                    Glide.with(MemberTaskListActivity.this).load("")
                            .placeholder(R.drawable.child_image_two)
                            .into(profileImage);
                    break;
                }
                case "child_image_three": {
                    Glide.with(MemberTaskListActivity.this).load("")
                            .placeholder(R.drawable.child_image_three)
                            .into(profileImage);
                    break;
                }
                case "child_image_four": {
                    Glide.with(MemberTaskListActivity.this).load("")
                            .placeholder(R.drawable.child_image_four)
                            .into(profileImage);
                    break;
                }
                case "child_image_five": {
                    Glide.with(MemberTaskListActivity.this).load("")
                            .placeholder(R.drawable.child_image_five)
                            .into(profileImage);
                    break;
                }
                default: {
                    photoImg = profileImage;
                    if (URLUtil.isValidUrl(memberAvator)) {
                        Glide.with(MemberTaskListActivity.this).load(memberAvator)
                                .placeholder(R.drawable.select_camera)
                                .into(photoImg);
                    } else {
                        byte[] decodedString;
                        try {
                            decodedString = Base64.decode(memberAvator, Base64.DEFAULT);
                        } catch (IllegalArgumentException e) {
                            break;
                        }
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        if (decodedByte != null) {
                            photoImg.post(new Runnable() {
                                public void run() {
                                    photoImg.setImageBitmap(Bitmap.createScaledBitmap(decodedByte, photoImg.getWidth(), photoImg.getHeight(), false));
                                }
                            });
                        }
                    }
                    break;
                }
            }
            closePopupBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Dismisses whatever popup the field holds when the button is tapped. That is
                    // this popup unless a newer one has replaced it.
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });
        } else {
            popupView = layoutInflater.inflate(R.layout.new_completion_popup, null);
            TextView earnPoints = (TextView) popupView.findViewById(R.id.earn_points);
            TextView whichDay = (TextView) popupView.findViewById(R.id.which_day);
            TextView subCatName = (TextView) popupView.findViewById(R.id.sub_cat_name);
            TextView remindingDay = (TextView) popupView.findViewById(R.id.reminding_day);
            TextView remindingPoints = (TextView) popupView.findViewById(R.id.reminding_points);
            CircleImageView profileImage = (CircleImageView) popupView.findViewById(R.id.user_img);
            TextView userName = (TextView) popupView.findViewById(R.id.user_name);
            Button closePopupBtn = (Button) popupView.findViewById(R.id.close_popup_btn);
            ImageView catBgPopup = (ImageView) popupView.findViewById(R.id.cat_bg_popup);
            userName.setText(ConstantKey.memberName);
            // Shows the per-day points rounded to a whole number, for example "10.0" as "10".
            earnPoints.setText(String.format("%.0f", Float.parseFloat(tPerdayPoints)));
            whichDay.setText("Day " + taskCurrentDay + " Task !");
            if (tSubTitle.trim().equals("")) {
                subCatName.setText(tName);
            } else {
                subCatName.setText(tName + " - " + tSubTitle);
            }

            // Remaining days is total minus current. For example, tTotalDay "7" and taskCurrentDay
            // "3" show "4 Days to go", and the title reads "Day 3 Task !". Both values must be
            // integer strings.
            remindingDay.setText((Integer.parseInt(tTotalDay) - Integer.parseInt(taskCurrentDay) + " Days to go"));
            String completePoints = String.format("%.0f", Float.parseFloat(tTotalEarnedPoints));
            // Rounds the earned points first, then subtracts them from the total. For example,
            // tTotaldayPoints "70" and tTotalEarnedPoints "30.4" become "30" and show "40 Points
            // to reach". tTotaldayPoints itself must be an integer string.
            remindingPoints.setText((Integer.parseInt(tTotaldayPoints) - Integer.parseInt(completePoints) + " Points to reach"));
            switch (memberAvator) {
                case "first_avatar": {
                    Glide.with(MemberTaskListActivity.this).load("")
                            .placeholder(R.drawable.profile_image1)
                            .into(profileImage);
                    break;
                }
                case "second_avatar": {
                    Glide.with(MemberTaskListActivity.this).load("")
                            .placeholder(R.drawable.profile_img3)
                            .into(profileImage);
                    break;
                }
                case "third_avatar": {
                    Glide.with(MemberTaskListActivity.this).load("")
                            .placeholder(R.drawable.profile_img4)
                            .into(profileImage);
                    break;
                }
                case "fourth_avatar": {
                    Glide.with(MemberTaskListActivity.this).load("")
                            .placeholder(R.drawable.profile_img5)
                            .into(profileImage);
                    break;
                }
                case "fifth_avatar": {
                    Glide.with(MemberTaskListActivity.this).load("")
                            .placeholder(R.drawable.profile_img6)
                            .into(profileImage);
                    break;
                }
                case "child_image_one": {
                    Glide.with(MemberTaskListActivity.this).load("")
                            .placeholder(R.drawable.child_image_one)
                            .into(profileImage);
                    break;
                }
                case "child_image_two": {
                    Glide.with(MemberTaskListActivity.this).load("")
                            .placeholder(R.drawable.child_image_two)
                            .into(profileImage);
                    break;
                }
                case "child_image_three": {
                    Glide.with(MemberTaskListActivity.this).load("")
                            .placeholder(R.drawable.child_image_three)
                            .into(profileImage);
                    break;
                }
                case "child_image_four": {
                    Glide.with(MemberTaskListActivity.this).load("")
                            .placeholder(R.drawable.child_image_four)
                            .into(profileImage);
                    break;
                }
                case "child_image_five": {
                    Glide.with(MemberTaskListActivity.this).load("")
                            .placeholder(R.drawable.child_image_five)
                            .into(profileImage);
                    break;
                }
                default: {
                    photoImg = profileImage;
                    if (URLUtil.isValidUrl(memberAvator)) {
                        Glide.with(MemberTaskListActivity.this).load(memberAvator)
                                .placeholder(R.drawable.select_camera)
                                .into(photoImg);
                    } else {
                        byte[] decodedString;
                        try {
                            decodedString = Base64.decode(memberAvator, Base64.DEFAULT);
                        } catch (IllegalArgumentException e) {
                            break;
                        }
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        if (decodedByte != null) {
                            photoImg.post(new Runnable() {
                                public void run() {
                                    photoImg.setImageBitmap(Bitmap.createScaledBitmap(decodedByte, photoImg.getWidth(), photoImg.getHeight(), false));
                                }
                            });
                        }
                    }
                    break;
                }
            }
            closePopupBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            });
        }
        // Replaces the field with the new focusable full-screen popup. It is anchored to
        // onGoingRecycler only to get the window to show in.
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.CustomDialogAnimation);
        if(!isFinishing()) {
            popupWindow.showAtLocation(onGoingRecycler, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Posts the guid, task id and member id to remove a task. On success it calls callApi, whose
     * success path closes the loading indicator that deleteTaskApi opened. Other statuses show the
     * server message.
     */
    private void deletePopup(final String guid, final String tId, final String memberId) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("guid", guid);
        jsonObject.addProperty("tId", tId);
        jsonObject.addProperty("memberId", memberId);
        CricFitService.getInstance().removeTask(jsonObject).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                JsonObject deletePopup = (JsonObject) response.body();
                if (deletePopup == null) {
                    hideLoading();
                    Toast.makeText(getApplicationContext(), "Server didn't response, so please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.d("result", deletePopup.toString());
                if (deletePopup.get("status").toString().equals("200")) {
                    callApi();
                } else {
                    hideLoading();
                    Toast.makeText(getApplicationContext(), deletePopup.get("message").getAsString(), Toast.LENGTH_SHORT).show();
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
     * Shows a confirmation dialog that cannot be cancelled by touching outside it or with Back.
     * Confirm starts the loading indicator and the removal when a network is available, and shows
     * a toast otherwise. Both buttons close the dialog.
     */
    public void deleteTaskApi(final String guid, final String tId, final String memberId) {
        final Dialog dialog = new Dialog(MemberTaskListActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.delete_popup);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        LinearLayout cancelLinear = (LinearLayout) dialog.findViewById(R.id.cancel_linear);
        LinearLayout confirmLinear = (LinearLayout) dialog.findViewById(R.id.confirm_linear);
        cancelLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LibraryHelper.disableAndEnableButton(view);
                dialog.dismiss();
            }
        });
        confirmLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LibraryHelper.disableAndEnableButton(view);
                if (LibraryHelper.isNetworkAvailable(getApplicationContext())) {
                    showLoading();
                    deletePopup(guid, tId, memberId);
                } else {
                    Toast.makeText(getApplicationContext(), ConstantKey.networkFailureMsg, Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Closes the shared CommonDialog indicator, whichever request opened it.
     */
    private void hideLoading() {
        CommonDialog.dismiss();
    }

    /**
     * Opens the shared CommonDialog indicator with an empty message. The false argument is passed
     * through to CommonDialog as given.
     */
    private void showLoading() {
        CommonDialog.getProgressDialog(this, "", false);
    }

    /**
     * Only finishes this activity, so Back always leaves this screen the same way.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
