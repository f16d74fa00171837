/*
 * Shows the signed-in user's profile screen: name, level and picture, today's and overall activity
 * totals, optional company totals, and a two-tab pager for steps and kilometres. onCreate wires
 * the views in setUI, then callApi posts the stored user id to the profile service. The
 * asynchronous reply fills the text views, stores the step and km arrays in static fields, and
 * builds the pager adapter. Tapping share first needs both storage permissions. It then renders
 * the root layout to a JPEG on external storage and offers it through a popup whose options each
 * send the file to one app.
 */
package com.ixnoria.fitket.views.userprogress;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.CallbackManager;
import com.facebook.share.widget.ShareDialog;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.views.editprofile.EditProfileActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfileNewActivity extends CommonMobileActivity implements View.OnClickListener {

    SharedPreferences preferences;
    private ImageView bottomImg, topImg, backImg;
    private TabLayout tabs;
    private TextView teamNameTxt, runStatisticsTxt, myStatisticsTxt, txtTodaySteps, txtTodayKms, txtTodayFitbucks,
            txtTodayKcal, txtTodaykarmaCoins, txtTodayRuns, overallTodayKcal,
            overallTodaykarmaCoins, overallTodayRuns, overallTodaySteps, overallTodayKms, overallTodayFitbucks;
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    /**
     * Both storage permissions are requested together when share is tapped and either one is
     * missing. REQUEST_EXTERNAL_STORAGE is the request code passed with them.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    TextView txtLevel;
    private ViewPager runKarmaViewpager;
    /**
     * Static, so every instance shares them and they outlive this activity. Each successful
     * profile reply replaces them. If the reply lacks the "steps" or "km" member, the field
     * becomes null, because getAsJsonArray casts the missing (null) member.
     */
    public static JsonArray stepsArray, kmsArray;
    /**
     * Kept so a popup left open by an earlier call is still reachable and can be dismissed before
     * a new one is built.
     */
    private PopupWindow popupWindow;
    TeamwiseGraphViewPagerAdapter adapter;
    private TextView corporateTodaySteps, corporateTodayKms, corporateTodayKcal, corporateTodayRuns,
            corporateTodayFitbucks, corporateTodaykarmaCoins;

    private TextView oneMonthDayTxt, sevenDaysTxt, fifteenDaysTxt, overallDaysTxt, rewardsTxt ,countHundredTxt
            ,countFiftyTxt, emailAddress;
    private boolean checkFlag = false;
    private ImageView runStatisticsImg, teamImg, myStatisticsImg;
    private String currentDate = "", lastSevenDays = "", lastFifteenDays = "", lastThirtyDays = "", lastOneEightyDays = "";
    TextView userName;
    private LinearLayout profileBgLinear, shareLinear, viewMoreLinear, myRewardLinear,changeBgLinear,
            myRewardBgLinear, shareBgLinear, editProfileLinear;
    LinearLayout llCorporateStatistics;
    private CircleImageView userProfileImg;
    private CardView popuplayout;
    private ProgressBar progress, progressOne;
    ImageView imgEditProfile;
    private String setMinValDate = "", setMaxValDate = "", setMinValDate1 = "", setMinValDate2 = "", setMinValDate3 = "";
    TextView txtCorpStat;
    private YAxis leftAxis;
    private XAxis xAxis;
    private BarChart runChart;
    TeamwiseGraphViewPagerAdapter pagerAdapter;

    /**
     * Order matters here. setContentView must run before setUI can find any view. preferences must
     * be set before setUI, which reads the company flag from it. callApi comes last because its
     * callback writes into views that setUI looked up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        setContentView(R.layout.activity_user_profilenew);
        preferences = getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE);
        setUI();

        callApi();
    }

    /**
     * The screenshot source. takeScreen renders this layout, so it is the screenshot's content.
     */
    private LinearLayout rootView;
    private void setUI() {
        rootView = (LinearLayout) getWindow().getDecorView()
                .findViewById(R.id.root_view);
        progress = findViewById(R.id.progress);
        progressOne = findViewById(R.id.progress_one);
        topImg = findViewById(R.id.top_img);
        backImg = findViewById(R.id.back_img);
        userProfileImg = findViewById(R.id.user_profile_img);
        bottomImg = findViewById(R.id.bottom_img);
        shareBgLinear = findViewById(R.id.share_linear);
        profileBgLinear = findViewById(R.id.profile_bg_linear);
        tabs = findViewById(R.id.tabs);

        userName = findViewById(R.id.user_name);
        imgEditProfile = findViewById(R.id.inside_imageview);
        txtLevel = findViewById(R.id.txt_level);
        runKarmaViewpager = findViewById(R.id.run_karma_viewpager);

        // Two tabs at positions 0 and 1. tabs.getTabCount() later gives the adapter its page count
        // of 2.
        tabs.addTab(tabs.newTab().setText(getResources().getString(R.string.Step_normal)));
        tabs.addTab(tabs.newTab().setText(getResources().getString(R.string.kms)));
        tabs.setTabGravity(TabLayout.GRAVITY_CENTER);
        runKarmaViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));

        txtTodaySteps = findViewById(R.id.total_steps_txt);

        txtTodayKms = findViewById(R.id.kms_txt);
        txtTodayFitbucks = findViewById(R.id.fitbucks_txt);
        txtTodayKcal = findViewById(R.id.kcal_txt);
        txtTodaykarmaCoins = findViewById(R.id.karma_txt);
        txtTodayRuns = findViewById(R.id.total_runs_txt);

        // Read from preferences and defaulting to false. This flag alone decides whether the
        // company block is visible; the profile reply only fills its numbers.
        isCorporateUser = preferences.getBoolean("isCorporateUser", false);
        corporateName = preferences.getString("corporateName", "");
        overallTodaySteps = findViewById(R.id.overall_steps_txt);
        overallTodayKms = findViewById(R.id.overall_kms_txts);
        overallTodayFitbucks = findViewById(R.id.overall_fitbucks_txt);
        overallTodayKcal = findViewById(R.id.overall_kcal_txt);
        overallTodaykarmaCoins = findViewById(R.id.overall_karma_txt);
        overallTodayRuns = findViewById(R.id.overall_runs_txt);

        llCorporateStatistics = findViewById(R.id.ll_corporate_linear);
        corporateTodaySteps = findViewById(R.id.cor_steps_txt);
        corporateTodayKms = findViewById(R.id.cor_kms_txts);
        corporateTodayKcal = findViewById(R.id.cor_kcal_txt);
        corporateTodayRuns = findViewById(R.id.cor_runs_txt);
        corporateTodayFitbucks = findViewById(R.id.cor_fitbucks_txt);
        corporateTodaykarmaCoins = findViewById(R.id.cor_karma_txt);
        txtCorpStat = findViewById(R.id.txt_corp_stat);
        if (isCorporateUser) {
            llCorporateStatistics.setVisibility(View.VISIBLE);
            txtCorpStat.setText(corporateName);

        } else {
            llCorporateStatistics.setVisibility(View.GONE);
        }

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // finish() runs before startActivity. The finish is deferred, so the new screen still
        // starts, and this activity leaves the back stack, so back from the edit screen does not
        // return here.
        imgEditProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(UserProfileNewActivity.this, EditProfileActivity.class);
                finish();
                startActivity(i);
            }
        });

        // Tab taps move the pager; the page-change listener moves the tab. Between them the two
        // stay in step whichever one the user touches.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                runKarmaViewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Share works only when both storage permissions are already granted. If either is
        // missing, this tap only asks for them and takes no screenshot, so the user has to tap
        // again after granting.
        shareBgLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                int permission = ActivityCompat.checkSelfPermission(UserProfileNewActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);

                int permission1 = ActivityCompat.checkSelfPermission(UserProfileNewActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE);

                if (permission == PackageManager.PERMISSION_GRANTED && permission1 == PackageManager.PERMISSION_GRANTED) {

                    String fileUri = takeScreen();  // take screenshot of the root layout
                    // takeScreen returns a path even when writing failed. File.length() is 0 for a
                    // missing or empty file, so the popup opens only when the JPEG holds at least
                    // one byte.
                    if (new File(fileUri).length() > 0) {
                        showSocialPopup(fileUri);
                    }

                } else {
                    ActivityCompat.requestPermissions(UserProfileNewActivity.this,
                            PERMISSIONS_STORAGE,
                            REQUEST_EXTERNAL_STORAGE);
                }
            }
        });

        runKarmaViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));

    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
        super.onDestroy();
    }

    String corporateName;
    boolean isCorporateUser;

    /**
     * Sends {"guid": <stored id>} to the profile service. If no id is stored, the guid is an empty
     * string.
     */
    private void callApi() {
        String chores_id = preferences.getString("ChoresGuid", "");
        preferences.getString("fplLegueId", "");
        preferences.getString("fplTeamId", "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("guid", chores_id);

        Call<JsonElement> call = CricFitService.getInstance().getUserProfileDetails(jsonObject);
        // Retrofit on Android runs these callbacks on the main thread, which is why they can set
        // view text directly. Every branch of both callbacks ends by dismissing the shared
        // progress dialog.
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Non-2xx HTTP replies, whose body is null, go to the error toast below.
                if (response != null && response.isSuccessful()) {
                    JsonObject result = (JsonObject) response.body();
                    Log.d("result", String.valueOf(result));
                    if (result != null) {
                        // Success is judged twice. First the HTTP status must be 2xx, then the
                        // body's own "status" member must equal the string "200". Any other body
                        // status shows the body's "message" as a toast.
                        if (result.get("status").getAsString().equals("200")) {

                            JsonObject jsonResult = result.getAsJsonObject("result");


                            // These lookups give null for a missing member. Profile, today and
                            // overall are then read field by field without a check, so the reply
                            // must contain all of them. Company statistics are checked further
                            // down.
                            JsonObject profile = jsonResult.getAsJsonObject("profile");
                            JsonObject todayStatistics = jsonResult.getAsJsonObject("todayStatistics");
                            JsonObject overallStatistics = jsonResult.getAsJsonObject("overallStatistics");
                            JsonObject corporateStatistics = jsonResult.getAsJsonObject("corporateStatistics");

                            // The arrays are assigned here, before the adapter is created and set
                            // further down in this same callback.
                            stepsArray = jsonResult.getAsJsonArray("steps");
                            kmsArray = jsonResult.getAsJsonArray("km");


                            String firstName = profile.get("firstName").getAsString();
                            String lastName = profile.get("lastName").getAsString();
                            userName.setText(firstName + " " + lastName);
                            String level = profile.get("level").getAsString();
                            txtLevel.setText(level + "");
                            String profilePic = profile.get("profilePic").getAsString();

                            // Glide is loaded with the application context, so the request is not
                            // tied to this activity's lifecycle. The listener hides the picture's
                            // spinner on both failure and success. Returning false lets Glide
                            // carry on as usual, so on failure the error drawable is still placed
                            // into the image.
                            Glide.with(getApplicationContext()).load(profilePic).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    progress.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    progress.setVisibility(View.GONE);
                                    return false;
                                }
                            }).error(R.drawable.default_img).into(userProfileImg);


                            // Values are taken with getAsString and shown as the server sent them,
                            // with no number formatting or unit conversion here. Today's values go
                            // to the "today" views and the overall block goes to the "overall"
                            // views.
                            String intTodaySteps = todayStatistics.get("intTodaySteps").getAsString();
                            String intTodayKms = todayStatistics.get("intTodayKm").getAsString();
                            String intTodayKcal = todayStatistics.get("intTodayKcal").getAsString();
                            String intTodayRun = todayStatistics.get("intTodayRun").getAsString();
                            String intTodayFitbucks = todayStatistics.get("intTodayFitbucks").getAsString();
                            String intTodayKarmaCoins = todayStatistics.get("intTodayKarmacoins").getAsString();

                            txtTodaySteps.setText(intTodaySteps);
                            txtTodayKms.setText(intTodayKms);
                            txtTodayFitbucks.setText(intTodayFitbucks);
                            txtTodayKcal.setText(intTodayKcal);
                            txtTodaykarmaCoins.setText(intTodayKarmaCoins);
                            txtTodayRuns.setText(intTodayRun);

                            String intOverallSteps = overallStatistics.get("intTotalSteps").getAsString();
                            String intOverallKms = overallStatistics.get("intTotalTotalKm").getAsString();
                            String intOverallKcal = overallStatistics.get("intTotalKcal").getAsString();
                            String intOverallRun = overallStatistics.get("intTotalRun").getAsString();
                            String intOverallFitbucks = overallStatistics.get("intTotalFitbucks").getAsString();
                            String intOverallKarmaCoins = overallStatistics.get("intTotalKarmacoins").getAsString();

                            overallTodaySteps.setText(intOverallSteps);
                            overallTodayKms.setText(intOverallKms);
                            overallTodayFitbucks.setText(intOverallFitbucks);
                            overallTodayKcal.setText(intOverallKcal);
                            overallTodaykarmaCoins.setText(intOverallKarmaCoins);
                            overallTodayRuns.setText(intOverallRun);

                            // The company numbers are filled only when the reply carries that
                            // object. Otherwise those views keep their layout text. Visibility was
                            // already set from preferences, so a company user with no company
                            // object in the reply still sees the block.
                            if (jsonResult.has("corporateStatistics") && corporateStatistics != null) {
                                String intCorporateSteps = corporateStatistics.get("intTotalSteps").getAsString();
                                String intCorporateKms = corporateStatistics.get("intTotalTotalKm").getAsString();
                                String intCorporateKcal = corporateStatistics.get("intTotalKcal").getAsString();
                                String intCorporateRun = corporateStatistics.get("intTotalRun").getAsString();
                                String intCorporateFitbucks = corporateStatistics.get("intTotalFitbucks").getAsString();
                                String intCorporateKarmaCoins = corporateStatistics.get("intTotalKarmacoins").getAsString();

                                corporateTodaySteps.setText(intCorporateSteps);
                                corporateTodayKms.setText(intCorporateKms);
                                corporateTodayKcal.setText(intCorporateKcal);
                                corporateTodayRuns.setText(intCorporateRun);
                                corporateTodayFitbucks.setText(intCorporateFitbucks);
                                corporateTodaykarmaCoins.setText(intCorporateKarmaCoins);
                            }


                            // A fresh adapter is created and set on every successful reply. Its
                            // page count is the tab count, 2.
                            TeamwiseGraphViewPagerAdapter adapter = new TeamwiseGraphViewPagerAdapter(getApplicationContext(), getSupportFragmentManager(), tabs.getTabCount());
                            runKarmaViewpager.setAdapter(adapter);

                            hideLoading();

                        } else {
                            hideLoading();

                            String message = result.get("message").getAsString();
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();


                        }
                    } else {
                        hideLoading();
                    }
                } else {
                    hideLoading();
                    // Non-2xx HTTP replies end here with a fixed message rather than the server's
                    // text.
                    Toast.makeText(getApplicationContext(), "Server couldn't response", Toast.LENGTH_SHORT).show();


                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Covers transport and conversion failures, such as no network or a body that
                // cannot be parsed. The toast shows the throwable's text.
                hideLoading();
                Toast.makeText(getApplicationContext(), t.toString(), Toast.LENGTH_SHORT).show();


                Log.e("result", t.toString());

            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    private void shareOnInstagram(String fileUri) {

        PackageManager packageManager = getPackageManager();
        Intent i = packageManager.getLaunchIntentForPackage("com.instagram.android");
        if (i == null) {
            i = new Intent(Intent.ACTION_VIEW);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setData(Uri.parse("market://details?id=com.instagram.android"));
            startActivity(i);
        } else {
            Intent shareInsta = new Intent(Intent.ACTION_SEND);

            shareInsta.setPackage("com.instagram.android");
            shareInsta.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                shareInsta.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(fileUri)));
                shareInsta.setType("image/*");
                startActivity(shareInsta);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * A popup still open from an earlier tap is dismissed first, since the field holds only the
     * newest one. Each option closes the popup before sharing, and Cancel only closes it. The
     * lambdas capture fileUri, so all options share the same screenshot.
     */
    private void showSocialPopup(String fileUri) {

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.social_media_share_popup, null);
        LinearLayout facebook_linear = popupView.findViewById(R.id.facebook_linear);
        LinearLayout insta_linear = popupView.findViewById(R.id.insta_linear);
        LinearLayout whatsapp_linear = popupView.findViewById(R.id.whatsapp_linear);
        Button btnCancel = popupView.findViewById(R.id.cancel_btn);


        facebook_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                shareOnFacebook(fileUri);
            }
        });

        insta_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                shareOnInstagram(fileUri);
            }
        });

        whatsapp_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                shareOnWhatsApp(fileUri);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        // The popup fills the window and is focusable, so it takes key input, including back,
        // while shown. It is anchored to the share view only to get that view's window.
        popupWindow = new PopupWindow(
                popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.CustomDialogAnimation);

        // Skipped while the activity is finishing, so no popup window is added for a screen that
        // is going away.
        if (!isFinishing()) {
            popupWindow.showAtLocation(shareBgLinear, Gravity.CENTER, 0, 0);
        }

    }

    /**
     * Unlike the other two options, this one has no launch-intent check. A missing app surfaces as
     * ActivityNotFoundException from startActivity, which becomes a toast. The type is image/jpeg,
     * matching the JPEG that takeScreen writes.
     */
    private void shareOnWhatsApp(String fileUri) {
        Uri uri = Uri.fromFile(new File(fileUri));
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setPackage("com.whatsapp");
        i.putExtra(Intent.EXTRA_STREAM, uri);
        i.setType("image/jpeg");
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareOnFacebook(String fileUri) {

        PackageManager packageManager = getPackageManager();
        Intent i = packageManager.getLaunchIntentForPackage("com.facebook.katana");
        if (i == null) {
            i = new Intent(Intent.ACTION_VIEW);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setData(Uri.parse("market://details?id=com.facebook.katana"));
            startActivity(i);
        } else {
            Intent shareFB = new Intent(Intent.ACTION_SEND);

            shareFB.setPackage("com.facebook.katana");
            shareFB.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                shareFB.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(fileUri)));
                shareFB.setType("image/*");
                startActivity(shareFB);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a screenshot of rootView to the external storage root and returns its path. The path
     * is returned even when writing fails, so the file may be missing or empty; on a write error
     * the file is removed.
     */
    public String takeScreen() {
        Bitmap b = loadBitmapFromView(UserProfileNewActivity.this, rootView);
        String filename = "";
        // The millisecond timestamp keeps names distinct between taps, e.g.
        // screen_1700000000000.jpg.
        String mPath = Environment.getExternalStorageDirectory().toString() + File.separator + "screen_" + System.currentTimeMillis() + ".jpg";
        filename = mPath;

        File imageFile = new File(mPath);

        FileOutputStream outputStream = null;
        try {
            // createNewFile returns false if the file already exists. The stream below then
            // overwrites it, so this call does not stop the write.
            imageFile.createNewFile();
            outputStream = new FileOutputStream(imageFile);
            BitmapFactory.decodeFile(filename);
            // Quality 100 is the highest JPEG setting, so the image is large but keeps the most
            // detail.
            b.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
        } catch (FileNotFoundException e) {
            // On either error the partly written file is deleted. The caller then finds length 0
            // and shows no popup.
            e.printStackTrace();
            imageFile.delete();
        } catch (IOException e) {
            e.printStackTrace();
            imageFile.delete();
        } finally {
            // Runs whether or not writing succeeded, so the file handle is released on every path.
            // A failure while closing is only logged.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return filename;
    }

    /**
     * Measures the view at exactly the screen's width and height, lays it out from the origin, and
     * draws it into an ARGB_8888 bitmap of that size. Because the measure is EXACTLY, content
     * longer than the screen is cut off and a smaller view is stretched to full screen. Example: a
     * 1080×2340 screen gives a bitmap of 1080 × 2340 × 4 = 10,108,800 bytes.
     */
    public static Bitmap loadBitmapFromView(Context context, View view) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        view.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // assign the width & height of the view to the width & height of the bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;

    }


    /**
     * Dismisses the progress dialog that CommonDialog holds, which is shared across screens rather
     * than owned by this activity.
     */
    private void hideLoading() {
        CommonDialog.dismiss();
    }

    private void showLoading() {
        CommonDialog.getProgressDialog(this, "", false);
    }

    private void addTabs(ViewPager viewPager) {


    }

}
