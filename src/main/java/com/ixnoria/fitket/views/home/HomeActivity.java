/*
 * Home dashboard screen built on the navigation drawer base. On create and on each swipe refresh
 * it runs three independent asynchronous loads: the league reward banner, the dashboard, and the
 * league and marathon cards. The dashboard load reads today's Google Fit steps, calories and
 * distance, posts them with the session token, and fills the counters, note, challenges and chores
 * from the answer. State is shared through shared preferences (session token, guid, league id,
 * runningKM, eventCurrentStatus, startTime) and through Config statics such as Config.dashboard,
 * which the counter popups need. The public marathon methods show popups, change a run's state and
 * fetch its certificate; a successful state change starts or stops the foreground step service and
 * reloads the cards.
 */
package com.ixnoria.fitket.views.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.HistoryClient;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnoria.fitket.BuildConfig;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.adapters.ChallengesAdapter;
import com.ixnoria.fitket.adapters.ChoresAdapter;
import com.ixnoria.fitket.adapters.FplBannerUpcomingRewardAdapter;
import com.ixnoria.fitket.adapters.MarathonJoinAdapter;
import com.ixnoria.fitket.adapters.MultiMatchAdapter;
import com.ixnoria.fitket.adapters.MultiWebinarAdapter;
import com.ixnoria.fitket.adapters.MultipleLeagueAdapter;
import com.ixnoria.fitket.databinding.ActivityHomePage4Binding;
import com.ixnoria.fitket.models.MatchEvent;
import com.ixnoria.fitket.models.request.FitnessDataConsolidate;
import com.ixnoria.fitket.models.request.FitnessDataRequest;
import com.ixnoria.fitket.models.request.FitnessDatum;
import com.ixnoria.fitket.models.request.LeaderboardMyTeamRequest;
import com.ixnoria.fitket.models.response.ChoresMember;
import com.ixnoria.fitket.models.response.DailyNote;
import com.ixnoria.fitket.models.response.DashboardInnerResponse;
import com.ixnoria.fitket.models.response.FitnessDataInnerResponse;
import com.ixnoria.fitket.models.response.FitnessDataResponse;
import com.ixnoria.fitket.models.response.RewardsModelData;
import com.ixnoria.fitket.models.response.RewardsModelMain;
import com.ixnoria.fitket.models.response.UserCredits;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.service.MyForeGroundService;
import com.ixnoria.fitket.utils.CertificateDownloader;
import com.ixnoria.fitket.utils.Config;
import com.ixnoria.fitket.views.choreshome.ChoresHomeActivity;
import com.ixnoria.fitket.views.leaderboard.LeaderBoardActivity;
import com.ixnoria.fitket.views.navigation.NavigationDrawer;
import com.ixnoria.fitket.views.profile.MyProfileRewardActivity;
import com.ixnoria.fitket.views.profile.MyRewardsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home dashboard, reached through moveToNext once onboarding is done. Today's Google Fit data goes
 * to the dashboard endpoint, whose answer fills the counters, the daily note and the strips.
 */
public class HomeActivity extends NavigationDrawer {

