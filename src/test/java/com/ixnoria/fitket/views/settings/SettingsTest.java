/*
 * Checks the settings screen in one pass: it shows the signed-in account, opens the privacy page
 * in the app's web view, shares the session token through a chooser and signs out. Sign-out,
 * confirmed in a dialog, must start sign-in in a fresh task, drop the Google account, the session
 * token and the step-count recording subscription, keep the push token and mark a new token as
 * available.
 */
package com.ixnoria.fitket.views.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.PlayServicesStandIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataType;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.BackendTest;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.views.onboarding.SignInActivity;
import com.ixnoria.fitket.views.webview.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends BackendTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void settingsShowsAccountOpensPagesSharesTokenAndSignsOut() throws Exception {
        signInUser("asha.rao@example.com");
        SharedPreferences prefs = appPrefs();
        // A push token is stored before sign-out so the test can show that sign-out keeps it while
        // removing the session token.
        prefs.edit().putString("FCM_ID", "push-token-1").commit();
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(app);
        // Subscribing to step counts first gives sign-out a recording subscription to remove,
        // checked at the end.
        Fitness.getRecordingClient(app, account).subscribe(DataType.TYPE_STEP_COUNT_DELTA);
        Settings settings = Robolectric.buildActivity(Settings.class, new Intent(app, Settings.class)).setup().get();
        assertEquals("Asha", ((TextView) settings.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("asha.rao@example.com", ((TextView) settings.findViewById(R.id.tv_email)).getText().toString());

        settings.findViewById(R.id.rl_privacy_policy).performClick();
        Intent page = shadowOf(settings).getNextStartedActivity();
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, page).setup().get();
        assertEquals("https://wellness.example/app-pages/privacy-policy.html",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        settings.findViewById(R.id.rl_share_token).performClick();
        // The share row starts a chooser; the send intent carrying the token text is the one
        // wrapped inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Session Token : " + prefs.getString("SESSION_TOKEN", null), shared.getStringExtra(Intent.EXTRA_TEXT));

        settings.findViewById(R.id.rl_sign_out).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Sign-out completes after the dialog's positive button asynchronously, so the test waits
        // until the next activity has been recorded.
        idleUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // The two flags together clear the back stack, so sign-in becomes the only screen of a new
        // task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertNull(GoogleSignIn.getLastSignedInAccount(app));
        assertEquals("push-token-1", prefs.getString("FCM_ID", null));
        assertNull(prefs.getString("SESSION_TOKEN", null));
        assertTrue(prefs.getBoolean("IS_NEW_TOKEN_AVAILABLE", false));
        assertTrue(Fitness.getRecordingClient(app, account).listSubscriptions(DataType.TYPE_STEP_COUNT_DELTA).getResult().isEmpty());
        assertTrue(settings.isFinishing());
    }
}
