/*
 * Drives the league rewards screens end to end against the backend that BackendTest provides. Each
 * test seeds a signed-in member and league rewards dated relative to today, builds the activity,
 * waits for its lists to load, then asserts on rows, tabs and popups. leagueReward places each
 * reward in the past, the current week or the future by day offsets, and the tests rely on that
 * split to predict which list or tab shows it. The real spinner selection switch is turned on
 * before every test and cleared after it.
 */
package com.ixnoria.fitket.views.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.auth.api.signin.PlayServicesStandIn;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnoria.fitket.BackendTest;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.views.profile.fragment.HistoryFragment;
import com.ixnoria.fitket.views.profile.fragment.NewHistoryFragment;
import com.ixnoria.fitket.views.profile.fragment.RewardThisWeekFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyRewardsActivityTest extends BackendTest {

    /** A signed-in league member (guid and league as the league screens keep them). */
    private Context signedInLeagueMember() {
        signInUser("asha.rao@example.com").addProperty("strFirstName", "Asha");
        // The guid and league id written here match the guid given to every winner and the
        // leagueId of every reward, which is how the screens tie a reward and its win to this
        // member.
        appPrefs().edit().putString("ChoresGuid", "g-asha").putString("fplLegueId", "L1").commit();
        return RuntimeEnvironment.getApplication();
    }

    /** A weekly league reward from today+{@code from} to today+{@code to} days, won by the ids in {@code winners}. */
    private JsonObject leagueReward(String id, String product, int from, int to, String... winners) {
        // The reward starts with an empty winners array, so a call with no winner ids still yields
        // a reward that nobody has won.
        JsonObject reward = JsonParser.parseString("{\"_id\":\"" + id + "\",\"leagueId\":\"L1\",\"productName\":\"" + product
                + "\",\"productFlag\":\"rewards/" + id + "\",\"model\":\"2024\",\"winners\":[]}").getAsJsonObject();
        // Dates are built from today so the split stays the same on every run; for example from
        // -10 and to -4 give a week that ended four days ago.
        reward.addProperty("fromDate", LocalDate.now().plusDays(from) + "T00:00:00.000Z");
        reward.addProperty("toDate", LocalDate.now().plusDays(to) + "T23:59:59.000Z");
        for (String winner : winners) {
            reward.getAsJsonArray("winners").add(JsonParser.parseString("{\"_id\":\"" + winner + "\",\"guid\":\"g-asha\","
                    + "\"strTeamId\":\"t1\",\"strTeamFlag\":\"teams/ka\",\"strDisplayName\":\"Asha\",\"strProfilePicLink\":"
                    + "\"https://pics.example/asha.png\",\"intTotalRuns\":\"320\",\"intKarmaPoints\":\"45\",\"status\":\"Pending\"}"));
        }
        backend.leagueRewards.add(reward);
        // Returns the first winner, which is the object nested in the stored reward, so a test can
        // assert on the fields a claim writes to it; with no winner ids it returns null.
        return reward.getAsJsonArray("winners").size() > 0 ? reward.getAsJsonArray("winners").get(0).getAsJsonObject() : null;
    }

    private static View popup(Activity activity) {
        // Popups and dialogs are added to the window manager as separate views, and the last one
        // added is the one shown most recently; with none added, get(-1) throws.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    /** The address form hides the keyboard through the picked row, which only a laid-out spinner gives. */
    @Before
    public void realSpinnerSelection() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void legacySpinnerSelection() {
        // Cleared after each test so that later tests get Robolectric's default spinner behaviour
        // again.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** The history tab's list (NewHistoryFragment). */
    private static RecyclerView historyTab(MyRewardsActivity rewards) {
        for (Fragment page : rewards.getSupportFragmentManager().getFragments()) {
            // Only a page whose view has been created can be searched, since the pager builds page
            // views lazily; returns null when no history page has a view yet.
            if (page instanceof NewHistoryFragment && page.getView() != null) {
                return page.getView().findViewById(R.id.this_week_recycler);
            }
        }
        return null;
    }

    private static void settle() {
        // Runs main-looper work scheduled up to 100 ms ahead, covering layout passes and short
        // posted tasks queued after data arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void claimAWonRewardWithAnAddress() throws Exception {
        Context context = signedInLeagueMember();
        // r1 ran from ten to four days ago and was won, so it is the only row in the recent list;
        // r2 starts in three days and has no winner.
        JsonObject won = leagueReward("r1", "Smart Band", -10, -4, "w1");
        leagueReward("r2", "Cricket Bat", 3, 9);
        MyRewardsActivity rewards = Robolectric.buildActivity(MyRewardsActivity.class, new Intent(context, MyRewardsActivity.class)).setup().get();
        RecyclerView recent = rewards.findViewById(R.id.latest_reward_recycler);
        // The adapter is set only once the backend answer is handled, so its presence marks the
        // end of loading; settle then lays out rows so view holders exist.
        idleUntil(() -> recent.getAdapter() != null);
        settle();
        assertEquals(1, recent.getAdapter().getItemCount());
        assertEquals(2, ((ViewPager) rewards.findViewById(R.id.vp_rewards)).getAdapter().getCount());
        // Both tabs have rows: neither shows its empty-state text; the won reward offers its claim.
        for (Fragment page : rewards.getSupportFragmentManager().getFragments()) {
            if (page.getView() != null) {
                assertFalse(page.getView().findViewById(R.id.dont_have_reward_txt).isShown());
            }
        }
        // The same won reward also appears in the history tab with its claim button showing, and
        // the end of the test checks that both places react to one claim.
        assertTrue(historyTab(rewards).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.claim_btn).isShown());

        recent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.claim_btn).performClick();
        settle();
        View form = popup(rewards);
        // fields and values are paired by index, and the first field's text is what the claim
        // stores as the phone.
        int[] fields = {R.id.enter_name_edt, R.id.area_street_edt, R.id.city_town_edt, R.id.taluk_edt, R.id.district_edt, R.id.pincode_edt};
        String[] values = {"9876543210", "12 Lake Road", "Mysuru", "Mysuru", "Mysuru", "570012"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        ((Spinner) form.findViewById(R.id.state_spinner)).setSelection(1);
        // Index 1 of the state spinner supplies the state line of the stored address; settle lets
        // its selection callback run before submit.
        settle();
        form.findViewById(R.id.submit_btn).performClick();
        // The success popup becomes the latest window view, so waiting for its close button marks
        // the end of the claim request.
        idleUntil(() -> popup(rewards).findViewById(R.id.btn_close) != null);
        assertEquals("Claimed", won.get("status").getAsString());
        assertEquals("9876543210", won.get("phone").getAsString());
        // The stored address joins street, city, taluk, district, the picked state and the pincode
        // with newlines, in that order.
        assertEquals("12 Lake Road\nMysuru\nMysuru\nMysuru\nKarnataka\n570012", won.get("address").getAsString());

        popup(rewards).findViewById(R.id.btn_close).performClick();
        // Closing the popup reloads the list with a new adapter, and comparing against the old
        // instance waits for that reload instead of reading the stale list.
        RecyclerView.Adapter<?> before = recent.getAdapter();
        idleUntil(() -> recent.getAdapter() != before);
        settle();
        assertEquals(View.GONE, recent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.claim_btn).getVisibility());
        assertFalse(historyTab(rewards).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.claim_btn).isShown());
    }

    @Test
    public void profileRewardsSplitIntoThisWeekUpcomingAndHistory() throws Exception {
        Context context = signedInLeagueMember();
        // r1 lies wholly in the past, r2 spans three days either side of today and r3 starts in
        // four days, so the page gets three tabs with one reward in each of this week and history.
        leagueReward("r1", "Smart Band", -10, -4, "w1");
        leagueReward("r2", "Cricket Bat", -3, 3, "w2");
        leagueReward("r3", "Sports Shoes", 4, 10);
        MyProfileRewardActivity rewards = Robolectric.buildActivity(MyProfileRewardActivity.class, new Intent(context, MyProfileRewardActivity.class)).setup().get();
        ViewPager pager = rewards.findViewById(R.id.vp_rewards);
        idleUntil(() -> pager.getAdapter() != null);
        settle();
        assertEquals(3, pager.getAdapter().getCount());
        // Moving to the last page makes the pager create the third page's view, which the default
        // of one offscreen page leaves unbuilt until then, so the loop finds every list.
        pager.setCurrentItem(2);
        settle();
        int thisWeek = 0, history = 0;
        for (Fragment page : rewards.getSupportFragmentManager().getFragments()) {
            RecyclerView list = page.getView() == null ? null : page.getView().findViewById(R.id.this_week_recycler);
            if (page instanceof RewardThisWeekFragment) {
                thisWeek = list.getAdapter().getItemCount();
            } else if (page instanceof HistoryFragment) {
                history = list.getAdapter().getItemCount();
            }
        }
        assertEquals(1, thisWeek);
        assertEquals(1, history);
    }
}