    /**
     * Reassigned from getLastSignedInAccount at the start of every loadDashboard. The stop path of
     * marathonStartApi reads it, so it uses whatever account the last dashboard load found.
     */
    public static GoogleSignInAccount account;
    /**
     * False until loadSettings succeeds, then true only when the rewards module has a non-empty
     * "link". openChores reads it at click time, so a tap before settings answer passes false.
     */
    public static boolean isRewardsActive;
    /**
     * Set in onCreate before any load starts; every network and Fit callback in this class writes
     * through it.
     */
    private ActivityHomePage4Binding binding;
    /** The step service stored the run's distance ("runningKM") and tells: the cards show it. */
    private final BroadcastReceiver distanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every bound card is re-bound so that it reads the new distance again. A broadcast
            // that arrives before showLeagues has set an adapter is simply dropped.
            if (binding.multipleLeagueRecycler.getAdapter() != null)
                binding.multipleLeagueRecycler.getAdapter().notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated here and added into the drawer's content, which DataBindingUtil.setContentView
        // would replace.
        binding = ActivityHomePage4Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imgHamberger.setOnClickListener(v -> openNavigationDrawer());
        // A refresh reruns only the banner, dashboard and league loads; guid and settings are
        // loaded once per onCreate. The spinner is cleared only on the dashboard path, in
        // onFitReadFailed or in the dashboard callbacks.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            loadFplBanner();
            loadDashboard();
            loadLeagues();
        });
        // Each counter opens the shared popup with its own type, but only after a dashboard answer
        // has been stored; see showCounter.
        binding.llUserprofile.setOnClickListener(v -> showCounter(Config.POPUP_TYPE_LEVEL));
        binding.runsTodayLinear.setOnClickListener(v -> showCounter(Config.POPUP_TYPE_TODAY_RUNS));
        binding.cardRuns.setOnClickListener(v -> showCounter(Config.POPUP_TYPE_TOTAL_RUNS));
        binding.cardCricBucks.setOnClickListener(v -> showCounter(Config.POPUP_TYPE_CRIC_BUCKS));
        // The fit bucks card uses the cric bucks popup type, and showDashboard puts getCricbucks
        // into both counters.
        binding.cardFitBucks.setOnClickListener(v -> showCounter(Config.POPUP_TYPE_CRIC_BUCKS));
        binding.karmaCoins.setOnClickListener(v -> showCounter(Config.POPUP_TYPE_KARMA_COINS));
        binding.llLeaderboard.setOnClickListener(v -> startActivity(new Intent(this, LeaderBoardActivity.class)));
        binding.btnViewAllChores.setOnClickListener(v -> openChores());
        binding.adapterClick.setOnClickListener(v -> openChores());
        // These five strips scroll horizontally. The upcoming-reward strip gets its layout manager
        // in loadFplBanner instead, when the banner data arrives.
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.choresList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.multipleLeagueRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.multipleMatchRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.multipleWebinarRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Local broadcast only, with this action string. It is paired with the unregister in
        // onDestroy so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(distanceReceiver, new IntentFilter("com.ixnoria.fitket.views.home"));
        loadFplBanner();
        checkChoresActivation(binding.chores);
        // The flag stays true for the whole life of this activity and is cleared again in
        // onDestroy.
        storeBooleanToSharedPref("IS_IN_HOME", true);
        checkForUpdatedToken();
        // These loads are all enqueued asynchronously, so their callbacks may arrive in any order.
        // Each callback touches its own views, except that isRewardsActive is valid only after
        // loadSettings answers.
        loadGuid();
        loadSettings();
        loadDashboard();
        loadLeagues();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A notification extra is read only when the activity is reused. A match event takes
        // precedence over a challenge id when both are present, and any absent extra leaves a null
        // field in the MatchEvent.
        super.onNewIntent(intent);
        // A match-event or challenge notification tapped while Home is open, read as SplashActivity reads it.
        if (intent.getStringExtra("event") != null) {
            MatchEvent matchEvent = new MatchEvent();
            matchEvent.setMatchEvent(intent.getStringExtra("event"));
            matchEvent.setMatchEventMessage(intent.getStringExtra("event_msg"));
            matchEvent.setMatchEventComment(intent.getStringExtra("event_cmt"));
            matchEvent.setMatchEventBTeam(intent.getStringExtra("b_team"));
            matchEvent.setMatchEventFTeam(intent.getStringExtra("f_team"));
            matchEvent.setMatchEventBTeamScore(intent.getStringExtra("b_team_score"));
            matchEvent.setMatchEventFTeamScore(intent.getStringExtra("f_team_score"));
            matchEvent.setMatchEventCelebType(intent.getStringExtra("cel_type"));
            matchEvent.setMatchEventCelebMessage(intent.getStringExtra("cel_message"));
            matchEvent.setMatchEventSponsor(intent.getStringExtra("sponsor"));
            matchEvent.setMatchEventSponsorIconUrl(intent.getStringExtra("sponsor_icon_url"));
            matchEvent.setMatchEventVideoUrl(intent.getStringExtra("video_url"));
            matchEvent.setMatchEventImageUrl(intent.getStringExtra("img_url"));
            matchEvent.setMatchEventTag(intent.getStringExtra("tag"));
            // The event is parked in the static Config.matchEvent and checkForNotification(this)
            // is then called to act on it; showDashboard calls it again after each successful
            // load.
            Config.matchEvent = matchEvent;
            checkForNotification(this);
        } else if (intent.getStringExtra(NOTIF_CHALLENGE_ID) != null) {
            Config.challengeId = intent.getStringExtra(NOTIF_CHALLENGE_ID);
            checkForNotification(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The flag is cleared and the receiver unregistered before super.onDestroy, while the
        // activity is still valid.
        storeBooleanToSharedPref("IS_IN_HOME", false);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(distanceReceiver);
        super.onDestroy();
    }

    /**
     * Taps are ignored until a dashboard answer has set Config.dashboard. Because that field is
     * static, a value stored earlier in the same process also lets the popup open.
     */
    private void showCounter(int metric) {
        if (Config.dashboard != null)
            showPopUp(binding.getRoot(), metric, Config.dashboard, this);
    }

    private void openChores() {
        // The current value of the static flag is passed, so the chores screen sees whatever
        // loadSettings last decided.
        startActivity(new Intent(this, ChoresHomeActivity.class).putExtra("isRewardsActive", isRewardsActive));
    }

    /** The user's guid, which the profile, league and reward screens read, stored once as the league screen stores it. */
    private void loadGuid() {
        // A non-empty stored guid means it was already fetched, so no request is made; a null or
        // empty value triggers one.
        String guid = getStringFromSharedPref("ChoresGuid");
        if (guid != null && !guid.isEmpty())
            return;
        JsonObject body = new JsonObject();
        body.addProperty("authToken", getStringFromSharedPref("SESSION_TOKEN"));
        CricFitService.getInstance().getGuid(body).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // The guid is stored only when "intCode" is the string "200". Any other answer or
                // a failure stores nothing, so the next onCreate asks again.
                if (response.body() != null && response.body().getAsJsonObject().get("intCode").getAsString().equals("200"))
                    storeStringToSharedPref("ChoresGuid", response.body().getAsJsonObject().getAsJsonObject("response").get("guid").getAsString());
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
            }
        });
    }

    /**
     * Stores the module switches (bottom bar) and menu pages (drawer) as the corporate login does;
     * rewards open as a web page when the rewards module has a link. The match and webinar strips
     * are the modules "ipl" and "webinar": a title and the rows ("list") their adapters read.
     */
    private void loadSettings() {
        CricFitService.getInstance().corporateSettings(getStringFromSharedPref("SESSION_TOKEN")).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // A missing body or any code other than "200" leaves every stored setting and both
                // strips as they were.
                if (response.body() == null || !response.body().getAsJsonObject().get("intCode").getAsString().equals("200"))
                    return;
                JsonObject settings = response.body().getAsJsonObject().getAsJsonObject("response");
                // The modules and profile menu are stored as raw JSON text for the bottom bar and
                // drawer code that reads these keys.
                storeStringToSharedPref("moduleJson", settings.get("modules").toString());
                storeStringToSharedPref("profileMenuJson", settings.get("profileMenu").toString());
                storeBooleanToSharedPref("isCorporateUser", settings.get("isCorporateUser").getAsBoolean());
                JsonObject rewards = settings.getAsJsonObject("modules").getAsJsonObject("rewards");
                // For example, a rewards module with "link": "" or no "link" key gives false, and
                // any non-empty link gives true.
                isRewardsActive = rewards.has("link") && !rewards.get("link").getAsString().isEmpty();
                ArrayList<HashMap<String, String>> matches = strip(settings.getAsJsonObject("modules").getAsJsonObject("ipl"), binding.rlIpl, binding.tvIplTitle);
                // A null adapter clears the strip, so a refresh that returns no rows leaves no
                // stale items behind.
                binding.multipleMatchRecycler.setAdapter(matches.isEmpty() ? null : new MultiMatchAdapter(HomeActivity.this, matches));
                ArrayList<HashMap<String, String>> webinars = strip(settings.getAsJsonObject("modules").getAsJsonObject("webinar"), binding.rlWebinar, binding.tvWebniarTitle);
                binding.multipleWebinarRecycler.setAdapter(webinars.isEmpty() ? null : new MultiWebinarAdapter(HomeActivity.this, webinars));
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
            }
        });
    }

    /** A strip's rows and title from its module; the section shows only when it has rows. */
    private static ArrayList<HashMap<String, String>> strip(JsonObject module, View section, TextView title) {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        // A null module, or one without "list", yields no rows: the title is left unchanged and
        // the section is hidden.
        if (module != null && module.has("list")) {
            addRows(rows, module.getAsJsonArray("list"));
            title.setText(module.get("title").getAsString());
        }
        // Visibility depends only on the row count. For example, a list of two objects shows the
        // section with two rows, while an empty list hides it even though its title was set.
        section.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        return rows;
    }

    /**
     * The league banner: shown once the league the user last opened answers with today's rewards,
     * as its upcoming-rewards screen asks for them (upcoming prizes in the strip, this week's prize
     * under "my reward"). Its entries open the user's rewards and their history.
     */
    private void loadFplBanner() {
        // Hidden first, so that a missing league id, an empty answer or a failure all leave the
        // banner hidden after a refresh.
        binding.fplBannerLinear.setVisibility(View.GONE);
        // Setting these listeners again on each refresh simply replaces the previous ones.
        binding.myRewardLinear.setOnClickListener(v -> startActivity(new Intent(this, MyRewardsActivity.class)));
        binding.historyLinear.setOnClickListener(v -> startActivity(new Intent(this, MyProfileRewardActivity.class)));
        // The banner depends on the league the user last opened; without a stored id no request is
        // made.
        String leagueId = getStringFromSharedPref("fplLegueId");
        if (leagueId == null || leagueId.isEmpty())
            return;
        // From and to are both today's local date in yyyy-MM-dd, so the request covers a single
        // day.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        LeaderboardMyTeamRequest request = new LeaderboardMyTeamRequest();
        request.setLeagueId(leagueId);
        request.setFromDate(today);
        request.setToDate(today);
        CricFitService.getInstance().getalldatas(request).enqueue(new Callback<RewardsModelMain>() {
            @Override
            public void onResponse(Call<RewardsModelMain> call, Response<RewardsModelMain> response) {
                // A null body or a null result ends the callback with the banner still hidden.
                RewardsModelData rewards = response.body() == null ? null : response.body().getmResult();
                if (rewards == null)
                    return;
                ArrayList<HashMap<String, String>> upcoming = new ArrayList<>();
                // The null check is inside the loop condition, so a missing upcoming list gives an
                // empty strip. Only each entry's product flag is carried into the row.
                for (int i = 0; rewards.getUpcoming() != null && i < rewards.getUpcoming().size(); i++) {
                    HashMap<String, String> row = new HashMap<>();
                    row.put("productFlag", rewards.getUpcoming().get(i).getProductFlag());
                    upcoming.add(row);
                }
                binding.upcomingRewardRecycler.setLayoutManager(new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false));
                binding.upcomingRewardRecycler.setAdapter(new FplBannerUpcomingRewardAdapter(HomeActivity.this, upcoming));
                // Only the first this-week entry is shown. With none, the product image keeps its
                // previous content.
                if (rewards.getThisWeek() != null && !rewards.getThisWeek().isEmpty())
                    Glide.with(HomeActivity.this).load(getUrlFromCloudinary(rewards.getThisWeek().get(0).getStrProductFlagLink(), 2)).into(binding.productImg);
                // The banner is shown whenever a result arrived, even with an empty upcoming
                // strip.
                binding.fplBannerLinear.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<RewardsModelMain> call, Throwable t) {
            }
        });
    }

    /** Reads today's Google Fit data for the signed-in account and sends it for the dashboard. */
    private void loadDashboard() {
        account = GoogleSignIn.getLastSignedInAccount(this);
        // The spinner is shown for programmatic loads too. onFitReadFailed or the dashboard
        // callbacks turn it off.
        binding.swipeRefresh.setRefreshing(true);
        Calendar midnight = Calendar.getInstance();
        // The range runs from today's local midnight to now. It is shorter than a day, so a
        // one-day bucketing yields a single bucket holding all of today's points.
        midnight.set(midnight.get(Calendar.YEAR), midnight.get(Calendar.MONTH), midnight.get(Calendar.DATE), 0, 0, 0);
        long now = System.currentTimeMillis();
        DataReadRequest readRequest = new DataReadRequest.Builder()
                .read(DataType.TYPE_STEP_COUNT_DELTA)
                .read(DataType.TYPE_CALORIES_EXPENDED)
                .setTimeRange(midnight.getTimeInMillis(), now, TimeUnit.MILLISECONDS)
                .bucketByTime(1, TimeUnit.DAYS)
                .build();
        HistoryClient history = Fitness.getHistoryClient(this, account);
        // Distance is read first as Fit's daily total. The bucketed step and calorie read starts
        // only after it succeeds, so sendDashboardRequest receives both results. Either failure
        // ends in onFitReadFailed and nothing is sent.
        history.readDailyTotal(DataType.TYPE_DISTANCE_DELTA).addOnSuccessListener(distance ->
                history.readData(readRequest).addOnSuccessListener(data -> sendDashboardRequest(data, distance, now))
                        .addOnFailureListener(this::onFitReadFailed))
                .addOnFailureListener(this::onFitReadFailed);
    }

    private void onFitReadFailed(Exception e) {
        binding.swipeRefresh.setRefreshing(false);
        // No alert is shown while the activity is finishing, because the dialog would need a live
        // window.
        if (!isFinishing())
            showMessageAlert("Please try again later");
    }

    /** The request MyFirebaseMessagingService sends for collect_run, built the same way. */
    private void sendDashboardRequest(DataReadResponse data, DataSet distance, long now) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat stf = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        // Stream identifiers containing any of these configured entries are skipped. Before the
        // config has loaded the list is empty, and only the two fixed markers below apply.
        List<String> ignored = Config.configResponse != null && Config.configResponse.getAndroidSourceIgnore() != null ? Config.configResponse.getAndroidSourceIgnore() : new ArrayList<>();
        List<FitnessDatum> fitnessData = new ArrayList<>();
        FitnessDataConsolidate consolidate = new FitnessDataConsolidate();
        // The totals start at zero so that a day with no kept points still sends zeros rather than
        // unset values.
        consolidate.setIntSteps(0);
        consolidate.setIntMoveMin(0);
        consolidate.setIntHeartPoints(0);
        float calories = 0;
        for (Bucket bucket : data.getBuckets()) {
            for (DataSet dataSet : bucket.getDataSets()) {
                for (DataPoint dp : dataSet.getDataPoints()) {
                    String stream = dp.getOriginalDataSource().getStreamIdentifier();
                    // Manual entries ("user_input") and merged streams ("aggregated") are dropped
                    // along with configured sources. A dropped point adds to neither the steps nor
                    // the calories.
                    boolean isIgnore = stream.contains("user_input") || stream.contains("aggregated");
                    for (String packageName : ignored)
                        isIgnore |= stream.contains(packageName);
                    if (isIgnore)
                        continue;
                    FitnessDatum fitnessDatum = new FitnessDatum();
                    // Date and times come from each point's own start and end in the device's
                    // default time zone.
                    fitnessDatum.setDate(sdf.format(new Date(dp.getStartTime(TimeUnit.MILLISECONDS))));
                    fitnessDatum.setStartTime(stf.format(new Date(dp.getStartTime(TimeUnit.MILLISECONDS))));
                    fitnessDatum.setEndTime(stf.format(new Date(dp.getEndTime(TimeUnit.MILLISECONDS))));
                    // Zero defaults matter because a point fills only the fields its data type
                    // carries.
                    fitnessDatum.setIntSteps(0);
                    fitnessDatum.setIntHeartPoints(0);
                    fitnessDatum.setIntMoveMin(0);
                    fitnessDatum.setStrTaskId("1");
                    // A step point fills the steps, while a calorie point only adds to calories
                    // and is still added to fitnessData with all counts at zero. Intensity is
                    // truncated, so 2.7 becomes 2.
                    for (Field field : dp.getDataType().getFields()) {
                        if (field.equals(Field.FIELD_STEPS))
                            fitnessDatum.setIntSteps(dp.getValue(field).asInt());
                        else if (field.equals(Field.FIELD_DURATION))
                            fitnessDatum.setIntMoveMin(dp.getValue(field).asInt());
                        else if (field.equals(Field.FIELD_INTENSITY))
                            fitnessDatum.setIntHeartPoints((int) dp.getValue(field).asFloat());
                        else if (field.equals(Field.FIELD_CALORIES))
                            calories += dp.getValue(field).asFloat();
                    }
                    // Running totals over the kept points; for example, step points of 1200 and
                    // 800 give 2000 consolidated steps.
                    consolidate.setIntSteps(consolidate.getIntSteps() + fitnessDatum.getIntSteps());
                    consolidate.setIntMoveMin(consolidate.getIntMoveMin() + fitnessDatum.getIntMoveMin());
                    consolidate.setIntHeartPoints(consolidate.getIntHeartPoints() + fitnessDatum.getIntHeartPoints());
                    fitnessData.add(fitnessDatum);
                }
            }
        }
        // The consolidated date is today's, taken from the read's end time and not from any point.
        consolidate.setDate(sdf.format(new Date(now)));
        consolidate.setStrTaskId("1");
        FitnessDataRequest request = new FitnessDataRequest();
        request.setVersionName(BuildConfig.VERSION_NAME);
        request.setVersionCode(BuildConfig.VERSION_CODE);
        // Summed calories are truncated, so 152.9 is sent as 152.
        request.setCaloriesValue((int) calories);
        // The daily total holds at most one point, in metres. For example, 2500 m is sent as 2.5
        // km, and an empty total sends 0.
        request.setKmsValue(distance.getDataPoints().isEmpty() ? 0 : distance.getDataPoints().get(0).getValue(Field.FIELD_DISTANCE).asFloat() / 1000);
        // False marks this as today's data rather than a backfill of earlier days.
        request.setPastFitnessData(false);
        request.setFitnessData(fitnessData);
        request.setFitnessDataConsolidate(consolidate);
        request.setFitnessDataLastUpdatedDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(now)));
        CricFitService.getInstance().sendDashboardData(getStringFromSharedPref("SESSION_TOKEN"), request).enqueue(new Callback<FitnessDataResponse>() {
            @Override
            public void onResponse(Call<FitnessDataResponse> call, Response<FitnessDataResponse> response) {
                // The spinner stops before branching, so every outcome clears it.
                binding.swipeRefresh.setRefreshing(false);
                FitnessDataResponse body = response.body();
                if (body != null && body.getIntCode() == 200) {
                    showDashboard(body.getResponse());
                } else if (body != null && (body.getIntCode() == Config.INVALID_AUTH_TOKEN1 || body.getIntCode() == Config.INVALID_AUTH_TOKEN2)) {
                    signOut();
                } else if (!isFinishing()) {
                    // Other codes show the server's message, and a missing body shows the generic
                    // text; nothing is shown while finishing.
                    showMessageAlert(body != null ? body.getStrMessage() : "Please try again later");
                }
            }

            @Override
            public void onFailure(Call<FitnessDataResponse> call, Throwable t) {
                binding.swipeRefresh.setRefreshing(false);
                if (!isFinishing())
                    showMessageAlert("Please try again later");
            }
        });
    }

    private void showDashboard(FitnessDataInnerResponse data) {
        DashboardInnerResponse dashboard = data.getDashboard();
        // Stored before the views are filled, so the counter popups and the level-up popup below
        // read the same data.
        Config.dashboard = dashboard;
        UserCredits credits = dashboard.getUserCredits();
        binding.tvProfileName.setText(dashboard.getProfile().getStrDisplayName());
        binding.tvProfileLevel.setText("Level " + credits.getLevel());
        ((TextView) findViewById(R.id.level_txt)).setText("Level " + credits.getLevel());
        String picture = dashboard.getProfile().getStrProfilePicLink();
        // A null or empty picture link leaves the current avatar in place.
        if (picture != null && !picture.isEmpty())
            Glide.with(this).load(picture).into(binding.circleImageView);
        binding.tvSteps.setText(credits.getStrTodaySteps());
        binding.tvRuns.setText(String.valueOf(credits.getTodayRuns()));
        binding.tvTotalRuns.setText(String.valueOf(credits.getTotalRuns()));
        binding.tvCricBucks.setText(String.valueOf(credits.getCricbucks()));
        binding.tvFitBucks.setText(String.valueOf(credits.getCricbucks()));
        binding.tvKarmaCoins.setText(String.valueOf(credits.getKarmaPoints()));

        DailyNote note = data.getDailyNote();
        // A null note hides the whole note area. Otherwise the type selects one of the two
        // layouts, hides the other, and receives the title and description.
        binding.rlNote.setVisibility(note == null ? View.GONE : View.VISIBLE);
        if (note != null) {
            boolean karmaMeter = note.getIntType() == Config.DAILY_NOTE_KARMA_METER;
            binding.rlDailyNoteDefault.setVisibility(karmaMeter ? View.GONE : View.VISIBLE);
            binding.rlDailyNoteKarmaMeter.setVisibility(karmaMeter ? View.VISIBLE : View.GONE);
            (karmaMeter ? binding.tvKarmaMeterTitle : binding.tvNoteTitle).setText(note.getStrTitle());
            (karmaMeter ? binding.tvKarmaMeterDesc : binding.tvNoteDesc).setText(note.getStrDesc());
        }
        // The server's timestamp text is shown as received.
        binding.tvLastUpdatedTime.setText("Last updated: " + data.getUserFitnessDataLastUpdatedDateTime());

        // A null or empty challenge list hides the section and clears its adapter, so a refresh
        // cannot leave old cards behind.
        boolean noChallenges = dashboard.getChallenges() == null || dashboard.getChallenges().isEmpty();
        binding.rlChallenges.setVisibility(noChallenges ? View.GONE : View.VISIBLE);
        binding.recyclerview.setAdapter(noChallenges ? null : new ChallengesAdapter(dashboard.getChallenges(), this));
        List<ChoresMember> members = dashboard.getDailyGoal() == null ? null : dashboard.getDailyGoal().getChoresMembers();
        // With no chores members the list is replaced by the empty-state view; a missing daily
        // goal counts as no members.
        boolean noChores = members == null || members.isEmpty();
        binding.choresList.setVisibility(noChores ? View.GONE : View.VISIBLE);
        binding.llNoChoresList.setVisibility(noChores ? View.VISIBLE : View.GONE);
        binding.choresList.setAdapter(noChores ? null : new ChoresAdapter(members, this));

        // The level-up popup appears only when the answer flags a completed level up.
        if (data.isIntCompletedLevelUp())
            showPopUp(binding.getRoot(), Config.POPUP_TYPE_LEVEL_UP, dashboard, this);
        // Called after each successful dashboard load as well as from onNewIntent.
        checkForNotification(this);
    }

    /** Called when the welcome popup closes: its progress timer is no longer needed. */
    public void removeProgressHelper() {
        // The timer is an inherited field and may be null when no welcome popup ran.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /** League cards (getLeague), then the marathon events with the user's state in each (getActiveEvent). */
    private void loadLeagues() {
        // The token is read once and used for both chained calls.
        String token = getStringFromSharedPref("SESSION_TOKEN");
        CricFitService.getInstance().getLeague(token, new JsonObject()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // League rows come first. An unsuccessful league answer still goes on to the
                // events with an empty list, but a network failure here shows nothing and keeps
                // the old cards.
                ArrayList<HashMap<String, String>> rows = new ArrayList<>();
                if (isSuccess(response))
                    addRows(rows, response.body().getAsJsonObject().getAsJsonArray("result"));
                CricFitService.getInstance().getActiveEvent(token, new JsonObject()).enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> events) {
                        if (isSuccess(events)) {
                            // The row count before the events are added marks where event rows
                            // begin, so the state scan skips league rows.
                            int leagues = rows.size();
                            addRows(rows, events.body().getAsJsonObject().getAsJsonArray("result"));
                            // The cards read the run's state from the preferences: that of the event
                            // the run is in, a started one ("1") before a registered one ("0").
                            String state = null;
                            // Rank by position in "01": "0" is 0, "1" is 1, and anything else is
                            // -1; a later row wins a tie. For example, statuses "0","1","2" store
                            // "1", and "2","0" store "0".
                            for (HashMap<String, String> row : rows.subList(leagues, rows.size()))
                                if (row.containsKey("eventCurrentStatus") && (state == null || "01".indexOf(row.get("eventCurrentStatus")) >= "01".indexOf(state)))
                                    state = row.get("eventCurrentStatus");
                            // When no event row carries a status, the stored value from earlier is
                            // kept.
                            if (state != null)
                                storeStringToSharedPref("eventCurrentStatus", state);
                        }
                        // Cards are shown whether or not the events answer, so a failed event call
                        // still shows the league rows.
                        showLeagues(rows);
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        showLeagues(rows);
                    }
                });
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
            }
        });
    }

    private void showLeagues(ArrayList<HashMap<String, String>> rows) {
        // A new adapter is built on each load, and the page indicator is attached again to follow
        // it.
        binding.multipleLeagueRecycler.setAdapter(new MultipleLeagueAdapter(this, rows));
        binding.indicator.attachToRecyclerView(binding.multipleLeagueRecycler);
    }

    private static boolean isSuccess(Response<JsonElement> response) {
        // These endpoints signal success with "status" as the string "200", unlike the "intCode"
        // check used by the guid and settings calls.
        return response.body() != null && response.body().getAsJsonObject().get("status").getAsString().equals("200");
    }

    private static String message(Response<JsonElement> response) {
        // The server's "message" is used whenever a body exists; otherwise the generic text is
        // used.
        return response.body() != null ? response.body().getAsJsonObject().get("message").getAsString() : "Please try again later";
    }

    /** One row per object, its values as text: the keys the league card adapter reads. */
    private static void addRows(ArrayList<HashMap<String, String>> rows, JsonArray result) {
        for (JsonElement element : result) {
            HashMap<String, String> row = new HashMap<>();
            // Every value must be a JSON primitive, because Gson's getAsString throws on nested
            // objects and on null.
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet())
                row.put(field.getKey(), field.getValue().getAsString());
            rows.add(row);
        }
    }

    /** Registration: the event's distances to choose from (MarathonJoinAdapter keeps the choice in Config.marathonSelectType). */
    public void marathonPopup(String eventTypes, String eventSponsorLogo, String eventLogo, String eventDesc, String eventId, String eventRules, String eventStateDate) {
        // showMarathonPopup closes any open popup first, so only one marathon popup is open at a
        // time.
        View popup = showMarathonPopup(eventSponsorLogo, eventLogo, eventDesc, eventRules, "Starts on " + eventStateDate);
        ArrayList<HashMap<String, String>> distances = new ArrayList<>();
        // eventTypes must be a JSON array of objects, each with "text" and "value".
        for (JsonElement type : JsonParser.parseString(eventTypes).getAsJsonArray()) {
            HashMap<String, String> distance = new HashMap<>();
            distance.put("text", type.getAsJsonObject().get("text").getAsString());
            distance.put("value", type.getAsJsonObject().get("value").getAsString());
            // Every distance starts unselected; the adapter marks the user's choice.
            distance.put("select", "no");
            distances.add(distance);
        }
        // Cleared so that an earlier event's choice is never sent. Joining without picking sends
        // an empty eventType.
        Config.marathonSelectType = "";
        RecyclerView list = popup.findViewById(R.id.marathon_popup_recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new MarathonJoinAdapter(this, distances));
        Button join = popup.findViewById(R.id.marathon_popup_btn);
        join.setText("Join Now");
        join.setOnClickListener(v -> registerForEvent(eventId));
    }

    /**
     * On success the popup closes and the cards reload so that they show the new registration;
     * otherwise the server's message is shown.
     */
    private void registerForEvent(String eventId) {
        JsonObject body = new JsonObject();
        body.addProperty("eventId", eventId);
        body.addProperty("eventType", Config.marathonSelectType);
        CricFitService.getInstance().eventRegister(getStringFromSharedPref("SESSION_TOKEN"), body).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (isSuccess(response)) {
                    dismissPopUp();
                    loadLeagues();
                } else {
                    showMessageAlert(message(response));
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                showMessageAlert("Please try again later");
            }
        });
    }

    public void marathonGetReadyPopup(String eventTypes, String eventSponsorLogo, String eventLogo, String eventDesc, String eventRules, String eventId, String eventStateDate, String eventStateTime) {
        View popup = showMarathonPopup(eventSponsorLogo, eventLogo, eventDesc, eventRules, "Get ready: starts on " + eventStateDate + " at " + eventStateTime);
        // The same popup without the distance list, with a single button that only closes it.
        popup.findViewById(R.id.marathon_popup_recycler).setVisibility(View.GONE);
        Button ok = popup.findViewById(R.id.marathon_popup_btn);
        ok.setText("OK");
        ok.setOnClickListener(v -> dismissPopUp());
    }

    private View showMarathonPopup(String eventSponsorLogo, String eventLogo, String eventDesc, String eventRules, String date) {
        // Closing the current popup first keeps the inherited popupWindow field pointing at the
        // one that is shown.
        dismissPopUp();
        View popup = getLayoutInflater().inflate(R.layout.marathon_popup, null);
        Glide.with(this).load(getUrlFromCloudinary(eventLogo, 2)).placeholder(R.drawable.default_img).into((ImageView) popup.findViewById(R.id.marathon_popup_logo));
        Glide.with(this).load(getUrlFromCloudinary(eventSponsorLogo, 2)).placeholder(R.drawable.default_img).into((ImageView) popup.findViewById(R.id.marathon_popup_sponsor));
        ((TextView) popup.findViewById(R.id.marathon_popup_desc)).setText(eventDesc);
        ((TextView) popup.findViewById(R.id.marathon_popup_rules)).setText(eventRules);
        ((TextView) popup.findViewById(R.id.marathon_popup_date)).setText(date);
        popup.findViewById(R.id.marathon_popup_close).setOnClickListener(v -> dismissPopUp());
        // Full screen and focusable, so the popup takes key input until dismissPopUp closes it.
        popupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);
        return popup;
    }

    /**
     * Start ("start", status "1"), sync ("refresh") or stop (status "2") of the user's run. A stop
     * reads the steps since the start ("startTime") from Google Fit again and asks first
     * (StopRunStepsListener).
     */
    public void marathonStartApi(String eventId, String status, boolean isStop, String total, String action, TextView tvSteps, TextView selectStepTxt, String eventTargetCheckMeter, String eventSponsorLogo, String eventLogo, String selectedEventTypesText, String extra) {
        // The stored run start time, or 0 when the key is absent. Both the stop read range and the
        // elapsed minutes depend on it.
        long startTime = getSharedPreferences("CRICFIT_PREFERENCES", MODE_PRIVATE).getLong("startTime", 0);
        // A stop does not report directly. StopRunStepsListener receives the steps since the start
        // and carries the arguments on, and a failed read only shows an alert.
        if (isStop) {
            DataReadRequest request = new DataReadRequest.Builder()
                    .read(DataType.TYPE_STEP_COUNT_DELTA)
                    .setTimeRange(startTime, System.currentTimeMillis(), TimeUnit.MILLISECONDS)
                    .bucketByTime(1, TimeUnit.DAYS)
                    .build();
            Fitness.getHistoryClient(this, account).readData(request).addOnSuccessListener(new StopRunStepsListener(this, eventId, status, total, action,
                    tvSteps, startTime, eventTargetCheckMeter, eventSponsorLogo, eventLogo, selectedEventTypesText, extra))
                    .addOnFailureListener(e -> showMessageAlert("Please try again later"));
            return;
        }
        // A start clears the stored distance so the new run reports from zero.
        if (action.equals("start"))
            storeStringToSharedPref("runningKM", "");
        String km = getStringFromSharedPref("runningKM");
        // total must be an integer string and runningKM a decimal or empty. Minutes use integer
        // division, so 150000 ms since the start gives 2.
        updateEventStatus(eventId, status, action, Integer.parseInt(total), km == null || km.isEmpty() ? 0 : Double.parseDouble(km), (System.currentTimeMillis() - startTime) / 60000);
    }

    /** Sends the run's state; on success the step service starts or stops and the cards reload. */
    void updateEventStatus(String eventId, String status, String action, int steps, double km, long minutes) {
        JsonObject body = new JsonObject();
        body.addProperty("eventId", eventId);
        body.addProperty("status", status);
        body.addProperty("totalSteps", steps);
        body.addProperty("distance", km);
        // All five values go in one JSON body with the session token.
        body.addProperty("minutes", minutes);
        CricFitService.getInstance().updateStatus(getStringFromSharedPref("SESSION_TOKEN"), body).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (!isSuccess(response)) {
                    showMessageAlert(message(response));
                    return;
                }
                // "refresh" leaves the step service as it is. "start" sends START, and any other
                // successful action sends STOP.
                if (!action.equals("refresh"))
                    ContextCompat.startForegroundService(HomeActivity.this, new Intent(HomeActivity.this, MyForeGroundService.class).setAction(action.equals("start") ? "START" : "STOP"));
                // The cards reload so that they show the new state, and loadLeagues stores the
                // latest eventCurrentStatus again.
                loadLeagues();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                showMessageAlert("Please try again later");
            }
        });
    }

    /** Asks for the certificate's address, then CertificateDownloader saves it in Downloads. */
    public void downloadMarathonCertificatePdf(String eventId) {
        JsonObject body = new JsonObject();
        body.addProperty("eventId", eventId);
        CricFitService.getInstance().pdfDownload(getStringFromSharedPref("SESSION_TOKEN"), body).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // A failed first call shows the server's message, and no download is attempted.
                if (!isSuccess(response)) {
                    showMessageAlert(message(response));
                    return;
                }
                // The certificate's address is read from result.pdfUrl, then fetched as a raw body
                // in a second request.
                String url = response.body().getAsJsonObject().getAsJsonObject("result").get("pdfUrl").getAsString();
                CricFitService.getInstance().downloadFileWithDynamicUrlAsync(url).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> file) {
                        if (file.body() == null) {
                            showMessageAlert("Please try again later");
                            return;
                        }
                        // The downloader gets the response body and is started with the same URL.
                        // The toast appears only when its listener reports the saved path.
                        CertificateDownloader downloader = new CertificateDownloader(HomeActivity.this, file.body());
                        downloader.setOnDownloadListener(path -> Toast.makeText(HomeActivity.this, "Certificate saved in Downloads", Toast.LENGTH_LONG).show());
                        downloader.execute(url);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        showMessageAlert("Please try again later");
                    }
                });
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                showMessageAlert("Please try again later");
            }
        });
    }
}
