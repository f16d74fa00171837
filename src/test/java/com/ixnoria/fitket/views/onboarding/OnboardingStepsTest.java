/*
 * Robolectric tests walk the onboarding screens after Google sign-in: fitness tracking,
 * personalisation, goal setting and the two info pages. signedIn() seeds a backend user, a session
 * token and the steps already done in the CRICFIT_PREFERENCES file, whose flags the tests later
 * read to see which step each screen marks done. start() builds a screen with an explicit intent
 * and next() names the activity it started, so each test checks where the flow goes. Sign-in, Fit
 * consent and step recording go through PlayServicesStandIn, GoogleSignIn and the Fitness
 * recording client, whose state is checked after each step.
 */
package com.ixnoria.fitket.views.onboarding;

import static android.Manifest.permission.ACTIVITY_RECOGNITION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.PlayServicesStandIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.BackendTest;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.views.home.HomeActivity;
import com.ixnoria.fitket.views.webview.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OnboardingStepsTest extends BackendTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preference file the screens write, so the tests can check the step flags and the
     * session token directly.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE);

    /** A user signed in with Google and at the app (as SignInActivity leaves it), with the given steps done. */
    private void signedIn(String email, String... stepsDone) {
        PlayServicesStandIn.answerSignIn(app, email);
        // The record holds only the email, so display name, height and weight appear only once
        // personalisation writes them.
        JsonObject user = new JsonObject();
        user.addProperty("strEmailId", email);
        backend.users.put(email, user);
        // SIGN_IN_DONE is always set; other step flags are added as given, and commit stores them
        // before any screen is built.
        SharedPreferences.Editor editor = prefs.edit().putString("SESSION_TOKEN", backend.newSession(user)).putBoolean("SIGN_IN_DONE", true);
        for (String step : stepsDone) {
            editor.putBoolean(step, true);
        }
        editor.commit();
    }

    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    private static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call reads the next
        // started screen.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void trackFitnessLinksFitSubscribesStepsAndOpensPersonalize() {
        signedIn("ravi.kumar@example.com");
        TrackFitnessActivity activity = start(TrackFitnessActivity.class);
        activity.findViewById(R.id.btn_connect_fit).performClick();
        // the phone asks for activity recognition and the user allows it
        assertEquals(ACTIVITY_RECOGNITION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(ACTIVITY_RECOGNITION);
        // The permission result is delivered by hand, with request code 1, after granting it in
        // the shadow application.
        activity.onRequestPermissionsResult(1, new String[]{ACTIVITY_RECOGNITION}, new int[]{PackageManager.PERMISSION_GRANTED});
        // then Play services asks for the Fit consent and the user agrees
        FitnessOptions asked = FitnessOptions.builder()
                .addDataType(DataType.TYPE_HEIGHT, FitnessOptions.ACCESS_READ).addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_HEIGHT, FitnessOptions.ACCESS_WRITE).addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ).addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ).build();
        Intent consent = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(consent, PlayServicesStandIn.grantPermissions(activity, asked), null);
        // Runs the main-looper work that the consent result queued before the outcome is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(PersonalizeActivity.class.getName(), next(activity));
        assertTrue(prefs.getBoolean("TRACK_FITNESS_DONE", false));
        assertTrue(GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(activity), asked));
        // Exactly one step-count subscription exists once consent is given.
        assertEquals(1, Fitness.getRecordingClient(activity, GoogleSignIn.getLastSignedInAccount(activity))
                .listSubscriptions(DataType.TYPE_STEP_COUNT_DELTA).getResult().size());
    }

    @Test
    public void deniedConsentStaysAndDeniedPermissionAsksForSettings() {
        signedIn("meera.iyer@example.com");
        // With the permission already granted, the tap goes straight to the Fit consent request.
        shadowOf(app).grantPermissions(ACTIVITY_RECOGNITION);
        TrackFitnessActivity activity = start(TrackFitnessActivity.class);
        activity.findViewById(R.id.btn_connect_fit).performClick();
        // A cancelled consent starts no screen and leaves TRACK_FITNESS_DONE unset.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(prefs.getBoolean("TRACK_FITNESS_DONE", false));

        // refused without "ask again": the settings dialog; Exit leaves the screen
        shadowOf(app).denyPermissions(ACTIVITY_RECOGNITION);
        activity.findViewById(R.id.btn_connect_fit).performClick();
        // A denied result shows the settings dialog; its negative button, Exit, finishes the
        // screen without marking the step done.
        activity.onRequestPermissionsResult(1, new String[]{ACTIVITY_RECOGNITION}, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("You have forcefully Denied"));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertFalse(prefs.getBoolean("TRACK_FITNESS_DONE", false));
    }

    private PersonalizeActivity personalize(String email, String height, String weight) {
        // Personalisation runs with tracking already done; the caller waits for, or checks, the
        // outcome of the tap.
        signedIn(email, "TRACK_FITNESS_DONE");
        PersonalizeActivity activity = start(PersonalizeActivity.class);
        ((EditText) activity.findViewById(R.id.et_height)).setText(height);
        ((EditText) activity.findViewById(R.id.et_weight)).setText(weight);
        activity.findViewById(R.id.btn_next_step).performClick();
        return activity;
    }

    @Test
    public void personaliseStoresProfileAndOpensGoal() throws Exception {
        PersonalizeActivity activity = personalize("ravi.kumar@example.com", "175", "70");
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(GoalSetActivity.class.getName(), next(activity));
        assertTrue(prefs.getBoolean("PERSONALIZE_DONE", false));
        JsonObject user = backend.users.get("ravi.kumar@example.com");
        // The display name is filled in although the form was given only height and weight.
        assertEquals("Ravi", user.get("strDisplayName").getAsString());
        // Height is stored as a number while weight stays a string.
        assertEquals(175, user.get("intHeight").getAsInt());
        assertEquals("70", user.get("strWeight").getAsString());
    }

    @Test
    public void personaliseRefusesMissingWeightAndSignsOutOnExpiredSession() throws Exception {
        PersonalizeActivity activity = personalize("sunil.das@example.com", "180", "");
        shadowOf(Looper.getMainLooper()).idle();
        // An empty weight is refused on the form and no record is sent, so the user still has no
        // strWeight.
        assertEquals("Please enter valid weight", ((TextInputLayout) activity.findViewById(R.id.til_weight)).getError().toString());
        assertFalse(backend.users.get("sunil.das@example.com").has("strWeight"));

        // the server has ended the session (code 2000); steps are being recorded for the account
        backend.sessions.clear();
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        // A step subscription is added so the test can check that signing out also removes it.
        Fitness.getRecordingClient(activity, account).subscribe(DataType.TYPE_STEP_COUNT_DELTA);
        ((EditText) activity.findViewById(R.id.et_weight)).setText("72");
        activity.findViewById(R.id.btn_next_step).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent signIn = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        // NEW_TASK together with CLEAR_TASK empties the back stack before sign-in opens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, signIn.getFlags());
        assertNull(GoogleSignIn.getLastSignedInAccount(activity));
        assertTrue(Fitness.getRecordingClient(activity, account).listSubscriptions(DataType.TYPE_STEP_COUNT_DELTA).getResult().isEmpty());
        assertNull(prefs.getString("SESSION_TOKEN", null));
        // After the forced sign-out the Google account, step subscription and session token are
        // gone, and the personalisation step stays undone.
        assertFalse(prefs.getBoolean("PERSONALIZE_DONE", false));
    }

    @Test
    public void goalCountsUpThenSetsGoalAndOpensHome() {
        signedIn("ravi.kumar@example.com", "TRACK_FITNESS_DONE", "PERSONALIZE_DONE");
        GoalSetActivity activity = start(GoalSetActivity.class);
        // The set-goal button is hidden while the goal counts up.
        assertFalse(activity.findViewById(R.id.btn_set_goal).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After five seconds of looper time the hundreds, tens and ones views read 1, 0 and 0,
        // joined as "100".
        String runs = ((TextView) activity.findViewById(R.id.tv_runs_hundreds)).getText() + "" + ((TextView) activity.findViewById(R.id.tv_runs_tens)).getText()
                + ((TextView) activity.findViewById(R.id.tv_runs_ones)).getText();
        assertEquals("100", runs);
        assertTrue(activity.findViewById(R.id.btn_set_goal).isShown());

        activity.findViewById(R.id.btn_set_goal).performClick();
        // Tapping the button opens Home and marks goal setting done.
        assertEquals(HomeActivity.class.getName(), next(activity));
        assertTrue(prefs.getBoolean("GOAL_SET_DONE", false));
    }

    @Test
    public void tourPagesLinkToGiveIndiaAndEndAtHome() {
        signedIn("ravi.kumar@example.com", "TRACK_FITNESS_DONE", "PERSONALIZE_DONE", "GOAL_SET_DONE");
        InfoActivity1 info1 = start(InfoActivity1.class);
        info1.findViewById(R.id.btn_next).performClick();
        InfoActivity2 info2 = Robolectric.buildActivity(InfoActivity2.class, shadowOf(info1).getNextStartedActivity()).setup().get();

        TextView desc = info2.findViewById(R.id.tv_desc);
        ((Spanned) desc.getText()).getSpans(0, desc.length(), ClickableSpan.class)[0].onClick(desc);
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, shadowOf(info2).getNextStartedActivity()).setup().get();
        assertEquals("https://www.giveindia.org/", shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        info2.findViewById(R.id.btn_get_started).performClick();
        assertEquals(HomeActivity.class.getName(), next(info2));
        // Finishing the tour marks both info pages done.
        assertTrue(prefs.getBoolean("INFO1_DONE", false));
        assertTrue(prefs.getBoolean("INFO2_DONE", false));
    }
}
