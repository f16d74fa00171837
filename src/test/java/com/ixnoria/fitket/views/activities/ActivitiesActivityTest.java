/*
 * Robolectric tests that open the activities list, from Home or directly, tap its first entry and
 * check what the details screen does with the video player's result. signedIn writes a session,
 * finished onboarding flags and the cached config into shared preferences and clears two static
 * fields, so each screen starts as a signed-in user would see it; the challenge tests use it too.
 * openFirstYogaActivity checks the list's two tabs and first title, then returns the details
 * screen built from the intent the row tap started. A finished video shows an earned-runs popup
 * that Home's total counts; an early return shows a toast and leaves the user without credits.
 */
package com.ixnoria.fitket.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.internal.FacebookInitProvider;
import com.google.android.gms.auth.api.signin.PlayServicesStandIn;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.BackendTest;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.backend.StubBackend;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.utils.Config;
import com.ixnoria.fitket.views.home.HomeActivity;
import com.ixnoria.fitket.views.youtubePlayer.PlayYoutubeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesActivityTest extends BackendTest {

    /**
     * The state a signed-in user has when Home opens a screen: session, finished onboarding, cached
     * config, and the Facebook SDK its init provider starts with the process on a phone.
     */
    public static JsonObject signedIn(StubBackend backend, String email) {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        JsonObject user = new JsonObject();
        user.addProperty("strEmailId", email);
        // The object put into the backend's users map is the one returned, so a name a test adds
        // to it afterwards lands in that same entry.
        backend.users.put(email, user);
        PlayServicesStandIn.answerSignIn(app, email);
        // commit() writes synchronously, so the keys are stored before the calling test builds its
        // first screen; the token is a backend session for this user and the cached config is the
        // backend's own config as a string.
        app.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE).edit()
                .putString("SESSION_TOKEN", backend.newSession(user))
                .putBoolean("SIGN_IN_DONE", true).putBoolean("TRACK_FITNESS_DONE", true)
                .putBoolean("PERSONALIZE_DONE", true).putBoolean("GOAL_SET_DONE", true)
                .putString("CONFIG_RESPONSE", backend.config.toString()).commit();
        // Both fields are static and outlive a test in the same process; clearing popupWindow
        // keeps a popup left by an earlier test from satisfying the waits that poll it.
        Config.configResponse = null;
        CommonMobileActivity.popupWindow = null;
        return user;
    }

    /**
     * Needs the signed-in state; checks that the list has two tabs and the expected first title,
     * taps that row and builds the details screen from the intent the tap started.
     */
    private ActivityDetailsActivity openFirstYogaActivity(Intent opened) throws Exception {
        ActivitiesActivity activities = Robolectric.buildActivity(ActivitiesActivity.class, opened).setup().get();
        idleUntil(() -> activities.findViewById(R.id.list_view) != null);
        // Another 100 ms of main-looper time lets the list bind its rows, since getChildAt(0)
        // below needs a child view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, ((TabLayout) activities.findViewById(R.id.sliding_tabs)).getTabCount());
        ListView yoga = activities.findViewById(R.id.list_view);
        assertEquals("Sun salutation", ((TextView) yoga.getChildAt(0).findViewById(R.id.titleactivity)).getText().toString());
        yoga.getChildAt(0).performClick();
        return Robolectric.buildActivity(ActivityDetailsActivity.class, shadowOf(activities).getNextStartedActivity()).setup().get();
    }

    @Test
    public void watchedActivityEarnsItsRuns() throws Exception {
        JsonObject user = signedIn(backend, "meera.iyer@example.com");
        user.addProperty("strDisplayName", "Meera Iyer");
        HomeActivity home = openHome(user, 2500);
        home.findViewById(R.id.activity).performClick();
        ActivityDetailsActivity details = openFirstYogaActivity(shadowOf(home).getNextStartedActivity());
        details.findViewById(R.id.btn_play).performClick();
        Intent player = shadowOf(details).getNextStartedActivity();
        assertEquals(PlayYoutubeActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("https://www.youtube.com/watch?v=fitketSun01", player.getStringExtra("feedVideo"));

        // Hands the details screen the player's result with that code and no data; the popup
        // appears only after the main looper has run, hence the wait.
        shadowOf(details).receiveResult(player, 1332, null);
        idleUntil(() -> CommonMobileActivity.popupWindow != null && CommonMobileActivity.popupWindow.isShowing());
        TextView title = CommonMobileActivity.popupWindow.getContentView().findViewById(R.id.tv_task_title);
        TextView runs = CommonMobileActivity.popupWindow.getContentView().findViewById(R.id.earned_runs);
        assertEquals("Sun salutation", title.getText().toString());
        // Home's total below adds these runs to the steps' runs: 30 + 25 = 55.
        assertEquals("30", runs.getText().toString());
        // Home, opened again, counts them with the 25 runs of the day's steps
        assertEquals("55", ((TextView) openHome(user, 0).findViewById(R.id.tv_total_runs)).getText().toString());
    }

    /**
     * Same path as the first test but opened directly, with the player returning a different
     * result code; the screen shows a toast naming the entry and the user object gains no
     * userCredits property.
     */
    @Test
    public void leavingThePlayerEarlyReportsNothing() throws Exception {
        JsonObject user = signedIn(backend, "meera.iyer@example.com");
        ActivityDetailsActivity details = openFirstYogaActivity(new Intent(RuntimeEnvironment.getApplication(), ActivitiesActivity.class));
        details.findViewById(R.id.btn_task_action).performClick();
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivity(), 1271, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("haven't completed Sun salutation"));
        assertNull(user.get("userCredits"));
    }
}
