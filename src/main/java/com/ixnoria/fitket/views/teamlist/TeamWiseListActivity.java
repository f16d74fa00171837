/*
 * Shows one team's leaderboard for a chosen date range, with a day-filter spinner, two sort
 * selectors (runs and karma coins) and a tab-linked ViewPager whose adapter is rebuilt from each
 * server reply. Every load path (spinner selection, sort change, the custom-date popup and the
 * fragments' scroll-more callback) ends in GetMyTeam, which takes the end date first and the start
 * date second and enqueues an asynchronous request. The fixed range boundaries are computed once
 * in onCreate as yyyy-MM-dd strings offset from today. The fields sortType, startDateValue and
 * endDateValue are shared by all of these paths. Before a newly selected range is loaded, the
 * static lists and added flags held by TeamWiseRunFragment and TeamWiseKarmaFragment are reset,
 * and a reply that fails to parse falls back to a last-7-days request.
 */
package com.ixnoria.fitket.views.teamlist;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.facebook.CallbackManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.models.request.LeaderboardMyTeamRequest;
import com.ixnoria.fitket.models.response.LeaderboardMyTeamResponse;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.utils.SpinnerTeamWise;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the run fragment's OnScrollMoreListener so a fragment can ask this activity to fetch
 * the next page for the current range and sort.
 */
public class TeamWiseListActivity extends AppCompatActivity implements TeamWiseRunFragment.OnScrollMoreListener {

    private TextView selectionRuns, selectionKarmaCoins, teamNametxt;
    private SpinnerTeamWise dayFilter, categoryFilter;
    ProgressBar progressBar;
    /**
     * Range boundaries as yyyy-MM-dd strings, all relative to the day onCreate ran; they are not
     * recomputed if the screen stays open past midnight.
     */
    private String yesterdatDays = "", twodays = "", lastSevenDays = "", lastFifteenDays = "", lastThirtyDays = "", lastSixtyDays = "", lastOneEightyDays = "", selectTeam = "", currentDate = "", strLeagueLink = "";
    /**
     * Custom range bounds, set from the intent extras or by the popup's pickers; once both are
     * non-empty, choosing Custom Date loads with them directly instead of opening the popup.
     */
    String startDateValue = "", endDateValue = "";
    /**
     * Either "Total run" or "Karma coins", switched by the two selectors and passed along on every
     * load.
     */
    private String sortType = "Total run";
    /**
     * Paging offset for spinner-triggered loads; the shown code only ever sets this field to 0,
     * and later pages arrive through the element argument of onScrollMore instead.
     */
    int currentElement = 0;
    /**
     * fromScreen is set by onScrollMore; when it equals "Karma" (any case), the reply handler
     * moves the pager to index 2.
     */
    String teamInfoId, teamName, fromScreen;
    private TabLayout tabs;
    private ViewPager runKarmaViewpager;
    TeamwiseViewPagerAdapter adapter;
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener startDate, endDate;
    ImageView backImg, fplLogo;
    /**
     * Index into the nine filter items built in LoadFilterOptions, so 0 is Today and 8 is Custom
     * Date.
     */
    int spinnerPosition = 0;

    /**
     * Popup for the custom date range; dismissed when this screen is destroyed.
     */
    private PopupWindow popupWindow = null;
    /**
     * The "myTeam" object of the latest successful reply, deserialized by Gson and handed to the
     * pager adapter.
     */
    LeaderboardMyTeamResponse resultMyTeamDetails;

    private CallbackManager callbackManager;
    //storage permission variables
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();
        // A builder with no detections enabled produces an empty policy, so this replaces the
        // process-wide VM policy and nothing is reported from here on.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        setContentView(R.layout.activity_teamwise_list);
        selectionRuns = findViewById(R.id.leaderboard_txt_tab_runs);
        selectionKarmaCoins = findViewById(R.id.leaderboard_txt_tab_karmacoins);
        dayFilter = findViewById(R.id.day_filter_spinner);
        backImg = findViewById(R.id.back_img);
        teamNametxt = findViewById(R.id.category_filter_text);
        fplLogo = findViewById(R.id.fpl_logo_img);
        progressBar = findViewById(R.id.loadmore_progress);

