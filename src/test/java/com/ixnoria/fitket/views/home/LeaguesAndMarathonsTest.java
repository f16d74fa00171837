/*
 * Robolectric tests that drive Home's league and marathon cards, the favourite-team and my-team
 * screens, and the step-counting foreground service against the data held in BackendTest's backend
 * fields. Each test seeds users, league members and event registrations in that data, opens Home
 * through openHome with a step count, then clicks views and checks the texts, shown controls,
 * started activities and services, dialogs, toasts and registration records that follow. The
 * helpers lay a RecyclerView out so a row gets bound, read texts by id, and take the next started
 * activity while checking its class. Tests that start or stop a run first switch on automatic
 * time, and most checks wait with idleUntil because the screens load and save asynchronously.
 */
package com.ixnoria.fitket.views.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnoria.fitket.BackendTest;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.adapters.ViewPagerAdapter;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.service.MyForeGroundService;
import com.ixnoria.fitket.views.corporatelogin.CorporateLoginActivity;
import com.ixnoria.fitket.views.favouriteteam.FavouriteTeamActivity;
import com.ixnoria.fitket.views.favouriteteam.FavouriteTeamViewActivity;
import com.ixnoria.fitket.views.fplleaderboard.FPLLeaderBoardActivity;
import com.ixnoria.fitket.views.fplrewards.FPLRewardsActivity;
import com.ixnoria.fitket.views.marathonleaderboard.MarathonLeaderBoard;
import com.ixnoria.fitket.views.myTeam.DummyScreen;
import com.ixnoria.fitket.views.myTeam.MyTeamActivity;
import com.ixnoria.fitket.views.userprogress.UserProfileNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimerTask;

/** League cards and marathon events on Home, the favourite team and my team screens, the step service. */
@RunWith(RobolectricTestRunner.class)
public class LeaguesAndMarathonsTest extends BackendTest {

    /**
     * Robolectric's application, used for the settings content resolver and for building explicit
     * intents.
     */
    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A user; with a guid, the league and family id the stand-in would have given earlier. */
    private JsonObject user(String email, String name, String guid) {
        // The user is stored in backend.users keyed by email, so a second call with the same email
        // replaces the earlier object.
        JsonObject user = new JsonObject();
        user.addProperty("strEmailId", email);
        user.addProperty("strDisplayName", name);
        // Without a guid, as in favouriteTeamJoinsTheTeamChosen, the object has none; that test
        // later reads "guid" from this same object after the join, so it relies on the join flow
        // adding it here.
        if (guid != null)
            user.addProperty("guid", guid);
        backend.users.put(email, user);
        return user;
    }

