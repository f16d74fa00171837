/*
 * Shows a league team dashboard: the user's own totals, the top team's figures, and two paged
 * leaderboards, one for the user's team and one for all teams, each split into a runs page and a
 * karma-coins page. A date-range spinner, or a popup with two date pickers, chooses a
 * fromDate/toDate pair. callApi posts that pair together with league, team and user ids read from
 * shared preferences. On a successful reply the callback fills the header views, loads images
 * through Glide using signed URLs from getUrlFromCloudinary, stores the parsed lists on static
 * Config fields, and then rebuilds both pagers through addTabs.
 */
package com.ixnoria.fitket.views.myTeam;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.adapters.ViewPagerAdapter;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.utils.Config;
import com.ixnoria.fitket.utils.SpinnerTrigger;
import com.ixnoria.fitket.views.fplleaderboard.FPLLeaderBoardActivity;
import com.ixnoria.fitket.views.fplrewards.FPLRewardsActivity;
import com.ixnoria.fitket.views.home.HomeActivity;
import com.ixnoria.fitket.views.myTeam.Fragment.MyTeamKarmaCoinsFragment;
import com.ixnoria.fitket.views.myTeam.Fragment.MyTeamRunsFragment;
import com.ixnoria.fitket.views.myTeam.Fragment.OverallRunsFragment;
import com.ixnoria.fitket.views.myTeam.Fragment.OverallTeamKarmaCoinsFragment;
import com.ixnoria.fitket.views.userprogress.UserProfileNewActivity;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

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

/**
 * Serves as the click listener for all its own controls: the four tab labels, the back and profile
 * images, the rewards row and the three statistics buttons. onClick tells them apart by view id.
 */
public class MyTeamActivity extends CommonMobileActivity implements View.OnClickListener {

