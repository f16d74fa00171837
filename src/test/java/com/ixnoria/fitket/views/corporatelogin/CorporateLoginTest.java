/*
 * Drives the corporate sign-up flow end to end under Robolectric against the test backend. The
 * corporate list is searched and one entry picked, its login screen refuses a wrong password and
 * accepts the right one, the profile screen sends the user's details, and the about screen then
 * describes the joined corporate. Each screen is built from the Intent the previous one started,
 * so the extras it carries are checked along the way. The backend's user object and the app's
 * preferences are read to confirm what each step stored.
 */
package com.ixnoria.fitket.views.corporatelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.PlayServicesStandIn;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.BackendTest;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.views.aboutCorporate.AboutCorporateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CorporateLoginTest extends BackendTest {

    /**
     * Application context of the Robolectric run, used to build intents and to read the
     * preferences the app writes.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Types the login id into the first field and the password into the second, then taps the
     * button; the outcome arrives later, so callers wait with idleUntil before checking it.
     */
    private static void login(CorporateLoginActivity login, String id, String password) {
        ((EditText) login.findViewById(R.id.corporate_id_edit)).setText(id);
        ((EditText) login.findViewById(R.id.siu_email_id_edit)).setText(password);
        login.findViewById(R.id.get_otp_btn).performClick();
    }

    @Test
    public void searchPickLoginRefusedThenJoinedAndProfileSent() throws Exception {
        JsonObject user = signInUser("asha.rao@example.com");
        appPrefs().edit().putString("FIRST_NAME", "Asha").commit();
        // A second corporate, cloned from the first so it has every field the list reads, gives
        // the search something to filter out; deepCopy keeps the renaming off the original entry.
        JsonObject other = backend.corporates.get(0).getAsJsonObject().deepCopy();
        other.addProperty("businessName", "Bay Hospital");
        other.addProperty("code", "BAY");
        backend.corporates.add(other);

        CorporateListActivity list = Robolectric.buildActivity(CorporateListActivity.class,
                new Intent(app, CorporateListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rec_corporatelist);
        idleUntil(() -> rows.getAdapter() != null);
        // Both corporates are listed before searching; the query "acme" then filters the adapter
        // down to one row, which the businessName check below shows is the first corporate.
        assertEquals(2, rows.getAdapter().getItemCount());
        ((SearchView) list.findViewById(R.id.search)).setQuery("acme", false);
        idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        // Tapping the row selects it; Continue then starts the login screen with the chosen
        // corporate in its extras.
        rows.getChildAt(0).findViewById(R.id.ll_corporateitem).performClick();
        list.findViewById(R.id.btn_continue).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("Acme Labs", next.getStringExtra("businessName"));

        CorporateLoginActivity login = Robolectric.buildActivity(CorporateLoginActivity.class, next).setup().get();
        login(login, "EMP001", "wrong");
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid login id or password", ShadowToast.getTextOfLatestToast());
        // A refused login must leave the backend user without a corporate code.
        assertFalse(user.has("corporateCode"));
        login(login, "EMP001", "welcome1");
        // peek leaves the started intent queued, so getNextStartedActivity can take it on the next
        // line.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        next = shadowOf(login).getNextStartedActivity();
        assertEquals("corporates/acme_banner", next.getStringExtra("corporateImg"));
        // A successful login marks the user as corporate in this shared preferences file, whose
        // name must match the one the app writes.
        SharedPreferences prefs = app.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("isCorporateUser", false));
        assertEquals("Acme Labs", prefs.getString("corporateName", null));

        CorporateProfileActivity profile = Robolectric.buildActivity(CorporateProfileActivity.class, next).setup().get();
        // The first name is filled from the FIRST_NAME preference set at the start.
        assertEquals("Asha", ((TextView) profile.findViewById(R.id.first_name_edt)).getText().toString());
        ((EditText) profile.findViewById(R.id.mobile_number_edt)).setText("9876543210");
        ((Spinner) profile.findViewById(R.id.spinner)).setSelection(1);
        profile.findViewById(R.id.female_txt).performClick();
        // Runs the queued main-looper work so the spinner selection and the gender tap are applied
        // before the submit reads them.
        shadowOf(Looper.getMainLooper()).idle();
        profile.findViewById(R.id.login_btn).performClick();
        // The popup appears once the profile request is done, so the backend user then holds what
        // was sent.
        idleUntil(() -> shadowOf(app).getLatestPopupWindow() != null);
        JsonObject sent = user.getAsJsonObject("corporateProfile");
        // Spinner position 1 is sent as "Employee".
        assertEquals("Employee", sent.get("strUserType").getAsString());
        assertEquals("Female", sent.get("strGender").getAsString());
        // Closing the popup finishes the profile screen.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_close).performClick();
        assertTrue(profile.isFinishing());

        // Opened with no extras, so it has to find the joined corporate from what the earlier
        // steps stored.
        AboutCorporateActivity about = Robolectric.buildActivity(AboutCorporateActivity.class,
                new Intent(app, AboutCorporateActivity.class)).setup().get();
        assertEquals("Acme Labs runs its wellness programme on the app.",
                ((TextView) about.findViewById(R.id.corporate_desc)).getText().toString());
        assertEquals(View.GONE, about.findViewById(R.id.web_view).getVisibility());
    }
}