        tabs = findViewById(R.id.tabs);
        runKarmaViewpager = findViewById(R.id.run_karma_viewpager);

        // Shared by both date-picker listeners and used as the pickers' opening date, so each
        // picker opens on whichever date was picked last, or on today.
        myCalendar = Calendar.getInstance();
        // setting tab titles
        tabs.addTab(tabs.newTab().setText(getResources().getString(R.string.Step_normal)));
        tabs.addTab(tabs.newTab().setText(getResources().getString(R.string.kms)));
        tabs.setTabGravity(TabLayout.GRAVITY_CENTER);

        // The screen's inputs all come from the launching intent; spinnerPosition defaults to 0
        // (Today) when absent.
        teamInfoId = getIntent().getStringExtra("teamInfoId");
        teamName = getIntent().getStringExtra("teamName");
        spinnerPosition = getIntent().getIntExtra("spinnerPosition", 0);
        startDateValue = getIntent().getStringExtra("startDateValue");
        endDateValue = getIntent().getStringExtra("endDateValue");

        // An empty team id falls back to the "fplTeamId" value saved in the app preferences, which
        // is itself "" if never stored.
        if (teamInfoId.isEmpty()) {
            SharedPreferences sharedPreferences = getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE);
            teamInfoId = sharedPreferences.getString("fplTeamId", "");

        }
        strLeagueLink = getIntent().getStringExtra("strLeagueLink");
        // Keeps the tab indicator in step when the user swipes pages; the tab listener below
        // handles the opposite direction.
        runKarmaViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        teamNametxt.setText("" + teamName);

        // The logo load is skipped if the activity is already finishing; Glide gets the
        // application context rather than the activity.
        if (!isFinishing()) {

            // The league link from the intent is passed as the media public id. The default image shows as
            // a placeholder while loading.
            Glide.with(getApplicationContext()).load(getUrlFromCloudinary(strLeagueLink, 2)).placeholder(R.drawable.default_img).into(fplLogo);
        }

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab switch restarts paging from the first element before the pager moves to
                // the matching page.
                currentElement = 0;
                runKarmaViewpager.setCurrentItem(tab.getPosition());


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });
        // Each boundary is today minus N days. For example, the "Last 7 Days" start is today minus
        // 7, so that range covers eight calendar days including today.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar3 = Calendar.getInstance();
        calendar3.add(Calendar.DAY_OF_YEAR, -2);
        twodays = dateFormat.format(calendar3.getTime());

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        yesterdatDays = dateFormat.format(calendar.getTime());

        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.DAY_OF_YEAR, -7);
        lastSevenDays = dateFormat.format(calendar1.getTime());

        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.DAY_OF_YEAR, -15);
        lastFifteenDays = dateFormat.format(calendar2.getTime());

        Calendar calendar4 = Calendar.getInstance();
        calendar4.add(Calendar.DAY_OF_YEAR, -30);
        lastThirtyDays = dateFormat.format(calendar4.getTime());

        Calendar calendar5 = Calendar.getInstance();
        calendar5.add(Calendar.DAY_OF_YEAR, -60);
        lastSixtyDays = dateFormat.format(calendar5.getTime());

        Calendar calendar6 = Calendar.getInstance();
        calendar6.add(Calendar.DAY_OF_YEAR, -180);
        lastOneEightyDays = dateFormat.format(calendar6.getTime());

        // Today's date in the same yyyy-MM-dd form, used as the end date of every range that
        // reaches up to today.
        currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

        // The spinner is filled and its initial position set before the selection listeners are
        // attached; onCreate itself issues no request, so loading is left to the spinner's
        // selection callbacks.
        LoadFilterOptions();

        selectionRuns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortType = "Total run";
                selectionKarmaCoins.setTextColor(getResources().getColor(R.color.leaderboard_unselected_tab));
                selectionRuns.setTextColor(getResources().getColor(R.color.leaderboard_selected_tab));
                selectionKarmaCoins.setBackgroundResource(R.color.transparent);
                selectionRuns.setBackgroundResource(R.drawable.text_bottom_border);
                // Reloads from element 0 with whatever range the spinner currently shows, now
                // sorted by runs.
                callSortSelection(0);
            }
        });
        selectionKarmaCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the runs selector, this one resets the karma fragment's shared flag and
                // clears its list before reloading.
                TeamWiseKarmaFragment.isKarmaAdded = false;
                TeamWiseKarmaFragment.ixnoRiaArrayList.clear();
                sortType = "Karma coins";
                selectionKarmaCoins.setTextColor(getResources().getColor(R.color.leaderboard_selected_tab));
                selectionRuns.setTextColor(getResources().getColor(R.color.leaderboard_unselected_tab));
                selectionRuns.setBackgroundResource(R.color.transparent);
                selectionKarmaCoins.setBackgroundResource(R.drawable.text_bottom_border);
                callSortSelection(0);

            }
        });

        // Maps the chosen label to a date pair. Note the argument order: GetMyTeam(to, from), so
        // for "Last 30 Days" the request is from today minus 30 to today, while single-day options
        // pass the same date twice. "Overall" is the last 180 days.
        dayFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedTag = parent.getItemAtPosition(position).toString();
                // Both fragments' shared lists and added flags are reset on every range change, so
                // rows from a previous range are not kept alongside the new ones.
                TeamWiseRunFragment.myArrayList.clear();
                TeamWiseRunFragment.isAdded = false;
                TeamWiseKarmaFragment.isKarmaAdded = false;
                TeamWiseKarmaFragment.ixnoRiaArrayList.clear();

                if (selectedTag.equalsIgnoreCase("Today")) {

                    GetMyTeam(currentDate, currentDate, sortType, currentElement);

                } else if (selectedTag.equalsIgnoreCase("Yesterday")) {

                    GetMyTeam(yesterdatDays, yesterdatDays, sortType, currentElement);


                } else if (selectedTag.equalsIgnoreCase("Two Days ago")) {

                    GetMyTeam(twodays, twodays, sortType, currentElement);

                } else if (selectedTag.equalsIgnoreCase("Last 7 Days")) {

                    GetMyTeam(currentDate, lastSevenDays, sortType, currentElement);

                } else if (selectedTag.equalsIgnoreCase("Last 15 Days")) {


                    GetMyTeam(currentDate, lastFifteenDays, sortType, currentElement);
                } else if (selectedTag.equalsIgnoreCase("Last 30 Days")) {
                    GetMyTeam(currentDate, lastThirtyDays, sortType, currentElement);

                } else if (selectedTag.equalsIgnoreCase("Last 60 Days")) {


                    GetMyTeam(currentDate, lastSixtyDays, sortType, currentElement);
                } else if (selectedTag.equalsIgnoreCase("Overall")) {
                    GetMyTeam(currentDate, lastOneEightyDays, sortType, currentElement);

                } else if (selectedTag.equalsIgnoreCase("Custom Date")) {
                    // Custom bounds already set (from the intent or an earlier popup) are reused
                    // without asking again; otherwise the popup collects them and loads on Select.
                    if (!startDateValue.isEmpty() && !endDateValue.isEmpty()) {
                        GetMyTeam(endDateValue, startDateValue, sortType, currentElement);
                    } else {

                        showCustomDatePopup(sortType, dayFilter, currentElement);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Registered through SpinnerTeamWise's own method; its body mirrors the listener above, so
        // any change to the range mapping must be made here, there and in callSortSelection.
        dayFilter.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedTag = parent.getItemAtPosition(position).toString();
                TeamWiseRunFragment.myArrayList.clear();
                TeamWiseRunFragment.isAdded = false;
                TeamWiseKarmaFragment.isKarmaAdded = false;
                TeamWiseKarmaFragment.ixnoRiaArrayList.clear();

                if (selectedTag.equalsIgnoreCase("Today")) {

                    GetMyTeam(currentDate, currentDate, sortType, currentElement);

                } else if (selectedTag.equalsIgnoreCase("Yesterday")) {

                    GetMyTeam(yesterdatDays, yesterdatDays, sortType, currentElement);


                } else if (selectedTag.equalsIgnoreCase("Two Days ago")) {

                    GetMyTeam(twodays, twodays, sortType, currentElement);

                } else if (selectedTag.equalsIgnoreCase("Last 7 Days")) {

                    GetMyTeam(currentDate, lastSevenDays, sortType, currentElement);

                } else if (selectedTag.equalsIgnoreCase("Last 15 Days")) {


                    GetMyTeam(currentDate, lastFifteenDays, sortType, currentElement);
                } else if (selectedTag.equalsIgnoreCase("Last 30 Days")) {
                    GetMyTeam(currentDate, lastThirtyDays, sortType, currentElement);

                } else if (selectedTag.equalsIgnoreCase("Last 60 Days")) {


                    GetMyTeam(currentDate, lastSixtyDays, sortType, currentElement);
                } else if (selectedTag.equalsIgnoreCase("Overall")) {
                    GetMyTeam(currentDate, lastOneEightyDays, sortType, currentElement);

                } else if (selectedTag.equalsIgnoreCase("Custom Date")) {
                    // Same reuse rule as the first listener: custom bounds already held skip the
                    // popup.
                    if (!startDateValue.isEmpty() && !endDateValue.isEmpty()) {
                        GetMyTeam(endDateValue, startDateValue, sortType, currentElement);
                    } else {

                        showCustomDatePopup(sortType, dayFilter, currentElement);
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    //Popup for picking a custom start and end date
    public void showCustomDatePopup(final String sortTypeValue, View dismissPopup, int currentElement) {

        // A popup left by an earlier call is dismissed before a new one
        // replaces the reference.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }

        // Builds a fresh full-screen popup each call; the picker listeners write straight into the
        // activity's startDateValue and endDateValue fields, not into popup-local state.
        SharedPreferences sharedPreferences = getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.dialog_customdate, null);
        final LinearLayout startCalendarLayout, endCalendarLayout;
        final TextView txtStartDate, txtEndDate;
        Button selectButton, close;

        startCalendarLayout = customView.findViewById(R.id.start_calendar_linear);
        endCalendarLayout = customView.findViewById(R.id.end_calendar_linear);
        txtStartDate = customView.findViewById(R.id.start_date_txt);
        txtEndDate = customView.findViewById(R.id.end_date_txt);
        selectButton = customView.findViewById(R.id.select_popup_btn);
        close = customView.findViewById(R.id.btn_close);

        // Picking a start date updates the field immediately, even if the popup is later closed
        // without Select, so a later Custom Date choice may load with it.
        startDate = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                startDateValue = dateFormat.format(myCalendar.getTime());
                txtStartDate.setText("" + startDateValue);

            }
        };
        // Same as the start listener but for endDateValue; both share myCalendar, so the second
        // picker opens on the first one's date.
        endDate = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                endDateValue = dateFormat.format(myCalendar.getTime());
                txtEndDate.setText("" + endDateValue);

            }
        };

        //Popup closing button click
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only hides the popup. No request is made, and any dates already picked
                // stay in the fields.
                popupWindow.dismiss();
            }
        });

        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // Checks run in order (start missing, end missing, start after end), and each
                // failure shows a toast and keeps the popup open.
                if (startDateValue.isEmpty()) {
                    Toast.makeText(TeamWiseListActivity.this, "Please Select Start Date.", Toast.LENGTH_SHORT).show();
                } else if (endDateValue.isEmpty()) {
                    Toast.makeText(TeamWiseListActivity.this, "Please Select End Date.", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // after() is false for equal dates, so a single-day custom range passes;
                        // for example, a start of today minus 3 and an end of today minus 5 is
                        // rejected.
                        if (sdf.parse(startDateValue).after(sdf.parse(endDateValue))) {

                            Toast.makeText(TeamWiseListActivity.this, "End Date should be greater than or equal to Start Date.", Toast.LENGTH_SHORT).show();
                        } else {
                            popupWindow.dismiss();
                            // End date goes first, matching GetMyTeam's (to, from) signature.
                            GetMyTeam(endDateValue, startDateValue, sortTypeValue, currentElement);


                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }

            }
        });


        startCalendarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                // Opens on myCalendar's date, which is the last date picked in either picker, or
                // today.
                DatePickerDialog datePickerDialog = new DatePickerDialog(TeamWiseListActivity.this, startDate, myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // Limits the picker to between today and 90 days back; c is reused, so the maximum
                // must be read before the subtraction below.
                datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
                // here minimum date will
                //be 90 days earlier
                c.add(Calendar.DATE, -90);
                datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
                datePickerDialog.show();

            }
        });

        endCalendarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(TeamWiseListActivity.this, endDate, myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // Same bounds as the start picker, so both ends of a custom range fall within the
                // last 90 days.
                datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
                // here minimum date will
                //be 90 days earlier
                c.add(Calendar.DATE, -90);
                datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
                datePickerDialog.show();
            }
        });
        //Instantiate popup window
        popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        //Display the popup window
        popupWindow.setAnimationStyle(R.style.CustomDialogAnimation);
        // The popup is anchored to the window of the passed view (the day spinner at every call
        // site) and is not shown once the activity is finishing.
        if (!isFinishing()) {
            popupWindow.showAtLocation(dismissPopup, Gravity.CENTER, 0, 0);
        }
    }

    //cloudinary image url
    public String getUrlFromCloudinary(String publicId, Integer type) {
        // Type 1 selects an mp4 video and type 2 a png image; any other value leaves the resource
        // type and format null.
        String resource = null;
        String extension = null;
        //video
        if (type == 1) {
            resource = "video";
            extension = "mp4";
            //image
        } else if (type == 2) {
            resource = "image";
            extension = "png";
        }
        String url = null;
        try {
            // Builds a signed URL for an authenticated asset with the "auto:good" quality
            // transformation, using the globally initialised MediaManager.
            url = MediaManager.get().url().
                    transformation(new Transformation().
                            quality("auto:good")).
                    signed(true).
                    resourceType(resource).
                    type("authenticated").
                    format(extension).
                    generate(publicId);
        } catch (Exception e) {
            // Any failure while building the URL is only printed, and the method returns null.
            e.printStackTrace();
        }
        return url;
    }

    //Load Spinner UI value by using spinner adapter
    private void LoadFilterOptions() {
        // Category Spinner Drop down elements
        String[] items = new String[]{"Today", "Yesterday", "Two Days ago", "Last 7 Days",
                "Last 15 Days", "Last 30 Days", "Last 60 Days", "Overall", "Custom Date"};
        // Creating adapter for spinner
        ArrayAdapter dataAdapter = new ArrayAdapter<String>(this, R.layout.leaderboard_filter_options, items);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        dayFilter.setAdapter(dataAdapter);
        // spinnerPosition from the intent must index into the nine items above, from 0 (Today) to
        // 8 (Custom Date).
        dayFilter.setSelection(spinnerPosition);
    }


    /**
     * Re-runs the spinner's current range with the given paging offset; used by the sort selectors
     * (offset 0) and by onScrollMore (the fragment's offset). It keeps the same label-to-range
     * mapping as the two spinner listeners.
     */
    private void callSortSelection(int element) {
        String selectedTag = dayFilter.getSelectedItem().toString();
        if (selectedTag.equalsIgnoreCase("Today")) {

            GetMyTeam(currentDate, currentDate, sortType, element);

        } else if (selectedTag.equalsIgnoreCase("Yesterday")) {

            GetMyTeam(yesterdatDays, yesterdatDays, sortType, element);


        } else if (selectedTag.equalsIgnoreCase("Two Days ago")) {

            GetMyTeam(twodays, twodays, sortType, element);

        } else if (selectedTag.equalsIgnoreCase("Last 7 Days")) {

            GetMyTeam(currentDate, lastSevenDays, sortType, element);

        } else if (selectedTag.equalsIgnoreCase("Last 15 Days")) {


            GetMyTeam(currentDate, lastFifteenDays, sortType, element);
        } else if (selectedTag.equalsIgnoreCase("Last 30 Days")) {
            GetMyTeam(currentDate, lastThirtyDays, sortType, element);

        } else if (selectedTag.equalsIgnoreCase("Last 60 Days")) {


            GetMyTeam(currentDate, lastSixtyDays, sortType, element);
        } else if (selectedTag.equalsIgnoreCase("Overall")) {
            GetMyTeam(currentDate, lastOneEightyDays, sortType, element);

        } else if (selectedTag.equalsIgnoreCase("Custom Date")) {
            if (!startDateValue.isEmpty() && !endDateValue.isEmpty()) {
                // Stored custom bounds are reused, so paging or re-sorting a custom range does not
                // reopen the popup.
                GetMyTeam(endDateValue, startDateValue, sortType, element);
            } else {

                showCustomDatePopup(sortType, dayFilter, element);
            }
        }
    }

    /**
     * Dismisses the shared CommonDialog progress dialog; this activity shows progress through
     * progressBar instead.
     */
    private void hideLoading() {
        CommonDialog.dismiss();
    }

    private void showLoading() {
        CommonDialog.getProgressDialog(this, "", false);
    }

    /**
     * Sends one leaderboard request for the team between fromDate and toDate, starting at
     * currentElement, and on success replaces the pager adapter with the parsed result. Callers
     * pass the end date first.
     */
    private void GetMyTeam(final String toDate, final String fromDate, String sortType, final int currentElement) {
        try {

            SharedPreferences sharedPreferences = getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE);

            // Session guid and league id come from the app preferences and default to "" when
            // missing.
            String chagGUID = sharedPreferences.getString("ChoresGuid", "");
            String strFPLLeagueID = sharedPreferences.getString("fplLegueId", "");
            progressBar.setVisibility(View.VISIBLE);
            LeaderboardMyTeamRequest requestBean = new LeaderboardMyTeamRequest();
            requestBean.setGuid(chagGUID);
            requestBean.setLeagueId(strFPLLeagueID);
            requestBean.setTeamId(teamInfoId);
            // The request type is fixed at 1 for every call from this screen.
            requestBean.setType(1);
            requestBean.setFromDate(fromDate);
            requestBean.setToDate(toDate);
            // Offset of the first element to return, 0 for a fresh load and the fragment's offset
            // when paging.
            requestBean.setLastUpdatedElement(currentElement);

            // Retrofit's enqueue runs the call off the main thread and delivers the callbacks on
            // it, so the view updates below are made on the UI thread.
            CricFitService.getInstance().leaderboardTeamList(requestBean).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                    try {
                        // A null response, or a reply whose status is not 200, just hides the
                        // progress bar and leaves the current pager contents unchanged.
                        if (response != null) {

                            JsonObject responseBean = (JsonObject) response.body();
                            // Any missing field read below, other than karmawise, throws into the
                            // catch. The catch then reissues the request for the last 7 days
                            // instead of the chosen range, unless that range was the one requested.
                            if (responseBean != null && responseBean.get("status").getAsInt() == 200) {
                                JsonObject myTeamObject = responseBean.getAsJsonObject("result");
                                // The load-more flag is kept as a string and passed as is to the
                                // adapter, which the fragments use to decide on paging.
                                String showMore = myTeamObject.get("showLoadMore").getAsString();
                                JsonObject myTeamDetails = myTeamObject.getAsJsonObject("myTeam");
                                JsonObject myProfile = myTeamObject.getAsJsonObject("myprofile");
                                String strProfilePicLink = myProfile.get("strProfilePicLink").getAsString();
                                String strDisplayName = myProfile.get("strDisplayName").getAsString();
                                String strTeamName = myProfile.get("strTeamName").getAsString();
                                String strTeamFlagLink = myProfile.get("strTeamFlagLink").getAsString();
                                JsonObject runwise = myProfile.getAsJsonObject("runwise");
                                String intPosition = runwise.get("intPosition").getAsString();
                                String intTodayRun = runwise.get("intTodayRun").getAsString();
                                String intAvgRuns = runwise.get("intAvgRuns").getAsString();
                                JsonObject karmawise = myProfile.getAsJsonObject("karmawise");
                                if (karmawise != null) {
                                    String intPosition_karma = karmawise.get("intPosition").getAsString();
                                    String intKarmaPoints = karmawise.get("intKarmaPoints").getAsString();
                                    String intAvgKarmaCoins = karmawise.get("intAvgKarmaCoins").getAsString();
                                }

                                Gson mobileDetailsGson = new Gson();
                                // Only the "myTeam" object is kept; the profile values read above
                                // are used just as checks that the fields exist.
                                resultMyTeamDetails = mobileDetailsGson.fromJson(myTeamDetails, LeaderboardMyTeamResponse.class);
                                // A new adapter is built on every successful reply, replacing the
                                // previous one along with its page state and passing the tab count
                                // and the offset that was requested.
                                TeamwiseViewPagerAdapter adapter = new TeamwiseViewPagerAdapter(getApplicationContext(), getSupportFragmentManager(), tabs.getTabCount(), resultMyTeamDetails, showMore, currentElement);
                                runKarmaViewpager.setAdapter(adapter);

                                // Set only by onScrollMore, so a page requested from the karma
                                // fragment returns the pager to index 2 after the adapter is
                                // replaced.
                                if (fromScreen != null && fromScreen.equalsIgnoreCase("Karma")) {
                                    runKarmaViewpager.setCurrentItem(2);
                                }
                            }
                            progressBar.setVisibility(View.GONE);
                        } else {
                            progressBar.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        Log.d("Error", "" + e);

                        // fall back to the last 7 days
                        if (!(currentDate.equals(toDate) && lastSevenDays.equals(fromDate))) {
                            // The fallback uses the activity's current sortType field rather than
                            // the sortType passed into this call.
                            GetMyTeam(currentDate, lastSevenDays, TeamWiseListActivity.this.sortType, currentElement);
                        } else {
                            progressBar.setVisibility(View.GONE);
                        }


                    }

                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // A transport failure only hides the progress indicators; there is no retry
                    // and no message.
                    progressBar.setVisibility(View.GONE);
                    hideLoading();
                }

            });
        } catch (Exception e) {
            // An exception while building or enqueuing the request retries with the last 7 days;
            // unlike the reply handler, this path has no guard against repeating the same range.
            Log.d("Error", "" + e);
            GetMyTeam(currentDate, lastSevenDays, this.sortType, currentElement);

        }

    }


    @Override
    public void onScrollMore(boolean scrollMore, int currentElement, String fromScreen) {
        // Only a true scrollMore triggers a load; the fragment's offset and origin are taken over
        // for the next request.
        if (scrollMore) {
            this.fromScreen = fromScreen;
            // Resets both added flags but keeps the fragments' lists, unlike a range change, which
            // clears them too.
            TeamWiseRunFragment.isAdded = false;
            TeamWiseKarmaFragment.isKarmaAdded = false;
            callSortSelection(currentElement);

        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a popup that is still showing before the activity is torn down, so its window
        // is not left attached after the activity is gone.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Closes this screen directly with finish() instead of running the default back handling.
        finish();
    }

}
