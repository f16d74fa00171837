/*
 * Two Robolectric tests cover SignInActivity. signIn() taps the button, takes the sign-in intent
 * the screen started and hands back the Play services result for a given address. One test checks
 * that a successful login stores a backend session token, the first name and the Google account
 * and moves on to fitness tracking; the other makes login fail with 403 and checks the server's
 * message is shown in a dialog while the screen stays put.
 */
package com.ixnoria.fitket.views.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.PlayServicesStandIn;
import com.ixnoria.fitket.BackendTest;
import com.ixnoria.fitket.backend.StubBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest extends BackendTest {

    /** Taps sign-in and lets the Play services stand-in answer for the given address. */
    private SignInActivity signIn(String email) throws Exception {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        activity.findViewById(com.ixnoria.fitket.R.id.btn_sign_in).performClick();
        Intent signInIntent = shadowOf(activity).getNextStartedActivity();
        // The result data returned by answerSignIn is delivered as the Play services sign-in
        // result, with RESULT_OK.
        shadowOf(activity).receiveResult(signInIntent, Activity.RESULT_OK, PlayServicesStandIn.answerSignIn(activity, email));
        return activity;
    }

    @Test
    public void signInLogsInAndMovesToFitnessTracking() throws Exception {
        SignInActivity activity = signIn("asha.rao@example.com");
        // The login request is asynchronous, so the test waits until a screen has been started.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(TrackFitnessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences prefs = activity.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE);
        // assertSame checks identity: the stored token must map to the very user record the
        // backend holds for this address.
        assertSame(backend.users.get("asha.rao@example.com"), backend.sessions.get(prefs.getString("SESSION_TOKEN", null)));
        // The first name comes from the sign-in, capitalised, and is stored with the token.
        assertEquals("Asha", prefs.getString("FIRST_NAME", null));
        assertEquals("asha.rao@example.com", GoogleSignIn.getLastSignedInAccount(activity).getEmail());
    }

    @Test
    public void refusedLoginShowsServerMessageAndStays() throws Exception {
        // Every login request now gets a 403 whose message is the text the dialog must show.
        backend.route("POST v2/user/login", r -> StubBackend.fail(403, "This account is blocked"));
        SignInActivity activity = signIn("blocked@example.com");
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("This account is blocked", message.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A refused login starts no screen and leaves SIGN_IN_DONE unset.
        assertFalse(activity.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE).getBoolean("SIGN_IN_DONE", false));
    }
}