    /** Row {@code position} of a list, laid out and bound. */
    public static View row(RecyclerView list, int position) {
        // Robolectric runs no layout pass of its own, so the list is scrolled, measured and laid
        // out at a fixed 1080 by 1920 to make the row's view holder exist; if the position still
        // is not bound, findViewHolderForAdapterPosition gives null and this line throws.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Card {@code position} of Home's league and marathon cards. */
    public static View card(HomeActivity home, int position) {
        // League cards come first and events after them: with three leagues the event is card 3,
        // with one league it is card 1.
        return row(home.findViewById(R.id.multiple_league_recycler), position);
    }

    /** Which of the marathon card's state controls the user sees (join, get ready/start, stop, details). */
    private static String controls(View card) {
        // The four ids are checked in a fixed order and the entry name of each one shown is
        // appended with a space, so a league card gives "" and a finished run gives
        // "view_details_btn"; isShown also needs every ancestor visible.
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.join_now_btn, R.id.get_ready_btn, R.id.stop, R.id.view_details_btn})
            if (card.findViewById(id).isShown())
                shown.append(card.getResources().getResourceEntryName(id)).append(' ');
        return shown.toString().trim();
    }

    /**
     * The cast throws if the id is not a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Looks the id up anywhere in the activity's window, not in one row.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so successive calls check
     * launches in order; with no launch left it gives null and the class check throws.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The most recent dialog shown anywhere, cast to the androidx AlertDialog the app uses.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * The first event in backend.events; register and registration work only on this one.
     */
    private JsonObject event() {
        return backend.events.get(0).getAsJsonObject();
    }

    /**
     * Gives null when the guid has no registration yet, which the wait after joining relies on.
     */
    private JsonObject registration(String guid) {
        return event().getAsJsonObject("registrations").getAsJsonObject(guid);
    }

    /**
     * Gson's lenient parse accepts the single quotes and bare names; eventType '5000' shows as "5
     * KM" on the card, and the status strings used here are "0" (registered), "1" (started) and
     * "2" (finished). Adding an existing guid replaces its entry.
     */
    private void register(String guid, String status, double km, int minutes) {
        event().getAsJsonObject("registrations").add(guid, JsonParser.parseString(
                "{eventType:'5000',status:'" + status + "',totalSteps:0,distance:" + km + ",minutes:" + minutes + "}"));
    }

    /** The phone's time is set automatically, as the run's start requires. */
    private static void automaticTime() {
        // AUTO_TIME and AUTO_TIME_ZONE are both set to 1, so the run's start checks pass.
        Settings.Global.putInt(context().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        Settings.Global.putInt(context().getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);
    }

    @Test
    public void leagueAndEventCardsOpenWhatTheirStateSays() throws Exception {
        // 4200 steps on one 2020 day show as 42 runs on the card, 100 steps a run, the same rate
        // as 20000 steps giving 200 runs in leagueKarmaIsTheKarmaEarned.
        JsonObject user = user("kiran@example.com", "Kiran", "g-kiran");
        user.add("fitnessDays", JsonParser.parseString("{'2020-01-01':{intSteps:4200}}"));
        user.add("karma", JsonParser.parseString("{'2020-01-01':7}"));
        // Cards end up in this order: 0 the joined league (team t-2), 1 the single-team copy
        // fpl-2, 2 the corporate copy fpl-3 with no members, 3 the event.
        JsonObject joined = backend.leagues.get(0).getAsJsonObject();
        joined.getAsJsonObject("members").addProperty("g-kiran", "t-2");
        JsonObject single = joined.deepCopy();
        single.addProperty("leagueId", "fpl-2");
        single.addProperty("isSingleTeam", true);
        JsonObject corporate = joined.deepCopy();
        corporate.addProperty("leagueId", "fpl-3");
        corporate.addProperty("isCorporateLeague", true);
        corporate.add("members", new JsonObject());
        backend.leagues.add(single);
        backend.leagues.add(corporate);
        register("g-kiran", "2", 5.2, 40);
        HomeActivity home = openHome(user, 0);

        View mine = card(home, 0);
        assertEquals("Organised by Fitket", text(mine, R.id.txt_organised));
        assertEquals("42", text(mine, R.id.total_runs_txt));
        assertEquals("7", text(mine, R.id.karma_coins_txt));
        assertEquals("", controls(mine));
        mine.findViewById(R.id.overall_linear).performClick();
        next(home, MyTeamActivity.class);
        // Opening the joined league stores its team id, t-2 here, under "fplTeamId".
        assertEquals("t-2", appPrefs().getString("fplTeamId", ""));
        card(home, 1).findViewById(R.id.overall_linear).performClick();
        // A single-team league goes straight to its leaderboard with selectTeam "1".
        assertEquals("1", next(home, FPLLeaderBoardActivity.class).getStringExtra("selectTeam"));
        card(home, 2).findViewById(R.id.overall_linear).performClick();
        // The user is no member of the corporate league, so its card asks for a corporate login.
        next(home, CorporateLoginActivity.class);
        View run = card(home, 3);
        // Kiran is the only registration, finished, so her place is 1 and only the details control
        // shows.
        assertEquals("1", text(run, R.id.rank_txt));
        assertEquals("view_details_btn", controls(run));
        run.findViewById(R.id.view_details_btn).performClick();
        Intent board = next(home, MarathonLeaderBoard.class);
        assertEquals("run-1", board.getStringExtra("eventId"));
        // The leaderboard gets the event id and the distance label made from eventType 5000.
        assertEquals("5 KM", board.getStringExtra("selectedEventTypesText"));
    }

    @Test
    public void leagueKarmaIsTheKarmaEarned() throws Exception {
        JsonObject user = user("tara@example.com", "Tara", "g-tara");
        backend.leagues.get(0).getAsJsonObject().getAsJsonObject("members").addProperty("g-tara", "t-3");
        // 200 runs today pass levels 1 and 2: 15 karma coins
        assertEquals("15", text(openHome(user, 20000), R.id.tv_karma_coins));
        // A second Home opened with no steps still shows 15 coins on the league card, so the karma
        // earned on the first opening stays counted.
        assertEquals("15", text(card(openHome(user, 0), 0), R.id.karma_coins_txt));
    }

    @Test
    public void favouriteTeamJoinsTheTeamChosen() throws Exception {
        // No guid and no league membership, so card 0 leads to choosing a team.
        JsonObject user = user("meena@example.com", "Meena", null);
        HomeActivity home = openHome(user, 0);
        card(home, 0).findViewById(R.id.overall_linear).performClick();
        FavouriteTeamActivity teams = Robolectric.buildActivity(FavouriteTeamActivity.class, next(home, FavouriteTeamActivity.class)).setup().get();
        RecyclerView grid = teams.findViewById(R.id.team_list_recycler);
        // The team list fills in asynchronously; the wait avoids reading an empty grid.
        idleUntil(() -> grid.getAdapter() != null);
        assertEquals("Pick a franchise and walk for it.", text(teams, R.id.team_desc_txt));
        View hill = row(grid, 1);
        assertEquals("Hill Pacers", text(hill, R.id.team_name_txt));
        hill.findViewById(R.id.fav_team_linear).performClick();

        // The intent from the team list carries the picked team to the team pages.
        FavouriteTeamViewActivity pages = Robolectric.buildActivity(FavouriteTeamViewActivity.class, next(teams, FavouriteTeamViewActivity.class)).setup().get();
        assertEquals("Hill Pacers", text(pages.getCurrentPage(), R.id.team_name_txt));
        pages.getCurrentPage().findViewById(R.id.select_team_linear).performClick();
        // The confirmation popup appears only after the join reply, so the test waits for it.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Hill Pacers", text(popup, R.id.team_name));
        // The guid the join sends is the one getGuid gave: the user is the team's member.
        assertEquals("t-2", backend.leagues.get(0).getAsJsonObject().getAsJsonObject("members").get(user.get("guid").getAsString()).getAsString());
        // Closing the popup opens My Team and finishes the pages.
        popup.findViewById(R.id.btn_close).performClick();
        next(pages, MyTeamActivity.class);
        assertTrue(pages.isFinishing());
        // Back on Home, a pull to refresh (what the gesture calls) shows the league's banner.
        assertEquals(View.GONE, home.findViewById(R.id.fpl_banner_linear).getVisibility());
        // SwipeRefreshLayout keeps its listener in the private mListener field, so reflection with
        // setAccessible is needed to call onRefresh directly.
        java.lang.reflect.Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(home.findViewById(R.id.swipe_refresh))).onRefresh();
        // The banner becomes visible only once the refresh has loaded the new membership.
        idleUntil(() -> home.findViewById(R.id.fpl_banner_linear).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.fpl_banner_linear).getVisibility());

        // DummyScreen's proceed button also leads to My Team.
        DummyScreen dummy = Robolectric.buildActivity(DummyScreen.class).setup().get();
        dummy.findViewById(R.id.proceed_button).performClick();
        next(dummy, MyTeamActivity.class);
    }

    @Test
    public void aSecondTeamOfTheSameLeagueIsRefused() throws Exception {
        user("arun@example.com", "Arun", "g-arun");
        backend.leagues.get(0).getAsJsonObject().getAsJsonObject("members").addProperty("g-arun", "t-1");
        // "ChoresGuid" and "fplLegueId" (spelled as the app reads them) tell the team page who is
        // joining and which league.
        appPrefs().edit().putString("ChoresGuid", "g-arun").putString("fplLegueId", "fpl-1").commit();
        ArrayList<HashMap<String, String>> teamData = new ArrayList<>();
        HashMap<String, String> team = new HashMap<>();
        // The team's fields are copied into the string map the page takes as its extra;
        // getAsString on each value throws if a value is an object or array.
        JsonObject river = backend.leagues.get(0).getAsJsonObject().getAsJsonArray("teams").get(2).getAsJsonObject();
        for (String key : river.keySet())
            team.put(key, river.get(key).getAsString());
        teamData.add(team);
        FavouriteTeamViewActivity pages = Robolectric.buildActivity(FavouriteTeamViewActivity.class,
                new Intent(context(), FavouriteTeamViewActivity.class).putExtra("teamData", teamData).putExtra("position", 0)).setup().get();
        pages.getCurrentPage().findViewById(R.id.select_team_linear).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast names the team Arun already belongs to, t-1, not the team just picked.
        assertEquals("You have already joined Coastal Striders", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myTeamShowsTheTeamsStandingAndItsLinks() throws Exception {
        // The fitness days are keyed by today's date so they count as today's runs.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        JsonObject asha = user("asha@example.com", "Asha", "g-asha");
        user("ravi@example.com", "Ravi", "g-ravi").add("fitnessDays", JsonParser.parseString("{'" + today + "':{intSteps:5200}}"));
        user("leela@example.com", "Leela", "g-leela").add("fitnessDays", JsonParser.parseString("{'" + today + "':{intSteps:900}}"));
        JsonObject members = backend.leagues.get(0).getAsJsonObject().getAsJsonObject("members");
        members.addProperty("g-asha", "t-1");
        members.addProperty("g-ravi", "t-1");
        members.addProperty("g-leela", "t-2");
        // Stored when she joined (FavouriteTeamActivity).
        appPrefs().edit().putString("ChoresGuid", "g-asha").commit();
        // 3000 steps give Asha's 30 runs; Ravi's 5200 give 52 and Leela, in t-2, is left out of
        // t-1's figures.
        HomeActivity home = openHome(asha, 3000);
        card(home, 0).findViewById(R.id.overall_linear).performClick();
        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class, next(home, MyTeamActivity.class)).setup().get();
        // hide_show_linear turns visible only after the team data has arrived.
        idleUntil(() -> team.findViewById(R.id.hide_show_linear).getVisibility() == View.VISIBLE);

        assertEquals("Coastal Striders", text(team, R.id.team_name_txt));
        assertEquals("Asha", text(team, R.id.team_name));
        assertEquals("30", text(team, R.id.total_runs_txt));
        // The top franchise today: Ravi's 52 and Asha's 30 runs.
        assertEquals("41", text(team, R.id.average_runs_txt));
        // The highest is Ravi's 52, and the average above is (52 + 30) / 2 = 41.
        assertEquals("52", text(team, R.id.max_runs_txt));
        // The pager's fragments have views only after a layout, so the window is measured and laid
        // out before getItem(…).getView() is read.
        View root = team.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ViewPager mine = team.findViewById(R.id.myteam_viewpager);
        // Page 0 ranks the team's runners by runs: Ravi first, Asha second with 30.
        View runs = ((ViewPagerAdapter) mine.getAdapter()).getItem(0).getView();
        assertEquals("Ravi", text(runs, R.id.first_user_name_txt));
        assertEquals("30", text(runs, R.id.sec_total_run_txt));
        // Two runners: the third place stays hidden.
        assertFalse(runs.findViewById(R.id.user_name_txt).isShown());
        // No karma is recorded for anyone, so page 1 shows its empty state.
        View karma = ((ViewPagerAdapter) mine.getAdapter()).getItem(1).getView();
        assertEquals(View.VISIBLE, karma.findViewById(R.id.no_value_linear).getVisibility());
        assertEquals("No karma yet", text(karma, R.id.title_content));
        assertFalse(karma.findViewById(R.id.first_user_name_txt).isShown());
        // The karma tab moves the pager to page 1.
        team.findViewById(R.id.my_karma_coins_tab_txt).performClick();
        assertEquals(1, mine.getCurrentItem());

        team.findViewById(R.id.reward_linear).performClick();
        // The rewards screen is built and set up to check that the intent it gets is enough to
        // open it.
        Robolectric.buildActivity(FPLRewardsActivity.class, next(team, FPLRewardsActivity.class)).setup();
        team.findViewById(R.id.my_team_statis_btn).performClick();
        // The stats button passes the league's link on to the leaderboard.
        assertEquals("league_banner", next(team, FPLLeaderBoardActivity.class).getStringExtra("strLeagueLink"));
        team.findViewById(R.id.user_img).performClick();
        next(team, UserProfileNewActivity.class);
        team.findViewById(R.id.back_img).performClick();
        // Back returns to Home with both flags, so an existing Home is brought forward instead of
        // a new one started.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, next(team, HomeActivity.class).getFlags());
    }

    @Test
    public void joiningAnEventAsksForADistanceThenGetsReady() throws Exception {
        // A start tomorrow at 07:00 keeps the event unstarted, so the card offers only joining.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(tomorrow.getTime());
        event().addProperty("startDate", day + " 07:00:00");
        automaticTime();
        HomeActivity home = openHome(user("nila@example.com", "Nila", "g-nila"), 0);
        assertEquals("join_now_btn", controls(card(home, 1)));
        card(home, 1).findViewById(R.id.join_now_btn).performClick();
        // The app keeps its popup in the static CommonMobileActivity.popupWindow, which is how the
        // test reaches it.
        View popup = CommonMobileActivity.popupWindow.getContentView();
        assertEquals("City Run", text(popup, R.id.marathon_popup_desc));
        // Pressing join before picking a distance shows the "choose a distance" dialog instead of
        // registering.
        popup.findViewById(R.id.marathon_popup_btn).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Please choose a distance", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());

        RecyclerView distances = popup.findViewById(R.id.marathon_popup_recycler);
        // Picking row 1 marks it selected and row 0 unselected; row() is called again afterwards
        // to read the rebound cards.
        row(distances, 1).findViewById(R.id.join_card_view).performClick();
        assertEquals(home.getColor(R.color.marathon_select_clor), ((CardView) row(distances, 1).findViewById(R.id.join_card_view)).getCardBackgroundColor().getDefaultColor());
        assertEquals(home.getColor(R.color.marathon_unselect_clor), ((CardView) row(distances, 0).findViewById(R.id.join_card_view)).getCardBackgroundColor().getDefaultColor());
        popup.findViewById(R.id.marathon_popup_btn).performClick();
        // The wait ends only when the registration exists and the popup has closed.
        idleUntil(() -> registration("g-nila") != null && !CommonMobileActivity.popupWindow.isShowing());
        // Row 1 is the 10000 distance, so that is the registered eventType.
        assertEquals("10000", registration("g-nila").get("eventType").getAsString());
        idleUntil(() -> "Get Ready".equals(text(card(home, 1), R.id.get_ready_btn)));
        assertEquals("get_ready_btn", controls(card(home, 1)));
        card(home, 1).findViewById(R.id.get_ready_btn).performClick();
        // Get Ready before the start shows the event's start date and time.
        assertEquals("Get ready: starts on " + day + " at 07:00:00", text(CommonMobileActivity.popupWindow.getContentView(), R.id.marathon_popup_date));
    }

    @Test
    public void anEventCardShowsItsStartTimeOfDay() throws Exception {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        event().addProperty("startDate", new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(tomorrow.getTime()) + " 12:30:00");
        HomeActivity home = openHome(user("nila@example.com", "Nila", "g-nila"), 0);
        // The card shows the start in 12-hour form, 12:30:00 becoming "12:30 PM".
        assertEquals("12:30 PM", text(card(home, 1), R.id.start_time_txt));
    }

    @Test
    public void aStartedRunIsTrackedByTheStepServiceAndFinishesAtTheTarget() throws Exception {
        // The registration can exist before the user; status "0" makes the card offer Start Now.
        register("g-devi", "0", 0, 0);
        automaticTime();
        // Steps walked today before the run do not count for it.
        HomeActivity home = openHome(user("devi@example.com", "Devi", "g-devi"), 1200);
        View run = card(home, 1);
        assertEquals("Start Now", text(run, R.id.get_ready_btn));
        assertEquals("get_ready_btn", controls(run));
        run.findViewById(R.id.get_ready_btn).performClick();
        // Starting saves "eventCurrentStatus" as "1" and starts the step service; both are awaited
        // before the START intent is taken.
        idleUntil(() -> "1".equals(appPrefs().getString("eventCurrentStatus", "")) && shadowOf(home).peekNextStartedService() != null);
        Intent start = shadowOf(home).getNextStartedService();
        assertEquals("START", start.getAction());
        // Once started, the card shows the target distance and only the stop control.
        assertEquals("5 KM", text(card(home, 1), R.id.select_step_txt));
        assertEquals("stop", controls(card(home, 1)));

        // The service is created with the START intent and handed it with start id 1.
        ServiceController<MyForeGroundService> service = Robolectric.buildService(MyForeGroundService.class, start).create().startCommand(0, 1);
        // The private timerTask field is read by reflection so a timer tick can be run at once
        // instead of waited for.
        java.lang.reflect.Field task = MyForeGroundService.class.getDeclaredField("timerTask");
        task.setAccessible(true);
        // The start time the app saved is used so the walked steps fall after the run began.
        long startTime = appPrefs().getLong("startTime", 0);
        walk(startTime + 1, 3000);
        // What the service's timer does 30 s after the start, then every 10 s.
        ((TimerTask) task.get(service.get())).run();
        shadowOf(getMainLooper()).idle();
        // Only steps after the start count: 3000, not the 1200 walked earlier.
        assertEquals("3000", appPrefs().getString("increaseSteps", ""));
        // 3000 steps show as 2.29 KM, about 0.762 m a step (2.286 rounded); 6600 steps later give
        // 5.029 the same way.
        assertEquals("2.29", text(card(home, 1), R.id.tv_steps));

        // 3600 more make 6600 steps in all, past the 5 KM target.
        walk(startTime + 2, 3600);
        ((TimerTask) task.get(service.get())).run();
        shadowOf(getMainLooper()).idle();
        // card() lays the list out again so the card is bound with the new count before the dialog
        // is awaited.
        card(home, 1);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Target reached: 5.03 of 5 KM", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        // Confirming ends the run: the registration turns "2" and a STOP intent goes to the
        // service.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "2".equals(registration("g-devi").get("status").getAsString()) && shadowOf(home).peekNextStartedService() != null);
        // The saved totals are the run's 6600 steps and 5.029 KM.
        assertEquals(6600, registration("g-devi").get("totalSteps").getAsInt());
        assertEquals(5.029, registration("g-devi").get("distance").getAsDouble(), 0.001);
        Intent stop = shadowOf(home).getNextStartedService();
        assertEquals("STOP", stop.getAction());
        // Delivering STOP (start id 2) makes the service stop itself.
        service.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void aStartedRunShowsStopWhileAnotherEventIsRegistered() throws Exception {
        register("g-hari", "0", 0, 0);
        // A second event with id run-2 is added; card 1 is still the first event.
        JsonObject second = event().deepCopy();
        second.addProperty("eventId", "run-2");
        backend.events.add(second);
        automaticTime();
        HomeActivity home = openHome(user("hari@example.com", "Hari", "g-hari"), 0);
        card(home, 1).findViewById(R.id.get_ready_btn).performClick();
        idleUntil(() -> "1".equals(appPrefs().getString("eventCurrentStatus", "")));
        card(home, 1).findViewById(R.id.stop).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // Stopping right after the start reports 0 of the 5 KM.
        assertEquals("You have covered 0 of 5 KM. Stop now?", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void stoppingBeforeTheTargetSendsTheStepsReadAtTheStop() throws Exception {
        // Status "1" makes the card show an already started run.
        register("g-omar", "1", 0, 0);
        automaticTime();
        HomeActivity home = openHome(user("omar@example.com", "Omar", "g-omar"), 0);
        // The start is put 20 minutes back, so the saved duration becomes 20 minutes.
        long startTime = System.currentTimeMillis() - 20 * 60000;
        appPrefs().edit().putLong("startTime", startTime).putString("raceType", "Walk/Run").commit();
        // 2000 steps a minute into the run read as 1.52 KM at about 0.762 m a step (1.524).
        walk(startTime + 60000, 2000);
        View run = card(home, 1);
        assertEquals("stop", controls(run));
        run.findViewById(R.id.stop).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("You have covered 1.52 of 5 KM. Stop now?", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("1.52", text(run, R.id.tv_steps));
        idleUntil(() -> "2".equals(registration("g-omar").get("status").getAsString()));
        assertEquals(2000, registration("g-omar").get("totalSteps").getAsInt());
        // The minutes come from the saved start time 20 minutes earlier.
        assertEquals(20, registration("g-omar").get("minutes").getAsInt());
        idleUntil(() -> shadowOf(home).peekNextStartedService() != null);
        assertEquals("STOP", shadowOf(home).getNextStartedService().getAction());
        // After the stop the card shows only the details control.
        idleUntil(() -> "view_details_btn".equals(controls(card(home, 1))));
    }

    @Test
    public void aFinishedRunHasItsCertificateAndPlace() throws Exception {
        // Ravi covers 5.2 KM in 35 minutes and Kiran the same in 40, so Kiran places 2.
        user("ravi@example.com", "Ravi", "g-ravi");
        user("leela@example.com", "Leela", "g-leela");
        register("g-ravi", "2", 5.2, 35);
        register("g-leela", "2", 3.1, 30); // stopped short of her 5 KM
        register("g-kiran", "2", 5.2, 40);
        HomeActivity home = openHome(user("kiran@example.com", "Kiran", "g-kiran"), 0);
        // The certificate is saved as the event id plus .json in the Download folder of external
        // storage.
        File certificate = new File(Environment.getExternalStorageDirectory(), "Download/run-1.json");
        card(home, 1).findViewById(R.id.download_pdf).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Certificate saved in Downloads", ShadowToast.getTextOfLatestToast());
        JsonObject saved = JsonParser.parseString(new String(Files.readAllBytes(certificate.toPath()))).getAsJsonObject();
        assertEquals("Kiran", saved.get("strDisplayName").getAsString());
        // Rank 2 because Ravi covered the same distance in fewer minutes.
        assertEquals(2, saved.get("rank").getAsInt());

        card(home, 1).findViewById(R.id.view_details_btn).performClick();
        MarathonLeaderBoard board = Robolectric.buildActivity(MarathonLeaderBoard.class, next(home, MarathonLeaderBoard.class)).setup().get();
        RecyclerView finishers = board.findViewById(R.id.marathon_leader_board_recycler);
        idleUntil(() -> finishers.getAdapter() != null);
        // Leela stopped short of 5 KM, so only two finishers are listed.
        assertEquals(2, finishers.getAdapter().getItemCount());
        assertEquals("Ravi", text(row(finishers, 0), R.id.player_name));
        assertEquals("Kiran", text(row(finishers, 1), R.id.player_name));
        assertEquals("2", text(board, R.id.my_pos_txt));
        assertEquals("Kiran", text(board, R.id.my_pos_name));
        // Kiran's time is her 40 minutes.
        assertEquals("40", text(board, R.id.my_pos_time));
    }
}
