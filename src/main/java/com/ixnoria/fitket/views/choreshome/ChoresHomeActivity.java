/*
 * Builds the chores landing screen: a row of household members plus four category tiles that lead
 * to subcategory, member-task and rewards screens. onCreate copies stored preferences and the
 * intent's guid into ConstantKey statics and binds the views. Each onResume, when the network is
 * available, shows a loading dialog and calls getGuid. A successful guid response fires callApi
 * and callMemberListApi together; the first fills the tiles and arrayList, the second fills the
 * member list and may show the tutorial overlay. Tile taps in onClick read arrayList, so category
 * taps do nothing until a category response has filled it.
 */
package com.ixnoria.fitket.views.choreshome;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.adapters.MemberListLandingAdapter;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.common.ConstantKey;
import com.ixnoria.fitket.common.LibraryHelper;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.views.addmember.AddMemberActivity;
import com.ixnoria.fitket.views.choresmemberinfo.MemberTaskListActivity;
import com.ixnoria.fitket.views.choresrewards.ChoresRewardsActivity;
import com.ixnoria.fitket.views.choressubcategory.SubCategoryActivity;
import com.ixnoria.fitket.views.rewards.RewardActivity;
import com.ixnoria.fitket.views.rewardsLink.RewardsActivity;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the overlay, the demo button, the two member areas and the four
 * tiles registered in setUI; back and rewards icons use their own anonymous listeners.
 */
public class ChoresHomeActivity extends CommonMobileActivity implements View.OnClickListener {

    /**
     * Containers that setCategory makes visible, with entrance animations only on the first
     * category load ever recorded in preferences.
     */
    private LinearLayout firstLinear, secondLinear, thirdLinear, fourthLinear;
    private ImageView feedImg, activityImg, homeImg, rewardImg,
            profileImg, addImg;

