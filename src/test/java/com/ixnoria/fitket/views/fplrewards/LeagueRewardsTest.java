/*
 * Exercises the league rewards screens against the test backend. Helpers sign in a member of
 * league L1 with the league id stored in preferences, and add weekly rewards whose dates are
 * offsets from today, so each one falls in the past, the current week or the future. Tests then
 * check that Home's banner counts the upcoming rewards and links to my-rewards and history. They
 * also check that the rewards screen splits rewards across this-week, upcoming and history tabs,
 * that its saved state can be parcelled, and that the upcoming-rewards screen lists the next
 * reward.
 */
package com.ixnoria.fitket.views.fplrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.auth.api.signin.PlayServicesStandIn;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnoria.fitket.BackendTest;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.views.fplrewards.fragment.FragmentUpcoming;
import com.ixnoria.fitket.views.fplrewards.fragment.RewardsHistoryFragment;
import com.ixnoria.fitket.views.fplrewards.fragment.RewardsThisWeekFragment;
import com.ixnoria.fitket.views.home.HomeActivity;
import com.ixnoria.fitket.views.profile.MyProfileRewardActivity;
import com.ixnoria.fitket.views.profile.MyRewardsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class LeagueRewardsTest extends BackendTest {

    /** A signed-in member of league L1 who opened it from Home (its card stores the league id). */
    private Context signedInLeagueMember() {
        signInUser("asha.rao@example.com").addProperty("strDisplayName", "Asha Rao");
        // The ChoresGuid "g-asha" matches the guid leagueReward gives a winner named "asha", so
        // such a reward is this member's own; fplLegueId ties the screens to league L1.
        appPrefs().edit().putString("ChoresGuid", "g-asha").putString("fplLegueId", "L1").commit();
        return RuntimeEnvironment.getApplication();
    }

    /** A weekly reward of league L1 from today+{@code from} to today+{@code to} days, won by {@code winners}. */
    private void leagueReward(String id, String product, int from, int to, String... winners) {
        // The JSON is built by concatenation, so ids, product names and winner names must hold no
        // quotes or backslashes.
        JsonObject reward = JsonParser.parseString("{\"_id\":\"" + id + "\",\"leagueId\":\"L1\",\"productName\":\"" + product
                + "\",\"productFlag\":\"rewards/" + id + "\",\"model\":\"2024\",\"winners\":[]}").getAsJsonObject();
        // Dates are today plus the offsets: from -3 to 3 spans today (this week), two positive
        // offsets give a future reward, two negative ones a past reward.
        reward.addProperty("fromDate", LocalDate.now().plusDays(from) + "T00:00:00.000Z");
        reward.addProperty("toDate", LocalDate.now().plusDays(to) + "T23:59:59.000Z");
        for (String winner : winners) {
            // Each winner's _id joins the reward id and the name, so it is unique across rewards;
            // intKarmaPoints "45.5" shows as "45" on the row, as checked below.
            reward.getAsJsonArray("winners").add(JsonParser.parseString("{\"_id\":\"" + id + winner + "\",\"guid\":\"g-" + winner
                    + "\",\"strTeamId\":\"t1\",\"strTeamFlag\":\"teams/ka\",\"strDisplayName\":\"" + winner + "\",\"strProfilePicLink\":"
                    + "\"https://pics.example/" + winner + ".png\",\"intTotalRuns\":\"320\",\"intKarmaPoints\":\"45.5\",\"status\":\"Pending\"}"));
        }
        backend.leagueRewards.add(reward);
    }

    /**
     * Returns the view of the first attached fragment of the given type, or null if that page has
     * not been created yet, in which case the caller's findViewById fails.
     */
    private static View page(FPLRewardsActivity rewards, Class<?> type) {
        for (Fragment page : rewards.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.getView();
            }
        }
        return null;
    }

    @Test
    public void homeBannerOpensMyRewardsAndTheirHistory() throws Exception {
        Context context = signedInLeagueMember();
        // r1 spans today and is won by asha; r2 and r3 both lie ahead.
        leagueReward("r1", "Smart Band", -3, 3, "asha");
        leagueReward("r2", "Cricket Bat", 4, 10);
        leagueReward("r3", "Sports Shoes", 11, 17);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(context, HomeActivity.class)).setup().get();
        View banner = home.findViewById(R.id.fpl_banner_linear);
        // The banner stays hidden until the league's rewards arrive.
        idleUntil(() -> banner.getVisibility() == View.VISIBLE);
        // Only the two future rewards, r2 and r3, are listed as upcoming on Home.
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.upcoming_reward_recycler)).getAdapter().getItemCount());

        home.findViewById(R.id.my_reward_linear).performClick();
        assertEquals(MyRewardsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.history_linear).performClick();
        assertEquals(MyProfileRewardActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leagueRewardsShowThisWeekUpcomingAndHistory() throws Exception {
        Context context = signedInLeagueMember();
        // r1 is past with two winners, r2 spans today and is won by meera, and r3 is in the
        // future.
        leagueReward("r1", "Smart Band", -10, -4, "asha", "ravi");
        leagueReward("r2", "Cricket Bat", -3, 3, "meera");
        leagueReward("r3", "Sports Shoes", 4, 10);
        // As the my-team screen's reward entry opens it.
        ActivityController<FPLRewardsActivity> screen = Robolectric.buildActivity(FPLRewardsActivity.class, new Intent(context, FPLRewardsActivity.class)).setup();
        FPLRewardsActivity rewards = screen.get();
        ViewPager pager = rewards.findViewById(R.id.vp_rewards);
        idleUntil(() -> pager.getAdapter() != null);
        // Extra idle time lets the pager create its first pages and fill their lists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TabLayout tabs = rewards.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        RecyclerView thisWeek = page(rewards, RewardsThisWeekFragment.class).findViewById(R.id.rv_rewardsdetails);
        // This week holds r2 only, so there is one row, for meera.
        assertEquals(1, thisWeek.getAdapter().getItemCount());
        assertFalse(page(rewards, RewardsThisWeekFragment.class).findViewById(R.id.dont_have_reward_txt).isShown());
        View row = thisWeek.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("meera", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("45", ((TextView) row.findViewById(R.id.tv_karma)).getText().toString());
        // Upcoming holds r3 alone.
        assertEquals(1, ((RecyclerView) page(rewards, FragmentUpcoming.class).findViewById(R.id.upcoming_recycler)).getAdapter().getItemCount());
        // Tab index 2 is history; by default a ViewPager only creates the pages next to the
        // current one, so the tab is selected before its fragment is looked up.
        tabs.getTabAt(2).view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, ((RecyclerView) page(rewards, RewardsHistoryFragment.class).findViewById(R.id.rv_rewardsdetails)).getAdapter().getItemCount());
        assertFalse(page(rewards, RewardsHistoryFragment.class).findViewById(R.id.dont_have_reward_txt).isShown());
        // Leaving the app saves the screen's state (its tabs' lists), which the system parcels.
        Bundle state = new Bundle();
        // Saving after pause and stop, then parcelling the bundle, throws if any saved value
        // cannot be parcelled.
        screen.pause().stop().saveInstanceState(state);
        state.writeToParcel(Parcel.obtain(), 0);

        // As the favourite-team screen's reward entry opens it.
        UpcomingRewardActivity next = Robolectric.buildActivity(UpcomingRewardActivity.class, new Intent(context, UpcomingRewardActivity.class)).setup().get();
        RecyclerView list = next.findViewById(R.id.upcoming_recycler);
        idleUntil(() -> list.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The nearest upcoming reward is r3, which starts four days ahead.
        assertEquals("Sports Shoes", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.brand_name_txt)).getText().toString());
    }
}