    private TextView myRunsTabTxt, ixnoRiaCoinsTabTxt, overallRunsTabTxt, overallKarmaCoinsTabTxt, teamName, teamWiseName;
    private LinearLayout rewardLinear, hideShowLinear;
    private WormDotsIndicator myTeamIndicator, overallTeamIndicator;
    private ImageView backImg, userImg, sponserImg, teamImg, fplBannerImg;
    private Button myTeamStatisBtn, overallTeamStatisBtn, overallFranchiseStatisBtn;
    private TextView totalRunsTxt, karmaCoinsTxt, teamNameTxt, averageRunsTxt, totalUserTxt, maxRunsTxt, totalDonatedTxt,txtOrganisedBy;
    private ImageView overallFranImag;
    private ViewPager myteamViewpager, overallViewpager;
    private ViewPagerAdapter myTeamAdapter, overAllTeamAdapter;
    /**
     * These are yyyy-MM-dd strings computed once in setUI: today, and the days 1, 2, 7, 15, 30, 60
     * and 180 before it. Nothing recomputes them, so a screen left open past midnight keeps
     * sending the earlier day's ranges.
     */
    private String currentDate="",yesterdatDays="",twodays="",lastSevenDays="",lastFifteenDays="",lastThirtyDays="",lastSixtyDays="",lastOneEightyDays="";
    /**
     * Holds the banner key from the last successful reply. It stays empty until then and is passed
     * to the leaderboard screen by the statistics buttons.
     */
    private String strLeagueLink="";
    private SpinnerTrigger dayFilter;
    /**
     * These keep the last picked start and end dates across popups, so each picker reopens on the
     * previous choice.
     */
    Calendar myStartCalendar, myEndCalendar;
    /**
     * Both listeners are rebuilt each time the popup opens, so they write into that popup's own
     * date labels.
     */
    DatePickerDialog.OnDateSetListener startDate, endDate;
    /**
     * Picked dates as yyyy-MM-dd strings, where empty means not picked. Every non-null server
     * reply resets both, so the next custom range must be picked again from scratch.
     */
    String startDateValue = "", endDateValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        // setUI also sends the first request, which covers today only.
        setUI();
        // Both calendars start at the current moment, which is where the two pickers open until a
        // date is chosen.
        myStartCalendar = Calendar.getInstance();
        myEndCalendar = Calendar.getInstance();
    }

    /**
     * Binds the views and wires the click listeners. It precomputes the preset date strings, sends
     * the initial request, and sets up the filter spinner whose selections drive later requests.
     */
    private void setUI() {
        teamNameTxt = (TextView) findViewById(R.id.team_name_txt);
        hideShowLinear = (LinearLayout) findViewById(R.id.hide_show_linear);

        // Each offset starts from a fresh Calendar.getInstance(), so the offsets do not
        // accumulate. Reusing cal after the -2 step would make the -1 step land three days back
        // instead of one.
        SimpleDateFormat simdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR,-2);
        twodays = simdf.format(cal.getTime());

        cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR,-1);
        yesterdatDays = simdf.format(cal.getTime());

        cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR,-7);
        lastSevenDays = simdf.format(cal.getTime());

        cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR,-15);
        lastFifteenDays = simdf.format(cal.getTime());

        cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR,-30);
        lastThirtyDays = simdf.format(cal.getTime());

        cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR,-60);
        lastSixtyDays = simdf.format(cal.getTime());

        cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR,-180);
        lastOneEightyDays = simdf.format(cal.getTime());


        // Today's date in the same format, used as toDate by every preset range.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date date = new Date();
        currentDate = df.format(date);

        dayFilter = (SpinnerTrigger) findViewById(R.id.day_filter_spinner);
        fplBannerImg = (ImageView) findViewById(R.id.fpl_banner_img);
        myRunsTabTxt = (TextView) findViewById(R.id.my_runs_tab_txt);
        ixnoRiaCoinsTabTxt = (TextView) findViewById(R.id.my_karma_coins_tab_txt);
        overallRunsTabTxt = (TextView) findViewById(R.id.overall_runs_tab_txt);
        overallKarmaCoinsTabTxt = (TextView) findViewById(R.id.overall_karma_coins_tab_txt);
        myRunsTabTxt.setOnClickListener(this);
        ixnoRiaCoinsTabTxt.setOnClickListener(this);
        overallRunsTabTxt.setOnClickListener(this);
        overallKarmaCoinsTabTxt.setOnClickListener(this);
        teamName = (TextView) findViewById(R.id.team_name);
        teamWiseName = (TextView) findViewById(R.id.team_wise_name);
        rewardLinear = (LinearLayout) findViewById(R.id.reward_linear);
        myTeamIndicator = (WormDotsIndicator) findViewById(R.id.my_team_indicator);
        overallTeamIndicator = (WormDotsIndicator) findViewById(R.id.overall_team_indicator);
        backImg = (ImageView) findViewById(R.id.back_img);
        userImg = (ImageView) findViewById(R.id.user_img);
        sponserImg = (ImageView) findViewById(R.id.sponser_img);
        totalRunsTxt = (TextView) findViewById(R.id.total_runs_txt);
        karmaCoinsTxt = (TextView) findViewById(R.id.karma_coins_txt);
        teamImg = (ImageView) findViewById(R.id.team_img);
        myTeamStatisBtn = (Button) findViewById(R.id.my_team_statis_btn);
        myteamViewpager = (ViewPager) findViewById(R.id.myteam_viewpager);
        overallTeamStatisBtn = (Button) findViewById(R.id.overall_team_statis_btn);
        overallViewpager = (ViewPager) findViewById(R.id.overall_viewpager);
        overallFranchiseStatisBtn = (Button) findViewById(R.id.overall_franchise_statis_btn);
        averageRunsTxt = (TextView) findViewById(R.id.average_runs_txt);
        overallFranImag = (ImageView) findViewById(R.id.overall_fran_imag);
        totalUserTxt = (TextView) findViewById(R.id.total_user_txt);
        maxRunsTxt = (TextView) findViewById(R.id.max_runs_txt);
        totalDonatedTxt = (TextView) findViewById(R.id.total_donated_txt);
        txtOrganisedBy = (TextView) findViewById(R.id.txt_organised);
        userImg.setOnClickListener(this);
        backImg.setOnClickListener(this);
        rewardLinear.setOnClickListener(this);
        myTeamStatisBtn.setOnClickListener(this);
        overallTeamStatisBtn.setOnClickListener(this);
        overallFranchiseStatisBtn.setOnClickListener(this);

        // fromDate and toDate are both today, matching the spinner's initial "Today" entry.
        callApi(currentDate, currentDate);
        // View.setOnScrollChangeListener exists only from API 23. On older devices the tab
        // highlight follows taps on the labels but not swipes between pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            myteamViewpager.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Page 0 is the runs page and page 1 the karma page, matching the order in
                    // which addTabs adds the fragments. The styling mirrors the tab cases in
                    // onClick.
                    if (myteamViewpager.getCurrentItem() == 0) {
                        ixnoRiaCoinsTabTxt.setTextColor(getResources().getColor(R.color.leaderboard_unselected_tab));
                        myRunsTabTxt.setTextColor(getResources().getColor(R.color.leaderboard_selected_tab));
                        ixnoRiaCoinsTabTxt.setBackgroundResource(R.color.transparent);
                        myRunsTabTxt.setBackgroundResource(R.drawable.text_bottom_border);
                    } else {
                        myRunsTabTxt.setTextColor(getResources().getColor(R.color.leaderboard_unselected_tab));
                        ixnoRiaCoinsTabTxt.setTextColor(getResources().getColor(R.color.leaderboard_selected_tab));
                        myRunsTabTxt.setBackgroundResource(R.color.transparent);
                        ixnoRiaCoinsTabTxt.setBackgroundResource(R.drawable.text_bottom_border);
                    }
                }
            });
            overallViewpager.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The same rule applies for the all-teams pager: page 0 highlights the runs
                    // label, and any other page highlights the karma label.
                    if (overallViewpager.getCurrentItem() == 0) {
                        overallKarmaCoinsTabTxt.setTextColor(getResources().getColor(R.color.leaderboard_unselected_tab));
                        overallRunsTabTxt.setTextColor(getResources().getColor(R.color.leaderboard_selected_tab));
                        overallKarmaCoinsTabTxt.setBackgroundResource(R.color.transparent);
                        overallRunsTabTxt.setBackgroundResource(R.drawable.text_bottom_border);
                    } else {
                        overallRunsTabTxt.setTextColor(getResources().getColor(R.color.leaderboard_unselected_tab));
                        overallKarmaCoinsTabTxt.setTextColor(getResources().getColor(R.color.leaderboard_selected_tab));
                        overallRunsTabTxt.setBackgroundResource(R.color.transparent);
                        overallKarmaCoinsTabTxt.setBackgroundResource(R.drawable.text_bottom_border);
                    }
                }
            });
        }
        // The listener below matches these labels by text, so renaming an entry requires the same
        // change there. "Overall" maps to the last 180 days, and "Custom Date" opens the popup
        // instead of sending a request.
        final String[] selectDays = {"Today", "Yesterday", "Two Days ago", "Last 7 Days", "Last 15 Days", "Last 30 Days", "Last 60 Days", "Overall","Custom Date"};
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.leaderboard_filter_options, selectDays);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dayFilter.setAdapter(arrayAdapter);
        dayFilter.setSelection(0);
        dayFilter.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Range entries pass today first (sent as toDate) and the start day second (sent
                // as fromDate). For example, "Last 7 Days" posts fromDate = seven days ago and
                // toDate = today, while single-day entries pass the same date twice.
                String selectedStr = adapterView.getItemAtPosition(position).toString();
                if (selectedStr.equalsIgnoreCase("Today")) {
                    callApi(currentDate, currentDate);

                } else if (selectedStr.equalsIgnoreCase("Yesterday")) {
                    callApi(yesterdatDays, yesterdatDays);

                }else if (selectedStr.equalsIgnoreCase("Two Days ago")) {
                    callApi(twodays, twodays);

                } else if (selectedStr.equalsIgnoreCase("Last 7 Days")) {
                    callApi(currentDate, lastSevenDays);

                } else if (selectedStr.equalsIgnoreCase("Last 15 Days")) {
                    callApi(currentDate, lastFifteenDays);

                } else if (selectedStr.equalsIgnoreCase("Last 30 Days")) {
                    callApi(currentDate, lastThirtyDays);

                }  else if (selectedStr.equalsIgnoreCase("Last 60 Days")) {
                    callApi(currentDate, lastSixtyDays);

                }else if (selectedStr.equalsIgnoreCase("Overall")) {
                    callApi(currentDate, lastOneEightyDays);

                }else if (selectedStr.equalsIgnoreCase("Custom Date")) {
                    // The popup sends its own request when Select passes validation. The spinner
                    // stays on "Custom Date" afterwards.
                    showCustomDatePopup(dayFilter);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Builds a full-screen popup with start and end date rows plus Select and Close buttons.
     * Picked dates collect in startDateValue and endDateValue until Select validates them and
     * calls callApi. The view argument only anchors where the popup is shown.
     */
    public void showCustomDatePopup(View view) {
        // Closes any popup still on screen, so that only one is open at a time.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        getSharedPreferences("CRICFIT_PREFERENCES", 0);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.dialog_customdate, null);
        final LinearLayout startCalendarLinear = (LinearLayout) popupView.findViewById(R.id.start_calendar_linear);
        final LinearLayout endCalendarLinear = (LinearLayout) popupView.findViewById(R.id.end_calendar_linear);
        final TextView txtStartDate = (TextView) popupView.findViewById(R.id.start_date_txt);
        final TextView txtEndDate = (TextView) popupView.findViewById(R.id.end_date_txt);
        Button selectButton = (Button) popupView.findViewById(R.id.select_popup_btn);
        Button closeButton = (Button) popupView.findViewById(R.id.btn_close);

        startDate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months are zero-based, the same as Calendar.MONTH, so year, month and
                // day are copied unchanged.
                myStartCalendar.set(Calendar.YEAR, year);
                myStartCalendar.set(Calendar.MONTH, month);
                myStartCalendar.set(Calendar.DAY_OF_MONTH, day);
                SimpleDateFormat simdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // Formatting through the calendar keeps the string zero-padded, for example month
                // index 2 and day 5 become "-03-05".
                startDateValue = simdf.format(myStartCalendar.getTime());
                txtStartDate.setText("" + startDateValue);
            }
        };

         endDate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // This is the end-date twin of the start listener, writing to myEndCalendar and
                // endDateValue.
                myEndCalendar.set(Calendar.YEAR, year);
                myEndCalendar.set(Calendar.MONTH, month);
                myEndCalendar.set(Calendar.DAY_OF_MONTH, day);
                SimpleDateFormat simdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                endDateValue = simdf.format(myEndCalendar.getTime());
                txtEndDate.setText("" + endDateValue);
            }
        };

        // Closing opened popup
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat simdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // Both dates must be picked after the last server reply, since each reply clears
                // them. Equal dates pass the after() check, so a one-day range is allowed.
                if (startDateValue.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please Select Start Date.", Toast.LENGTH_SHORT).show();
                } else if (endDateValue.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please Select End Date.", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // These strings were formatted by this class in the same pattern. If
                        // parsing still fails, the exception is only printed and the popup stays
                        // open.
                        Date dateStart = simdf.parse(startDateValue);
                        Date dateEnd = simdf.parse(endDateValue);
                        if (dateStart.after(dateEnd)) {
                            Toast.makeText(getApplicationContext(), "End Date should be greater than or equal to Start Date.", Toast.LENGTH_SHORT).show();
                        } else {
                            popupWindow.dismiss();
                            // callApi takes (toDate, fromDate), so the end date goes first.
                            callApi(endDateValue,startDateValue);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Dates can be picked from the last 90 days up to today
        startCalendarLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh calendar gives "now", used to bound the selectable range without
                // touching myStartCalendar.
                Calendar myCalendar = Calendar.getInstance();
                DatePickerDialog ddp = new DatePickerDialog(MyTeamActivity.this,startDate, myStartCalendar.get(Calendar.YEAR), myStartCalendar.get(Calendar.MONTH), myStartCalendar.get(Calendar.DAY_OF_MONTH));
                // The maximum is set before myCalendar is moved back. Swapping these steps would
                // cap the picker at 90 days ago and leave the minimum there too.
                ddp.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
                // add (rather than roll) carries across month and year boundaries, so going back
                // 90 days from early in a month lands correctly in an earlier month.
                myCalendar.add(Calendar.DAY_OF_MONTH, -90);
                ddp.getDatePicker().setMinDate(myCalendar.getTimeInMillis());
                ddp.show();
            }
        });

        endCalendarLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar myCalendar = Calendar.getInstance();
                // The end picker opens on the last chosen end date and has the same 90-day window;
                // nothing here ties its range to the start date.
                DatePickerDialog ddp = new DatePickerDialog(MyTeamActivity.this, endDate, myEndCalendar.get(Calendar.YEAR), myEndCalendar.get(Calendar.MONTH), myEndCalendar.get(Calendar.DAY_OF_MONTH));
                ddp.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
                myCalendar.add(Calendar.DAY_OF_MONTH, -90);
                ddp.getDatePicker().setMinDate(myCalendar.getTimeInMillis());
                ddp.show();
            }
        });

        // The fourth argument makes the popup focusable, so it takes input focus from the activity
        // while shown.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.CustomDialogAnimation);
        // Skips attaching a window to an activity that is already going away.
        if (!isFinishing()) {
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Posts the date range and the stored ids to the myTeam endpoint, and on a "200" status
     * rebuilds the whole screen from the reply. The first parameter is sent as toDate and the
     * second as fromDate; every caller passes the later or equal date first.
     */
    private void callApi(String currentDate, String days) {
        // With no connection, no request is made and any loading dialog still open is dismissed.
        if (!internetCheck()) {
            hideLoading();
            return;
        }
        // Mode 0 is MODE_PRIVATE. Missing keys fall back to empty strings, which are posted as
        // they are.
        SharedPreferences fr_preferences = getSharedPreferences("CRICFIT_PREFERENCES", 0);
        String guidId = fr_preferences.getString("ChoresGuid", "");
        final String strleagueId = fr_preferences.getString("fplLegueId", "");
        final String strTeamId = fr_preferences.getString("fplTeamId", "");
        // The loading dialog is shown just before enqueue. Each outcome path below dismisses it.
        showLoading();
        JsonObject jsonobject = new JsonObject();
        jsonobject.addProperty("leagueId", strleagueId);
        jsonobject.addProperty("teamId", strTeamId);
        jsonobject.addProperty("guid", guidId);
        jsonobject.addProperty("fromDate", days);
        jsonobject.addProperty("toDate", currentDate);
        // Logs the fromDate and toDate values being posted.
        Log.d("leagueId", days);
        Log.d("teamId", currentDate);
        Call<JsonElement> callV1 = CricFitService.getInstance().myTeam(jsonobject);
        // Retrofit delivers these callbacks on the main thread on Android, so views are updated
        // directly inside them.
        callV1.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                if (response != null) {
                    // The custom dates are cleared on any reply, including a non-200 status. A
                    // failed custom request therefore needs both dates picked again.
                    startDateValue = "";
                    endDateValue = "";
                    JsonElement object = response.body();
                    // body() is null for non-2xx HTTP codes, which leads to the "Server couldn't
                    // response" toast below. The cast requires the body to be a JSON object.
                    JsonObject result = (JsonObject) object;
                    Log.d("resultmyteam", String.valueOf(result));
                    if (result != null) {
                        String status = result.get("status").getAsString();
                        // The status is compared as text. A numeric 200 in the JSON also matches,
                        // because getAsString renders it as "200".
                        if (status.equals("200")) {
                            JsonObject resultObject = result.getAsJsonObject("response");
                            // leagueInfo, sponsor, myTeam, allTeam, topTeam and NoRunKarma are
                            // read without presence checks, so the code relies on the reply
                            // carrying all of them.
                            JsonObject leagueInfo = resultObject.getAsJsonObject("leagueInfo");
                            strLeagueLink = leagueInfo.get("strLeagueLink").getAsString();

                            JsonObject sposer = resultObject.getAsJsonObject("sponsor");
                            String sponsorName = sposer.get("name").getAsString();
                            String sponsorId = sposer.get("strSponsorLink").getAsString();
                            String intTotalRun = "";
                            String intkarmaPoints = "";
                            String strTeamId = "";
                            String strTeamFlagLink = "";
                            String strProfilePicLink = "";
                            String strDisplayName = "";
                            String strTeamName = "";
                            JsonObject userProfile;
                            // userProfile is optional. When it is absent, the user's name, team
                            // name and picture stay empty and the two totals show 0 through the
                            // empty checks further down. Inside it, only the run and karma totals
                            // default to "0" when missing.
                            if (resultObject.has("userProfile")) {
                                userProfile = resultObject.getAsJsonObject("userProfile");
                                if (userProfile != null) {
                                    strProfilePicLink = userProfile.get("strProfilePicLink").getAsString();
                                    strDisplayName = userProfile.get("strDisplayName").getAsString();
                                    intTotalRun = (userProfile.get("intTotalRun") == null ? "0" : userProfile.get("intTotalRun").getAsString());
                                    intkarmaPoints = (userProfile.get("intkarmaPoints") == null ? "0" : userProfile.get("intkarmaPoints").getAsString());
                                    strTeamId = userProfile.get("strTeamId").getAsString();
                                    strTeamFlagLink = userProfile.get("strTeamFlagLink").getAsString();
                                    strTeamName = userProfile.get("strTeamName").getAsString();
                                }
                            }
                            // The organiser line keeps its earlier text when the reply has no
                            // organizedText.
                            if (leagueInfo.has("organizedText")) {
                                txtOrganisedBy.setText(leagueInfo.get("organizedText").getAsString());
                            }
                            JsonObject myTeam = resultObject.getAsJsonObject("myTeam");
                            // A missing array makes getAsJsonArray return null, which yields an
                            // empty list. Each entry becomes a map keyed by the JSON field names,
                            // kept in server order.
                            JsonArray runResult = myTeam.getAsJsonArray("runwiseResult");
                            ArrayList<HashMap<String, String>> myTeamrunlist = new ArrayList<>();
                            if (runResult != null) {
                                for (int k = 0; k < runResult.size(); k++) {

                                    JsonObject teamObject = runResult.get(k).getAsJsonObject();

                                    HashMap<String, String> map = new HashMap<String, String>();

                                    String userPicLink = teamObject.get("strProfilePicLink").getAsString();
                                    map.put("strProfilePicLink", userPicLink);
                                    String strDisplayname = teamObject.get("strDisplayName").getAsString();
                                    map.put("strDisplayName", strDisplayname);

                                    String totalRuns = teamObject.get("intTotalRun").getAsString();
                                    map.put("intTotalRun", totalRuns);

                                    String totalKarma = teamObject.get("intkarmaPoints").getAsString();
                                    map.put("intkarmaPoints", totalKarma);

                                    String positionid = teamObject.get("intPosition").getAsString();
                                    map.put("intPosition", positionid);

                                    myTeamrunlist.add(map);

                                }
                            }
                            // The karma-ordered list has the same five keys as the runs list
                            // above.
                            JsonArray karmasResult = myTeam.getAsJsonArray("karmaPointsWise");
                            ArrayList<HashMap<String, String>> myTeamKarmalist = new ArrayList<>();
                            if (karmasResult != null) {
                                for (int k = 0; k < karmasResult.size(); k++) {

                                    JsonObject teamObject = karmasResult.get(k).getAsJsonObject();

                                    HashMap<String, String> map = new HashMap<String, String>();

                                    String userPicLink = teamObject.get("strProfilePicLink").getAsString();
                                    map.put("strProfilePicLink", userPicLink);
                                    String strDisplayname = teamObject.get("strDisplayName").getAsString();
                                    map.put("strDisplayName", strDisplayname);

                                    String totalRuns = teamObject.get("intTotalRun").getAsString();
                                    map.put("intTotalRun", totalRuns);

                                    String totalKarma = teamObject.get("intkarmaPoints").getAsString();
                                    map.put("intkarmaPoints", totalKarma);

                                    String positionid = teamObject.get("intPosition").getAsString();
                                    map.put("intPosition", positionid);

                                    myTeamKarmalist.add(map);

                                }
                            }

                            JsonObject allTeam = resultObject.getAsJsonObject("allTeam");
                            // All-team entries go through the same steps, except that a missing
                            // profile picture becomes an empty string and three team keys are
                            // added per entry.
                            JsonArray allteamrunResult = allTeam.getAsJsonArray("runwiseResult");
                            ArrayList<HashMap<String, String>> overAllTeamrunlist = new ArrayList<>();
                            if (allteamrunResult != null) {
                                for (int k = 0; k < allteamrunResult.size(); k++) {

                                    JsonObject allteamrunObject = allteamrunResult.get(k).getAsJsonObject();

                                    HashMap<String, String> map = new HashMap<String, String>();

                                    String picLink = allteamrunObject.get("strProfilePicLink") == null ? "" : allteamrunObject.get("strProfilePicLink").getAsString();
                                    map.put("strProfilePicLink", picLink);
                                    String strDisplayname = allteamrunObject.get("strDisplayName").getAsString();
                                    map.put("strDisplayName", strDisplayname);

                                    String totalRuns = allteamrunObject.get("intTotalRun").getAsString();
                                    map.put("intTotalRun", totalRuns);

                                    String totalKarma = allteamrunObject.get("intkarmaPoints").getAsString();
                                    map.put("intkarmaPoints", totalKarma);

                                    String positionid = allteamrunObject.get("intPosition").getAsString();
                                    map.put("intPosition", positionid);

                                    String teamIdValue = allteamrunObject.get("strTeamId").getAsString();
                                    map.put("strTeamId", teamIdValue);

                                    String teamFlagValue = allteamrunObject.get("strTeamFlagLink").getAsString();
                                    map.put("strTeamFlagLink", teamFlagValue);

                                    String teamNameValue = allteamrunObject.get("strTeamName").getAsString();
                                    map.put("strTeamName", teamNameValue);


                                    overAllTeamrunlist.add(map);

                                }
                            }
                            // This is the karma-ordered all-teams list, built exactly like the
                            // runs-ordered one above.
                            JsonArray allteamKarmaResult = allTeam.getAsJsonArray("karmaPointsWise");
                            ArrayList<HashMap<String, String>> overAllTeamKarmalist = new ArrayList<>();
                            if (allteamKarmaResult != null) {
                                for (int k = 0; k < allteamKarmaResult.size(); k++) {

                                    JsonObject allteamrunObject = allteamKarmaResult.get(k).getAsJsonObject();

                                    HashMap<String, String> map = new HashMap<String, String>();

                                    String picLink = allteamrunObject.get("strProfilePicLink") == null ? "" : allteamrunObject.get("strProfilePicLink").getAsString();
                                    map.put("strProfilePicLink", picLink);
                                    String strDisplayname = allteamrunObject.get("strDisplayName").getAsString();
                                    map.put("strDisplayName", strDisplayname);

                                    String totalRuns = allteamrunObject.get("intTotalRun").getAsString();
                                    map.put("intTotalRun", totalRuns);

                                    String totalKarma = allteamrunObject.get("intkarmaPoints").getAsString();
                                    map.put("intkarmaPoints", totalKarma);

                                    String positionid = allteamrunObject.get("intPosition").getAsString();
                                    map.put("intPosition", positionid);

                                    String teamIdValue = allteamrunObject.get("strTeamId").getAsString();
                                    map.put("strTeamId", teamIdValue);

                                    String teamFlagValue = allteamrunObject.get("strTeamFlagLink").getAsString();
                                    map.put("strTeamFlagLink", teamFlagValue);

                                    String teamNameValue = allteamrunObject.get("strTeamName").getAsString();
                                    map.put("strTeamName", teamNameValue);


                                    overAllTeamKarmalist.add(map);

                                }
                            }
                            // These are the top team's figures shown in the franchise card. All
                            // six fields are read unconditionally.
                            JsonObject topTeam = resultObject.getAsJsonObject("topTeam");
                            String intTotalAverageRun = topTeam.get("intTotalAverageRun").getAsString();
                            String intTotalUsers = topTeam.get("intTotalUsers").getAsString();
                            String intHighestRun = topTeam.get("intHighestRunPerDay").getAsString();
                            String intKarmaPoints = topTeam.get("intKarmaPoints").getAsString();
                            String teamFlag = topTeam.get("teamFlag").getAsString();
                            String team_Name = topTeam.get("strTeamName").getAsString();
                            JsonObject NoRunKarma = resultObject.getAsJsonObject("NoRunKarma");
                            JsonObject NoRun = NoRunKarma.getAsJsonObject("NoRun");
                            JsonObject NoKarma = NoRunKarma.getAsJsonObject("NoKarma");
                            // Results are published through static Config fields rather than
                            // handed to the fragments. They are replaced here before addTabs
                            // creates the new fragments below.
                            Config.NoRun = NoRun;
                            Config.NoKarma = NoKarma;
                            Config.myTeamRun = myTeamrunlist;
                            Config.myTeamKarma = myTeamKarmalist;
                            Config.overallTeamRun = overAllTeamrunlist;
                            Config.overallTeamKarma = overAllTeamKarmalist;
                            // Empty values display as 0. intTotalRun is empty here only when
                            // userProfile was missing from the reply.
                            if (intTotalRun == null || intTotalRun.equalsIgnoreCase("")) {
                                totalRunsTxt.setText("0");
                            } else {
                                totalRunsTxt.setText(intTotalRun);
                            }
                            if (intkarmaPoints == null || intkarmaPoints.equalsIgnoreCase("")) {
                                karmaCoinsTxt.setText("0");
                            } else {
                                karmaCoinsTxt.setText(intkarmaPoints);
                            }
                            // Glide loads are skipped once the activity is finishing. A failed
                            // profile picture shows the camera placeholder.
                            if(!isFinishing()){
                                Glide.with(MyTeamActivity.this).load(strProfilePicLink).centerCrop().error(R.drawable.select_camera).into(userImg);
                            }
                            if (intTotalAverageRun == null || intTotalAverageRun.equalsIgnoreCase("")) {
                                averageRunsTxt.setText("0");
                            } else {
                                averageRunsTxt.setText(intTotalAverageRun);
                            }
                            teamNameTxt.setText(strTeamName);
                            teamName.setText(strDisplayName);
                            teamWiseName.setText(team_Name);
                            if (intTotalUsers == null || intTotalUsers.equalsIgnoreCase("")) {
                                totalUserTxt.setText("0");
                            } else {
                                totalUserTxt.setText(intTotalUsers);
                            }
                            if (intHighestRun == null || intHighestRun.equalsIgnoreCase("")) {
                                maxRunsTxt.setText("0");
                            } else {
                                maxRunsTxt.setText(intHighestRun);
                            }
                            if (intKarmaPoints == null || intKarmaPoints.equalsIgnoreCase("")) {
                                totalDonatedTxt.setText("0");
                            } else {
                                totalDonatedTxt.setText(intKarmaPoints);
                            }
                            if(!isFinishing()){
                                // Image keys are turned into signed image URLs (type 2). Every
                                // load except the sponsor image falls back to the camera drawable
                                // on error.
                                Glide.with(MyTeamActivity.this).load(getUrlFromCloudinary(strLeagueLink, 2)).error(R.drawable.select_camera).into(fplBannerImg);
                                Glide.with(MyTeamActivity.this).load(getUrlFromCloudinary(strTeamFlagLink, 2)).error(R.drawable.select_camera).into(teamImg);
                                Glide.with(MyTeamActivity.this).load(getUrlFromCloudinary(sponsorId, 2)).centerCrop().into(sponserImg);
                                Glide.with(MyTeamActivity.this).load(getUrlFromCloudinary(teamFlag, 2)).centerCrop().error(R.drawable.select_camera).into(overallFranImag);
                            }

                            // Each successful reply builds new adapters and fragments, replacing
                            // the previous pages. The content container is shown only after this
                            // first success.
                            addTabs(myteamViewpager, overallViewpager);
                            hideShowLinear.setVisibility(View.VISIBLE);
                            hideLoading();
                        } else {
                            hideLoading();
                            // For a non-200 status, the server's message field is shown as is.
                            Toast.makeText(getApplicationContext(), "" + result.get("message").getAsString(), Toast.LENGTH_SHORT).show();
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
                // Transport failures, such as timeouts or unreachable hosts, end up here and show
                // the exception text.
                hideLoading();
                Toast.makeText(getApplicationContext(), t.toString(), Toast.LENGTH_SHORT).show();
                Log.e("result", t.toString());
            }
        });


    }

    /**
     * Fills each pager with two pages, runs first and karma second, and binds its dot indicator.
     * The addFrag order fixes the page indices that onClick and the scroll listeners depend on.
     */
    private void addTabs(ViewPager mViewPager, ViewPager overAllViewPager) {
        myTeamAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        myTeamAdapter.addFrag(new MyTeamRunsFragment());
        myTeamAdapter.addFrag(new MyTeamKarmaCoinsFragment());
        mViewPager.setAdapter(myTeamAdapter);
        myTeamIndicator.setViewPager(mViewPager);
        overAllTeamAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        overAllTeamAdapter.addFrag(new OverallRunsFragment());
        overAllTeamAdapter.addFrag(new OverallTeamKarmaCoinsFragment());
        overAllViewPager.setAdapter(overAllTeamAdapter);
        overallTeamIndicator.setViewPager(overAllViewPager);

    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.my_runs_tab_txt:
                // A tab tap sets the page and restyles both labels by hand: the selected label
                // gets the bottom-border drawable and the other gets a transparent background.
                myteamViewpager.setCurrentItem(0);
                ixnoRiaCoinsTabTxt.setTextColor(getResources().getColor(R.color.leaderboard_unselected_tab));
                myRunsTabTxt.setTextColor(getResources().getColor(R.color.leaderboard_selected_tab));
                ixnoRiaCoinsTabTxt.setBackgroundResource(R.color.transparent);
                myRunsTabTxt.setBackgroundResource(R.drawable.text_bottom_border);
                break;
            case R.id.my_karma_coins_tab_txt:
                myteamViewpager.setCurrentItem(1);
                myRunsTabTxt.setTextColor(getResources().getColor(R.color.leaderboard_unselected_tab));
                ixnoRiaCoinsTabTxt.setTextColor(getResources().getColor(R.color.leaderboard_selected_tab));
                myRunsTabTxt.setBackgroundResource(R.color.transparent);
                ixnoRiaCoinsTabTxt.setBackgroundResource(R.drawable.text_bottom_border);
                break;
            case R.id.overall_runs_tab_txt:
                overallViewpager.setCurrentItem(0);
                overallKarmaCoinsTabTxt.setTextColor(getResources().getColor(R.color.leaderboard_unselected_tab));
                overallRunsTabTxt.setTextColor(getResources().getColor(R.color.leaderboard_selected_tab));
                overallKarmaCoinsTabTxt.setBackgroundResource(R.color.transparent);
                overallRunsTabTxt.setBackgroundResource(R.drawable.text_bottom_border);
                break;
            case R.id.overall_karma_coins_tab_txt:
                overallViewpager.setCurrentItem(1);
                overallRunsTabTxt.setTextColor(getResources().getColor(R.color.leaderboard_unselected_tab));
                overallKarmaCoinsTabTxt.setTextColor(getResources().getColor(R.color.leaderboard_selected_tab));
                overallRunsTabTxt.setBackgroundResource(R.color.transparent);
                overallKarmaCoinsTabTxt.setBackgroundResource(R.drawable.text_bottom_border);
                break;
            case R.id.reward_linear:
                Intent rewardIntent = new Intent(getApplicationContext(), FPLRewardsActivity.class);
                startActivity(rewardIntent);
                break;
            // The three statistics buttons open the same leaderboard screen, told apart by
            // selectTeam "1", "2" or "3", and pass the banner key. Before the first successful
            // load that key is empty.
            case R.id.my_team_statis_btn:
                Intent statisIntent = new Intent(getApplicationContext(), FPLLeaderBoardActivity.class);
                statisIntent.putExtra("selectTeam", "1");
                statisIntent.putExtra("strLeagueLink", strLeagueLink);
                startActivity(statisIntent);
                break;
            case R.id.overall_team_statis_btn:
                Intent overallStatisIntent = new Intent(getApplicationContext(), FPLLeaderBoardActivity.class);
                overallStatisIntent.putExtra("selectTeam", "2");
                overallStatisIntent.putExtra("strLeagueLink", strLeagueLink);
                startActivity(overallStatisIntent);
                break;
            case R.id.overall_franchise_statis_btn:
                Intent overallFranchiseStatisintent = new Intent(getApplicationContext(), FPLLeaderBoardActivity.class);
                overallFranchiseStatisintent.putExtra("selectTeam", "3");
                overallFranchiseStatisintent.putExtra("strLeagueLink", strLeagueLink);
                startActivity(overallFranchiseStatisintent);
                break;
            case R.id.user_img:
                Intent userProfileIntent = new Intent(getApplicationContext(), UserProfileNewActivity.class);
                startActivity(userProfileIntent);
                break;
        }
    }

    /**
     * Closes the shared progress dialog opened by showLoading.
     */
    private void hideLoading() {
        CommonDialog.dismiss();
    }

    /**
     * Opens the shared progress dialog with an empty message.
     */
    private void showLoading() {
        CommonDialog.getProgressDialog(this, "", false);
    }

    @Override
    public String getUrlFromCloudinary(String tokenVal, Integer type) {
        String ext = null, vtype = null, generatedStr = null;
        if (type == 1) {
            ext = "mp4";
            vtype = "video";
        } else if (type == 2) {
            ext = "png";
            vtype = "image";
        }
        try {
            generatedStr = MediaManager.get().url().transformation(new Transformation().quality("auto:good"))
                    .signed(true)
                    .resourceType(vtype)
                    .type("authenticated")
                    .format(ext)
                    .generate(tokenVal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return generatedStr;
    }

    @Override
    public void retryRequest() {
        // A retry always reloads the last-7-days range, whatever the spinner currently shows.
        callApi(currentDate,lastSevenDays);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling. Instead of finishing, it starts HomeActivity. With
        // CLEAR_TOP, an existing HomeActivity in the task is reused and the activities above it,
        // this one included, are finished. SINGLE_TOP hands the intent to that instance instead of
        // recreating it.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