    private RecyclerView menuRecycler;
    /**
     * One map per category from the last successful category response, keyed by the names onClick
     * looks up; null until that response arrives.
     */
    private ArrayList<HashMap<String, String>> arrayList;
    private ImageView backImg, wellnessImg, healthyHabitImg, homeChoresImg,
            customTaskImg;
    private TextView wellnessTxt, wellnessCountTxt, healthyHabitTxt, healthyHabitCountTxt,
            homeChoresTxt, homeChoresCountTxt, customTaskTxt, customTaskCountTxt;
    private LinearLayout wellnessLinear, healthyLinear, homeChoresLinear, customeTaskLinear;
    /**
     * Tutorial step counter driven only by taps on the overlay; it rises from 0 and stops at 3,
     * and it is never reset, even when the demo button hides the overlay.
     */
    private int x = 0;
    private LinearLayout memberListDemo, addMemberDemo, categoryOne, categoryTwo, categoryThree, categoryFour
            , okBtnDemo;
    private Button demoBtn;
    private ConstraintLayout landingDemoLinear;
    private String packageName = "";
    /**
     * Read from the launching intent with a default of false; decides which of the two rewards
     * screens the rewards icon opens.
     */
    boolean isRewardsActive;
    /**
     * Rebuilt from scratch on every non-empty member-list response and handed to a new adapter.
     */
    private ArrayList<HashMap<String, String>> memberArrayList;
    private RecyclerView userRecycler;
    private LinearLayout addUserLinear, userLinear;
    private Bundle savedInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_landing_menu);

        // Keys missing from this preferences file come back as empty strings, not null.
        SharedPreferences pref = getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE);
        String sToken = pref.getString("SESSION_TOKEN", "");
        packageName = pref.getString("PACKAGE_NAME", "");

        // Publishes the stored settings in ConstantKey statics; getGuid later sends sessionToken
        // as the authToken.
        ConstantKey.baseUrl = pref.getString("BASE_URL", "");
        ConstantKey.buildType = pref.getString("BUILD_TYPE", "");
        ConstantKey.sessionToken = sToken;
        // A missing extra yields false, which selects RewardActivity for the rewards icon.
        isRewardsActive = getIntent().getBooleanExtra("isRewardsActive", false);

        if (getIntent() != null) {
            // The guid from the intent can be null if the extra is absent; getGuid overwrites it
            // on a successful response, before any other request uses it.
            ConstantKey.guid = getIntent().getStringExtra("guid");
        }

        // Views are bound after setContentView so findViewById can find them; no request starts
        // here, because onResume, which runs next in the lifecycle, does the loading.
        setUI();
    }

    /**
     * Exchanges the session token for the user's guid and profile, then starts the two data
     * requests that depend on that guid.
     */
    private void getGuid() {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("authToken", ConstantKey.sessionToken);
        Call<JsonElement> guidCall = CricFitService.getInstance().getGuid(jsonObject);

        guidCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                // Retrofit leaves body() null for unsuccessful HTTP responses, which lands in the
                // generic server toast below.
                JsonObject respSet = (JsonObject) response.body();
                Log.d("result", String.valueOf(respSet));

                if (respSet != null) {

                    // This endpoint reports its result in intCode and strMessage, while the
                    // category and member endpoints use status and message.
                    if (respSet.get("intCode").getAsString().equals("200")) {

                        JsonObject resp = respSet.getAsJsonObject("response");

                        ConstantKey.guid = resp.get("guid").getAsString();

                        JsonObject profileObj = resp.getAsJsonObject("profile");

                        // Name and picture are kept so callMemberListApi can show them for the
                        // entry whose memberId equals this guid, so they must be set before that
                        // call starts.
                        ConstantKey.userName = profileObj.get("strDisplayName").getAsString();
                        ConstantKey.userImage = profileObj.get("strProfilePicLink").getAsString();

                        // Both requests run at the same time with no ordering between them; the
                        // loading dialog is dismissed on member-list success or any error path,
                        // not when categories succeed.
                        callApi();
                        callMemberListApi();

                    } else {

                        hideLoading();
                        Toast.makeText(getApplicationContext(), respSet.get("strMessage").getAsString(), Toast.LENGTH_SHORT).show();
                    }

                } else {

                    hideLoading();
                    Toast.makeText(getApplicationContext(), "Server didn't response, so please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

                // Network or parsing failure only dismisses the dialog and logs; the user sees no
                // message.
                hideLoading();
                Log.e("result", t.toString());
            }
        });
    }

    /**
     * Binds every view once and wires click handling; it must run before any network callback
     * touches these fields.
     */
    private void setUI() {

        addImg = (ImageView) findViewById(R.id.add_img);

        firstLinear = (LinearLayout) findViewById(R.id.first_linear);
        secondLinear = (LinearLayout) findViewById(R.id.second_linear);
        thirdLinear = (LinearLayout) findViewById(R.id.third_linear);
        fourthLinear = (LinearLayout) findViewById(R.id.fourth_linear);

        memberListDemo = (LinearLayout) findViewById(R.id.member_list_demo);
        addMemberDemo = (LinearLayout) findViewById(R.id.add_member_demo);
        categoryOne = (LinearLayout) findViewById(R.id.category_one);
        categoryTwo = (LinearLayout) findViewById(R.id.category_two);
        categoryThree = (LinearLayout) findViewById(R.id.category_three);
        categoryFour = (LinearLayout) findViewById(R.id.category_four);
        okBtnDemo = (LinearLayout) findViewById(R.id.ok_btn_demo);
        demoBtn = (Button) findViewById(R.id.demo_btn);
        landingDemoLinear = (ConstraintLayout) findViewById(R.id.landing_demo_linear);

        // The whole overlay is clickable, so a tap anywhere on it advances the tutorial in
        // onClick.
        landingDemoLinear.setOnClickListener(this);
        demoBtn.setOnClickListener(this);

        feedImg = (ImageView) findViewById(R.id.activity);
        activityImg = (ImageView) findViewById(R.id.chores);
        homeImg = (ImageView) findViewById(R.id.fab);
        rewardImg = (ImageView) findViewById(R.id.leader_board);

        // Bound to the rewards view id; its listener below opens one of two rewards screens.
        profileImg = (ImageView) findViewById(R.id.rewards);
        backImg = (ImageView) findViewById(R.id.img_back);
        menuRecycler = (RecyclerView) findViewById(R.id.menu_recycler);
        userRecycler = (RecyclerView) findViewById(R.id.user_recycler);

        userLinear = (LinearLayout) findViewById(R.id.user_linear);
        addUserLinear = (LinearLayout) findViewById(R.id.add_user_linear);
        addUserLinear.setOnClickListener(this);

        userLinear.setOnClickListener(this);

        wellnessLinear = (LinearLayout) findViewById(R.id.wellness_linear);
        healthyLinear = (LinearLayout) findViewById(R.id.healthy_linear);
        homeChoresLinear = (LinearLayout) findViewById(R.id.home_chores_linear);
        customeTaskLinear = (LinearLayout) findViewById(R.id.custome_task_linear);

        wellnessLinear.setOnClickListener(this);
        healthyLinear.setOnClickListener(this);
        homeChoresLinear.setOnClickListener(this);
        customeTaskLinear.setOnClickListener(this);

        wellnessTxt = (TextView) findViewById(R.id.wellness_txt);
        wellnessCountTxt = (TextView) findViewById(R.id.wellness_count_txt);

        healthyHabitTxt = (TextView) findViewById(R.id.healthy_habit_txt);
        healthyHabitCountTxt = (TextView) findViewById(R.id.healthy_habit_count_txt);

        homeChoresTxt = (TextView) findViewById(R.id.home_chores_txt);
        homeChoresCountTxt = (TextView) findViewById(R.id.home_chores_count_txt);

        customTaskTxt = (TextView) findViewById(R.id.custom_task_txt);
        customTaskCountTxt = (TextView) findViewById(R.id.custom_task_count_txt);

        wellnessImg = (ImageView) findViewById(R.id.wellness_img);
        healthyHabitImg = (ImageView) findViewById(R.id.healthy_habit_img);
        homeChoresImg = (ImageView) findViewById(R.id.home_chores_img);
        customTaskImg = (ImageView) findViewById(R.id.custom_task_img);

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes this screen, the same as onBackPressed.
                finish();
            }
        });

        profileImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // True opens RewardsActivity, false opens RewardActivity; neither intent carries
                // extras.
                if (isRewardsActive) {
                    Intent intent1 = new Intent(ChoresHomeActivity.this, RewardsActivity.class);
                    startActivity(intent1);

                } else {

                    Intent intent = new Intent(ChoresHomeActivity.this, RewardActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Runs for every tap before the view id is matched.
        LibraryHelper.disableAndEnableButton(v);
        int id = v.getId();
        if (id == R.id.add_user_linear) {
            Intent memberInt = new Intent(getApplicationContext(), AddMemberActivity.class);
            startActivity(memberInt);
        } else if (id == R.id.landing_demo_linear) {
            // Each tap on the overlay reveals the next tutorial step
            if (x < 3) {
                // Example: first tap gives x = 1 and shows the member-list hint; second gives x =
                // 2 and shows the four category highlights and the OK area; third and later stay
                // at 3, which matches no branch, so nothing more changes.
                x++;
            }

            if (x == 1) {
                memberListDemo.setVisibility(View.VISIBLE);
            } else if (x == 2) {
                categoryOne.setVisibility(View.VISIBLE);
                categoryTwo.setVisibility(View.VISIBLE);
                categoryThree.setVisibility(View.VISIBLE);
                categoryFour.setVisibility(View.VISIBLE);
                okBtnDemo.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.demo_btn) {
            // Hides the overlay but leaves x unchanged, so hints already shown stay visible inside
            // it.
            landingDemoLinear.setVisibility(View.GONE);

        } else if (id == R.id.user_linear) {

            Intent intent = new Intent(getApplicationContext(), MemberTaskListActivity.class);
            // Opens the task list for the signed-in user by passing the current guid as memberId.
            intent.putExtra("memberId", ConstantKey.guid);
            startActivity(intent);

        } else if (id == R.id.wellness_linear) {

            // Finds the category row whose catagoryCode matches this tile's fixed code: wellness
            // uses 10, healthy habits 30, home chores 40. If no row matches, the tap does nothing.
            for (int i = 0; i < arrayList.size(); i++) {

                if (arrayList.get(i).get("catagoryCode").equals("10")) {

                    // The chosen category is passed both through ConstantKey statics and through
                    // intent extras; the subcategoryId extra is taken from chorseCatagoryId.
                    ConstantKey.categoryCode = arrayList.get(i).get("catagoryCode");
                    ConstantKey.categoryName = arrayList.get(i).get("chorserName");
                    ConstantKey.landingChorseType = arrayList.get(i).get("chorseType");

                    Intent intent1 = new Intent(getApplicationContext(), SubCategoryActivity.class);
                    intent1.putExtra("chorserName", arrayList.get(i).get("chorserName"));
                    intent1.putExtra("subcategoryId", arrayList.get(i).get("chorseCatagoryId"));
                    intent1.putExtra("chorseType", arrayList.get(i).get("chorseType"));
                    intent1.putExtra("catagoryCode", arrayList.get(i).get("catagoryCode"));

                    // Pairs the tile's image and title with transition names; the opened screen
                    // must use the same names for the shared-element animation to line up.
                    Pair[] pairs = new Pair[2];
                    pairs[0] = new Pair<View, String>(wellnessImg, "imageTransaction");
                    pairs[1] = new Pair<View, String>(wellnessTxt, "nameTransaction");

                    ActivityOptions options = null;

                    // makeSceneTransitionAnimation exists only from API 21, so older devices keep
                    // options null and start the screen without the transition.
                    if (Build.VERSION.SDK_INT >= 21) {
                        options = ActivityOptions.makeSceneTransitionAnimation(this, pairs);
                    }

                    if (options != null) {
                        startActivity(intent1, options.toBundle());

                    } else {
                        startActivity(intent1);
                    }
                }
            }

        } else if (id == R.id.healthy_linear) {

            for (int i = 0; i < arrayList.size(); i++) {

                if (arrayList.get(i).get("catagoryCode").equals("30")) {

                    // Same steps as the wellness tile, but for catagoryCode 30 and the
                    // healthy-habit image and title.
                    ConstantKey.categoryCode = arrayList.get(i).get("catagoryCode");
                    ConstantKey.categoryName = arrayList.get(i).get("chorserName");
                    ConstantKey.landingChorseType = arrayList.get(i).get("chorseType");

                    Intent intent1 = new Intent(getApplicationContext(), SubCategoryActivity.class);
                    intent1.putExtra("chorserName", arrayList.get(i).get("chorserName"));
                    intent1.putExtra("subcategoryId", arrayList.get(i).get("chorseCatagoryId"));
                    intent1.putExtra("chorseType", arrayList.get(i).get("chorseType"));
                    intent1.putExtra("catagoryCode", arrayList.get(i).get("catagoryCode"));

                    Pair[] pairs = new Pair[2];
                    pairs[0] = new Pair<View, String>(healthyHabitImg, "imageTransaction");
                    pairs[1] = new Pair<View, String>(healthyHabitTxt, "nameTransaction");

                    ActivityOptions options = null;

                    if (Build.VERSION.SDK_INT >= 21) {
                        options = ActivityOptions.makeSceneTransitionAnimation(this, pairs);
                    }

                    if (options != null) {
                        startActivity(intent1, options.toBundle());

                    } else {
                        startActivity(intent1);
                    }
                }
            }

        } else if (id == R.id.home_chores_linear) {

            for (int i = 0; i < arrayList.size(); i++) {

                if (arrayList.get(i).get("catagoryCode").equals("40")) {

                    // Same steps again for catagoryCode 40, animating the home-chores image and
                    // title.
                    ConstantKey.categoryCode = arrayList.get(i).get("catagoryCode");
                    ConstantKey.categoryName = arrayList.get(i).get("chorserName");
                    ConstantKey.landingChorseType = arrayList.get(i).get("chorseType");

                    Intent intent1 = new Intent(getApplicationContext(), SubCategoryActivity.class);
                    intent1.putExtra("chorserName", arrayList.get(i).get("chorserName"));
                    intent1.putExtra("subcategoryId", arrayList.get(i).get("chorseCatagoryId"));
                    intent1.putExtra("chorseType", arrayList.get(i).get("chorseType"));
                    intent1.putExtra("catagoryCode", arrayList.get(i).get("catagoryCode"));

                    Pair[] pairs = new Pair[2];
                    pairs[0] = new Pair<View, String>(homeChoresImg, "imageTransaction");
                    pairs[1] = new Pair<View, String>(homeChoresTxt, "nameTransaction");

                    ActivityOptions options = null;
                    if (Build.VERSION.SDK_INT >= 21) {
                        options = ActivityOptions.makeSceneTransitionAnimation(this, pairs);
                    }

                    if (options != null) {
                        startActivity(intent1, options.toBundle());

                    } else {
                        startActivity(intent1);
                    }
                }
            }

        } else if (id == R.id.custome_task_linear) {
            // The custom-task tile opens the chores rewards screen directly, with no lookup in
            // arrayList, so it works before categories load.
            Intent rewardsIntent = new Intent(this, ChoresRewardsActivity.class);

            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair<View, String>(customTaskImg, "imageTransaction");
            pairs[1] = new Pair<View, String>(customTaskTxt, "nameTransaction");

            ActivityOptions options = null;

            if (Build.VERSION.SDK_INT >= 21) {
                options = ActivityOptions.makeSceneTransitionAnimation(this, pairs);
            }

            if (options != null) {
                startActivity(rewardsIntent, options.toBundle());

            } else {
                startActivity(rewardsIntent);
            }
        }

    }

    /**
     * Loads the category list for the current guid and converts each JSON entry into a string map
     * for setCategory and onClick.
     */
    private void callApi() {

        Call<JsonElement> apiCall = CricFitService.getInstance().getCatagory(ConstantKey.guid);

        apiCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                // A null body means Retrofit saw an unsuccessful HTTP response; the else branch
                // below handles it with a generic toast.
                JsonObject respSet = (JsonObject) response.body();
                Log.d("result", String.valueOf(respSet));

                if (respSet != null) {

                    // Success is judged by the status field inside the body, not by the HTTP code
                    // alone.
                    if (respSet.get("status").getAsString().equals("200")) {

                        JsonObject resp = respSet.getAsJsonObject("data");
                        resp.get("guid").getAsString();

                        JsonArray categotyArray = resp.getAsJsonArray("chorselist");
                        // Replaced on every successful response, so onClick always reads the
                        // latest list.
                        arrayList = new ArrayList<>();

                        for (int i = 0; i < categotyArray.size(); i++) {

                            HashMap<String, String> hashMap = new HashMap<>();

                            JsonObject categoryObj = categotyArray.get(i).getAsJsonObject();

                            hashMap.put("chorseType", categoryObj.get("chorseType").getAsString());
                            hashMap.put("chorserName", categoryObj.get("chorserName").getAsString());
                            hashMap.put("chorseCatagoryId", categoryObj.get("chorseCatagoryId").getAsString());
                            // The server's subCatagoryTaskCount is stored under taskCount, the key
                            // setCategory reads.
                            hashMap.put("taskCount", categoryObj.get("subCatagoryTaskCount").getAsString());
                            hashMap.put("catagoryPicture", categoryObj.get("catagoryPicture").getAsString());
                            hashMap.put("catagoryCode", categoryObj.get("catagoryCode").getAsString());

                            arrayList.add(hashMap);
                        }

                        // The loading dialog is left for the member-list callback to dismiss.
                        setCategory(arrayList);

                    } else {

                        // A non-200 status dismisses the dialog and shows the server's message
                        // text.
                        hideLoading();
                        Toast.makeText(getApplicationContext(), respSet.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }

                } else {

                    hideLoading();
                    Toast.makeText(getApplicationContext(), "Server didn't response, so please try again", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

                // Failure only dismisses the dialog and logs the error.
                hideLoading();
                Log.e("result", t.toString());
            }
        });
    }

    /**
     * Fills each tile whose code appears in the list; a code missing from the response leaves that
     * tile's texts as the layout set them.
     */
    private void setCategory(ArrayList<HashMap<String, String>> arrayList) {

        for (int i = 0; i < arrayList.size(); i++) {

            if (arrayList.get(i).get("catagoryCode").equals("10")) {

                wellnessTxt.setText(arrayList.get(i).get("chorserName"));

                // "0" and "1" take the singular word: "1" gives "1 Task", "0" gives "0 Task", "5"
                // gives "5 Tasks".
                if (arrayList.get(i).get("taskCount").equals("0") || arrayList.get(i).get("taskCount").equals("1")) {
                    wellnessCountTxt.setText(arrayList.get(i).get("taskCount") + " Task");
                } else {
                    wellnessCountTxt.setText(arrayList.get(i).get("taskCount") + " Tasks");
                }

                Glide.with(this).load("").placeholder(R.drawable.wellness_icon).into(wellnessImg);

            } else if (arrayList.get(i).get("catagoryCode").equals("30")) {

                healthyHabitTxt.setText(arrayList.get(i).get("chorserName"));

                // Same singular and plural rule for the healthy-habit tile, code 30.
                if (arrayList.get(i).get("taskCount").equals("0") || arrayList.get(i).get("taskCount").equals("1")) {
                    healthyHabitCountTxt.setText(arrayList.get(i).get("taskCount") + " Task");
                } else {
                    healthyHabitCountTxt.setText(arrayList.get(i).get("taskCount") + " Tasks");
                }

                Glide.with(this).load("").placeholder(R.drawable.home_chore_icon).into(healthyHabitImg);

            } else if (arrayList.get(i).get("catagoryCode").equals("40")) {

                homeChoresTxt.setText(arrayList.get(i).get("chorserName"));

                // The else below pairs with this outer if, so a null or empty count, like "0",
                // shows "Assign a task now"; "1" gives "1 Task" and "3" gives "3 Tasks".
                if (arrayList.get(i).get("taskCount") != null && !arrayList.get(i).get("taskCount").equals(""))
                    if (arrayList.get(i).get("taskCount").equals("0")) {
                        homeChoresCountTxt.setText("Assign a task now");
                    } else {

                        if (arrayList.get(i).get("taskCount").equals("1")) {
                            homeChoresCountTxt.setText(arrayList.get(i).get("taskCount") + " Task");
                        } else {
                            homeChoresCountTxt.setText(arrayList.get(i).get("taskCount") + " Tasks");
                        }
                    }
                else {
                    homeChoresCountTxt.setText("Assign a task now");
                }

                Glide.with(this).load("").placeholder(R.drawable.custom_icon).into(homeChoresImg);

            } else if (arrayList.get(i).get("catagoryCode").equals("20")) {

                // The code 20 tile is always labelled "Rewards", whatever name the server sends,
                // and its count text is not set.
                customTaskTxt.setText("Rewards");

                Glide.with(this).load("").placeholder(R.drawable.healthy_icon).into(customTaskImg);

            }
        }

        SharedPreferences preferences = getApplicationContext().getSharedPreferences("harmoneyChores", Context.MODE_PRIVATE);
        // A false flag means no category load has completed on this install, so the containers
        // slide in; otherwise they just appear.
        boolean isAnimated = preferences.getBoolean("animate_demo", false);

        if (!isAnimated) {

            addImg.setVisibility(View.VISIBLE);
            addImg.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_swipe));

            firstLinear.setVisibility(View.VISIBLE);
            firstLinear.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_swipe));

            secondLinear.setVisibility(View.VISIBLE);
            secondLinear.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_swipe));

            thirdLinear.setVisibility(View.VISIBLE);
            thirdLinear.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_swipe));

            fourthLinear.setVisibility(View.VISIBLE);
            fourthLinear.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_swipe));

        } else {

            addImg.setVisibility(View.VISIBLE);
            firstLinear.setVisibility(View.VISIBLE);
            secondLinear.setVisibility(View.VISIBLE);
            thirdLinear.setVisibility(View.VISIBLE);
            fourthLinear.setVisibility(View.VISIBLE);

        }

        // Written after every load, so only the first successful category response animates;
        // commit writes synchronously before returning.
        SharedPreferences.Editor editor = getSharedPreferences("harmoneyChores", MODE_PRIVATE).edit();
        editor.putBoolean("animate_demo", true);
        editor.commit();
    }

    /**
     * Loads the household members for the current guid and shows them in a horizontal list; on the
     * first load it also shows the tutorial overlay.
     */
    private void callMemberListApi() {

        Call<JsonElement> memberCall = CricFitService.getInstance().memberList(ConstantKey.guid);

        memberCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                JsonObject respSet = (JsonObject) response.body();
                Log.d("result", String.valueOf(respSet));

                if (respSet != null) {

                    if (respSet.get("status").getAsString().equals("200")) {

                        JsonArray resp = respSet.getAsJsonArray("data");

                        // An empty data array leaves any earlier list on screen and only dismisses
                        // the dialog.
                        if (resp.size() > 0) {

                            memberArrayList = new ArrayList<>();
                            for (int x = 0; x < resp.size(); x++) {

                                HashMap<String, String> memberHash = new HashMap<>();

                                JsonObject memberObj = resp.get(x).getAsJsonObject();

                                // The signed-in user's entry uses the name and picture from
                                // getGuid, with blank dob and gender, instead of the server's
                                // values.
                                if (ConstantKey.guid.equals(memberObj.get("memberId").getAsString())) {

                                    memberHash.put("memberName", ConstantKey.userName);
                                    memberHash.put("memberAvator", ConstantKey.userImage);
                                    memberHash.put("dob", "");
                                    memberHash.put("gender", "");

                                } else {
                                    memberHash.put("memberName", memberObj.get("memberName").getAsString());
                                    memberHash.put("memberAvator", memberObj.get("memberAvator").getAsString());
                                    // JSON null for dob or gender becomes an empty string so the
                                    // adapter always gets a string.
                                    memberHash.put("dob", memberObj.get("dob").isJsonNull() ? "" : memberObj.get("dob").getAsString());
                                    memberHash.put("gender", memberObj.get("gender").isJsonNull() ? "" : memberObj.get("gender").getAsString());
                                }
                                // memberId, isActive, earnedPoints and onGoingCount are copied for
                                // every member, including the signed-in user.
                                memberHash.put("memberId", memberObj.get("memberId").getAsString());
                                memberHash.put("isActive", memberObj.get("isActive").getAsString());
                                memberHash.put("earnedPoints", memberObj.get("earnedPoints").getAsString());
                                memberHash.put("onGoingCount", memberObj.get("onGoingCount").getAsString());

                                memberArrayList.add(memberHash);

                            }

                            // A new horizontal layout manager and adapter are attached on every
                            // response, replacing the previous list.
                            RecyclerView.LayoutManager membersLayoutManager = new LinearLayoutManager(ChoresHomeActivity.this, RecyclerView.HORIZONTAL, false);

                            userRecycler.setLayoutManager(membersLayoutManager);

                            MemberListLandingAdapter adapter = new MemberListLandingAdapter(ChoresHomeActivity.this, memberArrayList);

                            userRecycler.setAdapter(adapter);

                            // Dismisses the dialog shown in onResume; this is the normal success
                            // exit for the whole loading chain.
                            hideLoading();

                            SharedPreferences preferences = getApplicationContext().getSharedPreferences("harmoneyChores", Context.MODE_PRIVATE);
                            // A false landing_demo flag means the tutorial has never been shown,
                            // so the overlay opens at the add-member step and onClick moves it on
                            // from there.
                            boolean isAnimated = preferences.getBoolean("landing_demo", false);

                            if (!isAnimated) {

                                landingDemoLinear.setVisibility(View.VISIBLE);
                                addMemberDemo.setVisibility(View.VISIBLE);

                            } else {
                                landingDemoLinear.setVisibility(View.GONE);
                            }

                            // Saving true here limits the overlay to the first non-empty member
                            // list for as long as these preferences are kept.
                            SharedPreferences.Editor editor = getSharedPreferences("harmoneyChores", MODE_PRIVATE).edit();
                            editor.putBoolean("landing_demo", true);
                            editor.commit();

                        } else {
                            hideLoading();
                        }

                    } else {

                        hideLoading();
                        // A non-200 status dismisses the dialog and shows the server's message.
                        Toast.makeText(getApplicationContext(), respSet.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }

                } else {

                    hideLoading();
                    Toast.makeText(getApplicationContext(), "Server didn't response, so please try again", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

                // Failure dismisses the dialog and logs, with no message for the user.
                hideLoading();
                Log.e("result", t.toString());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including returning from AddMemberActivity or a category screen, reloads
        // guid, categories and members, so counts and the member list are refreshed.
        if (LibraryHelper.isNetworkAvailable(getApplicationContext())) {
            showLoading();
            getGuid();
        } else {
            // Offline, only a long toast is shown; no dialog opens and the screen keeps whatever
            // data it already has.
            Toast.makeText(getApplicationContext(), ConstantKey.networkFailureMsg, Toast.LENGTH_LONG).show();
        }
    }

    private void hideLoading() {
        // Closes the dialog opened by showLoading; every end of the loading chain calls this.
        CommonDialog.dismiss();
    }

    private void showLoading() {
        // Opens the shared progress dialog for the loading chain; it stays open until hideLoading.
        CommonDialog.getProgressDialog(this, "", false);
    }

    @Override
    public void onBackPressed() {
        // Closes this screen directly, the same way the back icon does.
        finish();
    }
}
