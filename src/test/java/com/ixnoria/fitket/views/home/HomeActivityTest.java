/*
 * Opens the Home dashboard for users put into the test backend and checks what it derives and
 * where its controls lead. The checks cover step counts turned into runs, levels and coins, and
 * drawer and bottom-menu entries mapped to the screen each starts. They also cover controls laid
 * out inside a phone-sized screen, the signed-in user's name in the drawer, a new user's profile
 * statistics, and the coins popup handing its balance to the rewards screen. Small helpers read a
 * TextView's text by id and the class name of the activity Home started next.
 */
package com.ixnoria.fitket.views.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnoria.fitket.BackendTest;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.views.aboutCorporate.AboutCorporateActivity;
import com.ixnoria.fitket.views.aboutfitket.AboutFitketActivity;
import com.ixnoria.fitket.views.activities.ActivitiesActivity;
import com.ixnoria.fitket.views.choreshome.ChoresHomeActivity;
import com.ixnoria.fitket.views.corporatelogin.CorporateListActivity;
import com.ixnoria.fitket.views.feed.FeedActivity;
import com.ixnoria.fitket.views.invite.InviteFriendActivity;
import com.ixnoria.fitket.views.leaderboard.LeaderBoardActivity;
import com.ixnoria.fitket.views.onboarding.InfoActivity1;
import com.ixnoria.fitket.views.rewards.RewardActivity;
import com.ixnoria.fitket.views.settings.Settings;
import com.ixnoria.fitket.views.termofuse.TermsOfUseActivity;
import com.ixnoria.fitket.views.userprogress.UserProfileNewActivity;
import com.ixnoria.fitket.views.userprogress.UserProgressActivity;
import com.ixnoria.fitket.views.webview.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends BackendTest {

    /**
     * Registers a user keyed by email with only an email and a display name; the same object is
     * returned, so fields the app adds to it, like the last-updated time, can be read back.
     */
    private JsonObject user(String email, String name) {
        JsonObject user = new JsonObject();
        user.addProperty("strEmailId", email);
        user.addProperty("strDisplayName", name);
        backend.users.put(email, user);
        return user;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Searches the window's decor view, which also holds the drawer's content.
     */
    private static String text(android.app.Activity home, int id) {
        return text(home.getWindow().getDecorView(), id);
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so each call sees the next screen
     * started.
     */
    private static String nextScreen(HomeActivity home) {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void dashboardShowsTheDayComputedFromStoredFitnessData() throws Exception {
        JsonObject user = user("asha.rao@example.com", "Asha Rao");
        // A stored day of 20000 steps gives 200 runs before today's 4321 steps are added.
        user.add("fitnessDays", JsonParser.parseString("{\"2020-01-01\":{\"intSteps\":20000,\"caloriesValue\":0,\"kmsValue\":0}}"));
        HomeActivity home = openHome(user, 4321);
        assertEquals("Asha Rao", text(home, R.id.tv_profile_name));
        assertEquals("4321", text(home, R.id.tv_steps));
        // 100 steps a run: 43 today, 243 in all, which is level 3 (from 200 runs).
        assertEquals("43", text(home, R.id.tv_runs));
        assertEquals("243", text(home, R.id.tv_total_runs));
        assertEquals("Level 3", text(home, R.id.tv_profile_level));
        // 24 coins for the runs (10 runs a coin) and 10 + 20 for levels 1 and 2 passed.
        assertEquals("54", text(home, R.id.tv_cric_bucks));
        assertEquals("15", text(home, R.id.tv_karma_coins));
        // Level 4 starts at 300 runs: 300 - 243 = 57.
        assertEquals("57 more runs to reach Level 4", text(home, R.id.tv_note_desc));
        assertEquals("Last updated: " + user.get("fitnessDataLastUpdatedDateTime").getAsString(), text(home, R.id.tv_last_updated_time));
        // With no chores, the empty-chores panel shows, and the challenges section is shown too.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_no_chores_list).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_challenges).getVisibility());
    }

    @Test
    public void drawerAndBottomMenuOpenTheirScreens() throws Exception {
        HomeActivity home = openHome(user("ravi.k@example.com", "Ravi K"), 0);
        // Each entry pairs a control id with the activity class that a tap on it must start.
        Object[][] entries = {
                {R.id.profile_linear, UserProfileNewActivity.class}, {R.id.about_fitket_linear, AboutFitketActivity.class},
                {R.id.about_cherry_linear, AboutCorporateActivity.class}, {R.id.faq_linear, WebviewActivity.class},
                {R.id.setting_linear, Settings.class}, {R.id.support_linear, WebviewActivity.class},
                {R.id.tour_linear, InfoActivity1.class}, {R.id.corporate_login_linear, CorporateListActivity.class},
                {R.id.terms_of_use_txt, TermsOfUseActivity.class}, {R.id.privacy_policy_txt, WebviewActivity.class},
                {R.id.activity, ActivitiesActivity.class}, {R.id.chores, FeedActivity.class}, {R.id.rewards, RewardActivity.class},
                {R.id.ll_leaderboard, LeaderBoardActivity.class}, {R.id.btn_view_all_chores, ChoresHomeActivity.class},
                {R.id.adapter_click, ChoresHomeActivity.class}};
        // Clicks and checks alternate, so each assertion reads only the intent of its own click.
        for (Object[] entry : entries) {
            // the chores card's own ids also stand in the challenge rows, so it is looked up in its section
            (entry[0].equals(R.id.adapter_click) ? home.findViewById(R.id.rl_chores).findViewById(R.id.adapter_click)
                    : home.findViewById((Integer) entry[0])).performClick();
            assertEquals(((Class<?>) entry[1]).getName(), nextScreen(home));
        }
    }

    /** Each control is shown with a size, inside the phone's screen. */
    private static void assertOnScreen(android.app.Activity screen, int... ids) {
        for (int id : ids) {
            View control = screen.findViewById(id);
            android.graphics.Rect seen = new android.graphics.Rect();
            // The resource entry name is the failure message, so a failure names the control; the
            // control must be shown and have a non-empty visible rectangle.
            assertTrue(screen.getResources().getResourceEntryName(id),
                    control.isShown() && control.getGlobalVisibleRect(seen) && seen.width() > 0 && seen.height() > 0);
        }
    }

    /**
     * 360 x 640 dp at xhdpi (2x) is 720 x 1280 px, the size of the bitmap drawn into below; native
     * graphics gives real layout and drawing.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeDrawerAndSettingsControlsShowOnThePhoneScreen() throws Exception {
        HomeActivity home = openHome(user("lata.m@example.com", "Lata M"), 1200);
        assertOnScreen(home, R.id.img_hamberger, R.id.fab, R.id.activity, R.id.chores, R.id.ll_leaderboard, R.id.rewards);
        home.findViewById(R.id.img_hamberger).performClick();
        // the drawer slides in as frames are drawn
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888));
        // 30 frames drawn 50 ms apart give the drawer animation 1.5 s.
        for (int i = 0; i < 30; i++) {
            home.getWindow().getDecorView().draw(frame);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertOnScreen(home, R.id.profile_linear, R.id.about_fitket_linear, R.id.about_cherry_linear, R.id.faq_linear, R.id.setting_linear,
                R.id.support_linear, R.id.tour_linear, R.id.corporate_login_linear, R.id.invite_linear, R.id.progress_linear,
                R.id.terms_of_use_txt, R.id.privacy_policy_txt);
        home.findViewById(R.id.setting_linear).performClick();
        // The settings screen is built from the intent that its drawer entry started.
        Settings settings = Robolectric.buildActivity(Settings.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertOnScreen(settings, R.id.back_icon, R.id.rl_sign_out, R.id.rl_share_token, R.id.term_condition_layout, R.id.rl_privacy_policy, R.id.rl_about_us);
    }

    @Test
    public void drawerShowsTheSignedInUserAndOpensInviteAndProgress() throws Exception {
        // as signing in stored them
        appPrefs().edit().putString("FIRST_NAME", "Ravi").putString("EMAIL", "ravi.k@example.com").commit();
        // 25000 steps are 250 runs, which is level 3 (200 runs and up).
        HomeActivity home = openHome(user("ravi.k@example.com", "Ravi K"), 25000);
        // The name and email come from the preferences just written, while the progress screen
        // below shows the backend's display name.
        assertEquals("Ravi", text(home, R.id.user_name_txt));
        assertEquals("ravi.k@example.com", text(home, R.id.mail_id_txt));
        assertEquals("Level 3", text(home, R.id.level_txt));
        home.findViewById(R.id.progress_linear).performClick();
        UserProgressActivity progress = Robolectric.buildActivity(UserProgressActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        idleUntil(() -> text(progress, R.id.tv_profile_name).length() > 0);
        assertEquals("Ravi K", text(progress, R.id.tv_profile_name));
        home.findViewById(R.id.invite_linear).performClick();
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        invite.findViewById(R.id.btn_invite).performClick();
        // Tapping invite shows a popup.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void aNewUsersProfileFromTheDrawerShowsTheirStatistics() throws Exception {
        HomeActivity home = openHome(user("nisha.p@example.com", "Nisha P"), 4321);
        // Waits until Home has stored ChoresGuid before opening the profile.
        idleUntil(() -> appPrefs().contains("ChoresGuid"));
        home.findViewById(R.id.profile_linear).performClick();
        UserProfileNewActivity profile = Robolectric.buildActivity(UserProfileNewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        idleUntil(() -> text(profile, R.id.total_steps_txt).length() > 0);
        assertEquals("4321", text(profile, R.id.total_steps_txt));
        // 4321 steps at 100 steps a run give 43 runs.
        assertEquals("43", text(profile, R.id.total_runs_txt));
    }

    @Test
    public void coinsCounterOpensItsPopupAndRedeemOpensRewards() throws Exception {
        // 2500 steps are 25 runs, which at 10 runs a coin give the 2 coins the popup shows.
        HomeActivity home = openHome(user("meera.n@example.com", "Meera N"), 2500);
        home.findViewById(R.id.card_cric_bucks).performClick();
        // The popup is read from a static field on CommonMobileActivity.
        View popup = CommonMobileActivity.popupWindow.getContentView();
        assertEquals("2", text(popup, R.id.tv_cric_bucks));
        assertEquals("10", text(popup, R.id.tv_gamification_cric_bucks));
        popup.findViewById(R.id.btn_redeem).performClick();
        android.content.Intent redeem = shadowOf(home).getNextStartedActivity();
        assertEquals(RewardActivity.class.getName(), redeem.getComponent().getClassName());
        // the coins the steps earned are the balance the rewards screen spends
        RewardActivity rewards = Robolectric.buildActivity(RewardActivity.class, redeem).setup().get();
        TextView balance = rewards.findViewById(R.id.totalruns);
        idleUntil(() -> balance.getText().length() > 0);
        // Compares with the text Home shows, not with a fixed number.
        assertEquals(text(home, R.id.tv_cric_bucks), balance.getText().toString());
    }
}
