/*
 * Robolectric tests drive the leaderboard, team-choice and league statistics screens against the
 * in-memory backend from BackendTest, whose users, sessions and leagues the helpers fill before
 * each screen is built. player() writes per-day runs and karma into a user record, and signedIn()
 * adds a session token, the onboarding flags, a Play services sign-in and a dashboard profile in
 * the static Config. row() and table() advance the main looper until lists are laid out, so their
 * views can be read. Each test seeds data, builds an activity, waits with idleUntil for the
 * asynchronous load (often by watching a static Config field), then checks the rendered text and
 * the intents the screens start.
 */
package com.ixnoria.fitket.views.leaderboard;

import static com.ixnoria.fitket.views.home.LeaguesAndMarathonsTest.card;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.auth.api.signin.PlayServicesStandIn;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.BackendTest;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.models.response.DashboardInnerResponse;
import com.ixnoria.fitket.models.response.Profile;
import com.ixnoria.fitket.utils.Config;
import com.ixnoria.fitket.views.onboarding.GoalSetActivity;
import com.ixnoria.fitket.views.fplleaderboard.FPLLeaderBoardActivity;
import com.ixnoria.fitket.views.home.HomeActivity;
import com.ixnoria.fitket.views.myTeam.MyTeamActivity;
import com.ixnoria.fitket.views.onboarding.StateWiseTeamsActivity;
import com.ixnoria.fitket.views.profile.ProfileViewDetailsActivity;
import com.ixnoria.fitket.views.teamlist.TeamWiseListActivity;
import com.ixnoria.fitket.views.teamlist.TeamWiseRunFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardsTest extends BackendTest {

    /** A stored user of team {@code teamId} with {@code runs} and {@code karma} on the day {@code daysAgo}. */
    private JsonObject player(String email, String teamId, int daysAgo, int runs, int karma) {
        // computeIfAbsent lets repeated calls for one email add days to the same record instead of
        // replacing it, which is how the t2 player in the first test gets both a today entry and a
        // three-days-ago entry.
        JsonObject user = backend.users.computeIfAbsent(email, e -> new JsonObject());
        user.addProperty("strEmailId", email);
        // The display name is the part before '@'; an address without '@' makes indexOf return -1
        // and substring throw.
        user.addProperty("strDisplayName", email.substring(0, email.indexOf('@')));
        user.addProperty("strTeamId", teamId);
        // LocalDate.toString gives the ISO yyyy-MM-dd form, so the day key for daysAgo 0 is
        // today's date and for 3 is the date three days back.
        String day = LocalDate.now().minusDays(daysAgo).toString();
        for (String kind : new String[]{"runs", "karma"}) {
            // The per-kind map is created only once, so days written by earlier calls survive;
            // writing the same day again replaces that day's value.
            if (!user.has(kind)) {
                user.add(kind, new JsonObject());
            }
            user.getAsJsonObject(kind).addProperty(day, kind.equals("runs") ? runs : karma);
        }
        return user;
    }

    /** The state a signed-in user has once Home has loaded the dashboard: session, onboarding done, profile. */
    private JsonObject signedIn(String email, String teamId) {
        // Goes through player() with zero runs and karma for today, so the signed-in user counts
        // as a member of the team with a record for today.
        JsonObject user = player(email, teamId, 0, 0, 0);
        Context context = RuntimeEnvironment.getApplication();
        // The token from backend.newSession is what ties the screens' requests to this user
        // record; the four flags mark onboarding as finished, and the third test clears
        // GOAL_SET_DONE to get the onboarding route instead.
        SharedPreferences.Editor prefs = context.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE).edit()
                .putString("SESSION_TOKEN", backend.newSession(user));
        for (String done : new String[]{"SIGN_IN_DONE", "TRACK_FITNESS_DONE", "PERSONALIZE_DONE", "GOAL_SET_DONE"}) {
            prefs.putBoolean(done, true);
        }
        // commit writes synchronously, so the values are in place before any activity is built and
        // reads them.
        prefs.commit();
        PlayServicesStandIn.answerSignIn(context, email);
        Profile profile = new Profile();
        profile.setStrTeamId(teamId);
        // A fresh DashboardInnerResponse replaces whatever an earlier test left in the static
        // field; the second test checks that joining a team rewrites this profile's team id.
        Config.dashboard = new DashboardInnerResponse();
        Config.dashboard.setProfile(profile);
        return user;
    }

    private static String text(View row, int id) {
        // The cast assumes the id names a TextView in that row; an id missing from the row gives a
        // NullPointerException.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The laid-out row at {@code position} (the next frame lays out a list given new data). */
    private static View row(RecyclerView list, int position) {
        // Advancing 100 ms of main-looper time runs the pending layout pass; without it
        // findViewHolderForAdapterPosition returns null for freshly bound data and reading
        // itemView throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void leaderboardRanksTeamsAndSpinnerChangesDateRange() throws Exception {
        // Data for the trace: t1 has the signed-in user with 0 runs and a second player with 120;
        // t2 has one player with 50 today and 300 three days ago.
        signedIn("asha@example.com", "t1");
        player("ravi@example.com", "t1", 0, 120, 3);
        player("anu@example.com", "t2", 0, 50, 9);
        player("anu@example.com", "t2", 3, 300, 0);
        // Cleared so the wait below sees this activity's own load rather than a value left in the
        // static field.
        Config.leaderBoardData = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeaderBoardActivity.class);
        LeaderBoardActivity activity = Robolectric.buildActivity(LeaderBoardActivity.class, intent).setup().get();
        idleUntil(() -> Config.leaderBoardData != null);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Eight rows while only t1 and t2 have players, so teams with no players are listed too.
        assertEquals(8, list.getAdapter().getItemCount());
        // In the default range only today counts: t1 has 0 + 120 = 120 against t2's 50, so t1,
        // shown as Karnataka, ranks first, and its 2 Users include the 0-run signed-in user.
        assertEquals("Karnataka", text(row(list, 0), R.id.tv_team_name));
        assertEquals("120", text(row(list, 0), R.id.tv_tot_runs));
        assertEquals("2 Users", text(row(list, 0), R.id.tv_tot_users));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Cleared again so the next wait ends only when the reload caused by the spinner has
        // stored its data.
        Config.leaderBoardData = null;
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(1);
        idleUntil(() -> Config.leaderBoardData != null);
        // The list is looked up again after the reload before its rows are read.
        list = activity.findViewById(R.id.recyclerview);
        // Spinner position 1 widens the range to take in three days ago: t2 now has 50 + 300 =
        // 350, above t1's 120, so t2, shown as Kerala, moves to the top.
        assertEquals("Kerala", text(row(list, 0), R.id.tv_team_name));
        assertEquals("350", text(row(list, 0), R.id.tv_tot_runs));
    }

    @Test
    public void userWithoutTeamChoosesOneAndReturnsToLeaderboard() throws Exception {
        // An empty team id is the case this test covers: the leaderboard cannot be shown without a
        // team.
        JsonObject user = signedIn("asha@example.com", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeaderBoardActivity.class);
        LeaderBoardActivity leaderboard = Robolectric.buildActivity(LeaderBoardActivity.class, intent).setup().get();
        // The leaderboard finishes at once and starts the team chooser instead of showing rows.
        assertTrue(leaderboard.isFinishing());
        Intent choose = shadowOf(leaderboard).getNextStartedActivity();
        assertEquals(StateWiseTeamsActivity.class.getName(), choose.getComponent().getClassName());

        StateWiseTeamsActivity teams = Robolectric.buildActivity(StateWiseTeamsActivity.class, choose).setup().get();
        RecyclerView grid = teams.findViewById(R.id.teams_recycler_view);
        idleUntil(() -> grid.getAdapter() != null);
        // The chooser shows the same eight teams as the leaderboard, in a four-column grid.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(8, grid.getAdapter().getItemCount());
        assertEquals("Kerala", text(row(grid, 1), R.id.team_name));
        // The team is selected first and only joined when the submit button is tapped.
        row(grid, 1).findViewById(R.id.team_item_root).performClick();
        teams.findViewById(R.id.btn_submit).performClick();
        // Joining is asynchronous, so the test waits until the chooser has started its next
        // screen.
        idleUntil(() -> shadowOf(teams).peekNextStartedActivity() != null);

        assertEquals("You joined team Kerala", ShadowToast.getTextOfLatestToast());
        // Both the backend record and the Config profile now carry t2; with GOAL_SET_DONE still
        // true the chooser returns to the leaderboard rather than goal setting.
        assertEquals("t2", user.get("strTeamId").getAsString());
        assertEquals("t2", Config.dashboard.getProfile().getStrTeamId());
        assertEquals(LeaderBoardActivity.class.getName(), shadowOf(teams).getNextStartedActivity().getComponent().getClassName());
        assertTrue(teams.isFinishing());
    }

    @Test
    public void joiningDuringOnboardingGoesOnToGoalSetting() throws Exception {
        JsonObject user = signedIn("asha@example.com", "");
        // With goal setting not yet done the chooser counts as part of onboarding, so after
        // joining it moves on to GoalSetActivity and records TEAM_CHOSEN.
        RuntimeEnvironment.getApplication().getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE).edit().putBoolean("GOAL_SET_DONE", false).commit();
        StateWiseTeamsActivity teams = Robolectric.buildActivity(StateWiseTeamsActivity.class).setup().get();
        RecyclerView grid = teams.findViewById(R.id.teams_recycler_view);
        idleUntil(() -> grid.getAdapter() != null);
        // Position 0 in the grid is t1, as the assertion on strTeamId below confirms.
        row(grid, 0).findViewById(R.id.team_item_root).performClick();
        teams.findViewById(R.id.btn_submit).performClick();
        idleUntil(() -> shadowOf(teams).peekNextStartedActivity() != null);
        assertEquals("t1", user.get("strTeamId").getAsString());
        assertEquals(GoalSetActivity.class.getName(), shadowOf(teams).getNextStartedActivity().getComponent().getClassName());
        assertTrue(teams.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE).getBoolean("TEAM_CHOSEN", false));
    }

    /** The league state the league screens leave: league, team and the player's guid. */
    private void inLeague(String teamId, String guid) {
        // Written with commit so the league, team and guid are stored before the screen under test
        // is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE).edit()
                .putString("fplLegueId", "fpl-1").putString("fplTeamId", teamId).putString("ChoresGuid", guid).commit();
    }

    /** The list of page {@code page} of a league table, once the table is shown. */
    private static RecyclerView table(Activity activity, int pager, int page) throws Exception {
        ViewPager view = activity.findViewById(pager);
        // Waits until the pager has created a child for the page and that page's list has an
        // adapter, since pages and their data appear only after later main-looper turns.
        idleUntil(() -> view.getChildCount() > page && ((RecyclerView) view.getChildAt(page).findViewById(R.id.upcoming_recycler)).getAdapter() != null);
        return view.getChildAt(page).findViewById(R.id.upcoming_recycler);
    }

    @Test
    public void leagueStatisticsListTheLeaguesOwnTeamMembersAndTeams() throws Exception {
        // The first league's members object maps each player's guid to a league team id, which is
        // how the four players below join the league.
        JsonObject members = backend.leagues.get(0).getAsJsonObject().getAsJsonObject("members");
        // Each entry is display name, league team, runs today and karma today; t-1 has one player
        // (120 runs, 12 karma) and t-2 has three (50/9, 70/1, 0/0).
        String[][] joined = {{"ravi", "t-1", "120", "12"}, {"anu", "t-2", "50", "9"}, {"mini", "t-2", "70", "1"}, {"nisha", "t-2", "0", "0"}};
        for (String[] p : joined) {
            // The state team id is left empty, so these players belong to the league only through
            // their guid in members.
            player(p[0] + "@example.com", "", 0, Integer.parseInt(p[2]), Integer.parseInt(p[3])).addProperty("guid", "g-" + p[0]);
            members.addProperty("g-" + p[0], p[1]);
        }
        player("solo@example.com", "t1", 0, 500, 50); // a state team's player, not in the league
        // The viewing player is the t-2 member with 0 runs, so "my team" means the three t-2
        // players.
        appPrefs().edit().putString("ChoresGuid", "g-nisha").commit();
        HomeActivity home = openHome(backend.users.get("nisha@example.com"), 3000);
        // The first league card's overall area opens MyTeamActivity, whose three buttons each
        // start FPLLeaderBoardActivity for a different table.
        card(home, 0).findViewById(R.id.overall_linear).performClick();
        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        team.findViewById(R.id.my_team_statis_btn).performClick();
        RecyclerView myTeam = table(Robolectric.buildActivity(FPLLeaderBoardActivity.class, shadowOf(team).getNextStartedActivity()).setup().get(), R.id.view_pager, 0);
        // Three rows for the viewer's league team, led by the 70-run member ahead of the 50- and
        // 0-run ones.
        assertEquals(3, myTeam.getAdapter().getItemCount());
        assertEquals("mini", text(row(myTeam, 0), R.id.leaderboard_txt_myteam_name));
        team.findViewById(R.id.overall_team_statis_btn).performClick();
        RecyclerView overall = table(Robolectric.buildActivity(FPLLeaderBoardActivity.class, shadowOf(team).getNextStartedActivity()).setup().get(), R.id.view_pager, 0);
        // Four rows: every league member but not the state-team player added above, led by the
        // 120-run t-1 player, whose row shows the league team name Coastal Striders.
        assertEquals(4, overall.getAdapter().getItemCount());
        assertEquals("ravi", text(row(overall, 0), R.id.leaderboard_txt_myteam_name));
        assertEquals("Coastal Striders", text(row(overall, 0), R.id.leaderboard_txt_overallteam_teamname));

        team.findViewById(R.id.overall_franchise_statis_btn).performClick();
        // The franchise table has runs on page 0 and karma on page 1.
        FPLLeaderBoardActivity franchises = Robolectric.buildActivity(FPLLeaderBoardActivity.class, shadowOf(team).getNextStartedActivity()).setup().get();
        RecyclerView karma = table(franchises, R.id.view_pager, 1);
        RecyclerView runs = table(franchises, R.id.view_pager, 0);
        assertEquals(3, runs.getAdapter().getItemCount());
        assertEquals("Hill Pacers", text(row(runs, 0), R.id.leaderboard_txt_myteam_name));
        assertEquals("150", text(row(runs, 0), R.id.leaderboard_txt_myteam_today));
        // Karma totals: t-1 has 12 against t-2's 9 + 1 + 0 = 10, so Coastal Striders leads the
        // karma page.
        assertEquals("Coastal Striders", text(row(karma, 0), R.id.leaderboard_txt_myteam_name));
        assertEquals("12", text(row(karma, 0), R.id.leaderboard_txt_myteam_today));
        row(runs, 0).findViewById(R.id.leaderboard_info).performClick();
        // The info icon on the Hill Pacers row opens the team list with that team's id, t-2.
        assertEquals("t-2", shadowOf(franchises).getNextStartedActivity().getStringExtra("teamInfoId"));
        row(runs, 0).findViewById(R.id.leaderboard_img_myteam_pic).performClick();
        ProfileViewDetailsActivity profile = Robolectric.buildActivity(ProfileViewDetailsActivity.class, shadowOf(franchises).getNextStartedActivity()).setup().get();
        // The profile screen loads asynchronously, so the test waits for the team name before
        // reading the totals.
        idleUntil(() -> text(profile.getWindow().getDecorView(), R.id.team_name).equals("Hill Pacers"));
        assertEquals("150", text(profile.getWindow().getDecorView(), R.id.total_runs));
        // The profile counts three users, matching the three t-2 league members.
        assertEquals("3", text(profile.getWindow().getDecorView(), R.id.total_user_txt));
    }

    @Test
    public void teamListPagesOnScroll() throws Exception {
        // Twelve t-1 league players with i*10 runs and i karma, so p12 has the most runs (120) and
        // p1 the fewest (10).
        for (int i = 1; i <= 12; i++) {
            player("p" + i + "@example.com", "", 0, i * 10, i).addProperty("guid", "g" + i);
            backend.leagues.get(0).getAsJsonObject().getAsJsonObject("members").addProperty("g" + i, "t-1");
        }
        inLeague("t-1", "g1");
        // Position 0 with empty start and end dates is the range this list is opened with.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamWiseListActivity.class).putExtra("teamInfoId", "t-1")
                .putExtra("teamName", "Coastal Striders").putExtra("strLeagueLink", "flag_t-1").putExtra("spinnerPosition", 0)
                .putExtra("startDateValue", "").putExtra("endDateValue", "");
        TeamWiseListActivity activity = Robolectric.buildActivity(TeamWiseListActivity.class, intent).setup().get();
        RecyclerView runs = table(activity, R.id.run_karma_viewpager, 0);
        // The first page holds 10 of the 12 players, ranked by runs, so p12 is first.
        assertEquals(10, runs.getAdapter().getItemCount());
        assertEquals("p12", text(row(runs, 0), R.id.leaderboard_txt_myteam_name));
        Thread.sleep(300); // the spinner's two listeners both ask for the first page
        // Runs the main-looper work queued by those first-page responses before scrolling.
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolling far past the end of the list is what makes the fragment request the next page.
        runs.scrollBy(0, 100000);
        // myArrayList is a static list in TeamWiseRunFragment, so the wait watches it until both
        // pages, 10 + 2 rows, are held.
        idleUntil(() -> TeamWiseRunFragment.myArrayList.size() == 12);
        RecyclerView all = table(activity, R.id.run_karma_viewpager, 0);
        assertEquals(12, all.getAdapter().getItemCount());
        // The last row is p1 with 10 runs, the lowest total, which keeps the runs order across the
        // page boundary.
        assertEquals("p1", TeamWiseRunFragment.myArrayList.get(11).getStrDisplayName());
    }
}
