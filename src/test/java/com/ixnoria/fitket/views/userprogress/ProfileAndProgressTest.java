/*
 * Covers the profile, progress and edit-profile screens for users whose daily steps and karma
 * signedIn seeds in the backend. Each test builds its activity, waits until the user's name has
 * been filled in from the backend, then checks totals, charts, streaks and saved edits against
 * numbers worked out from the seeded days. signedIn can be called more than once: the last call's
 * Google account, session and guid are the ones the screens use, while earlier users stay in the
 * backend.
 */
package com.ixnoria.fitket.views.userprogress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.PlayServicesStandIn;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.BackendTest;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.views.editprofile.EditProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileAndProgressTest extends BackendTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A signed-in user (Google account, session, onboarding done); stepsDaysAgo: pairs of steps, days ago (2 karma each). */
    private JsonObject signedIn(String email, String guid, int... stepsDaysAgo) {
        PlayServicesStandIn.answerSignIn(app, email);
        JsonObject user = new JsonObject();
        user.addProperty("strEmailId", email);
        user.addProperty("strFirstName", "Asha");
        user.addProperty("strLastName", "Rao");
        user.addProperty("guid", guid);
        JsonObject days = new JsonObject();
        JsonObject karma = new JsonObject();
        // The varargs are read two at a time, steps then days ago, so an odd count throws at
        // stepsDaysAgo[i + 1]; each listed day also gets 2 karma under the same date key.
        for (int i = 0; i < stepsDaysAgo.length; i += 2) {
            JsonObject day = new JsonObject();
            day.addProperty("intSteps", stepsDaysAgo[i]);
            // Days are keyed by ISO date counted back from today, so 0 means today and 1
            // yesterday.
            String date = LocalDate.now().minusDays(stepsDaysAgo[i + 1]).toString();
            days.add(date, day);
            karma.addProperty(date, 2);
        }
        user.add("fitnessDays", days);
        user.add("karma", karma);
        backend.users.put(email, user);
        // The session token, guid and every onboarding flag let the screens open for this user
        // directly.
        app.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE).edit()
                .putString("SESSION_TOKEN", backend.newSession(user)).putString("ChoresGuid", guid)
                .putBoolean("SIGN_IN_DONE", true).putBoolean("TRACK_FITNESS_DONE", true)
                .putBoolean("PERSONALIZE_DONE", true).putBoolean("GOAL_SET_DONE", true).commit();
        return user;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsStoredStatisticsChartAndSharesScreenshot() throws Exception {
        // The colleague shares the corporate code, so corporate totals include their steps; the
        // second signedIn call makes the other user the signed-in one.
        signedIn("colleague@example.com", "g-2", 3000, 0).addProperty("corporateCode", "ACME");
        signedIn("asha.rao@example.com", "g-1", 5000, 0, 12000, 1, 8000, 10).addProperty("corporateCode", "ACME");
        app.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE).edit()
                .putBoolean("isCorporateUser", true).putString("corporateName", "Acme Labs").commit();

        UserProfileNewActivity profile = Robolectric.buildActivity(UserProfileNewActivity.class,
                new Intent(app, UserProfileNewActivity.class)).setup().get();
        idleUntil(() -> text(profile, R.id.user_name).length() > 0);

        assertEquals("Asha Rao", text(profile, R.id.user_name));
        // Today's count is 5000; overall steps add the three seeded days, 5000 + 12000 + 8000 =
        // 25000, and karma is three days at 2 each, 6.
        assertEquals("5000", text(profile, R.id.total_steps_txt));
        assertEquals("50", text(profile, R.id.total_runs_txt));
        assertEquals("25000", text(profile, R.id.overall_steps_txt));
        assertEquals("25", text(profile, R.id.overall_fitbucks_txt));
        assertEquals("6", text(profile, R.id.overall_karma_txt));
        // The corporate total adds the colleague's 3000 to the user's 25000.
        assertEquals("28000", text(profile, R.id.cor_steps_txt));
        assertEquals("Acme Labs", text(profile, R.id.txt_corp_stat));
        RunsGraphFragment steps = null;
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (f instanceof RunsGraphFragment) {
                steps = (RunsGraphFragment) f;
            }
        }
        // The left axis tops out at the largest daily count, yesterday's 12000, and x value 5 is
        // labelled with yesterday's date in dd MMM form.
        assertEquals(12000f, steps.runChart.getAxisLeft().getAxisMaximum(0f), 0f);
        String yesterday = new SimpleDateFormat("dd MMM").format(java.sql.Date.valueOf(LocalDate.now().minusDays(1)));
        assertEquals(yesterday, steps.runChart.getXAxis().getValueFormatter().getFormattedValue(5f));

        // Storage permissions are granted first so the share path writes its screenshot without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        profile.findViewById(R.id.share_linear).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.whatsapp_linear).performClick();
        // The chosen popup option sends an ACTION_SEND intent aimed at a single package, with the
        // screenshot file as EXTRA_STREAM; the file must exist and be non-empty.
        Intent share = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        File shot = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(shot.length() > 0);
    }

    @Test
    public void progressShowsStreakAndOverallAndWeekTotals() throws Exception {
        signedIn("asha.rao@example.com", "g-1", 5000, 0, 12000, 1, 8000, 10);
        UserProgressActivity progress = Robolectric.buildActivity(UserProgressActivity.class,
                new Intent(app, UserProgressActivity.class)).setup().get();
        idleUntil(() -> text(progress, R.id.tv_profile_name).length() > 0);

        assertEquals("Asha Rao", text(progress, R.id.tv_profile_name));
        // Today and yesterday both have steps, giving a 2-day streak; the day ten days ago is not
        // adjacent to them.
        assertEquals("2 Days", text(progress, R.id.tv_streak));
        List<Fragment> pages = progress.getSupportFragmentManager().getFragments();
        assertEquals("25000", ((TextView) pages.get(0).getView().findViewById(R.id.tv_tot_dist)).getText().toString());
        // The overall page divides 25000 over three recorded days, shown truncated as 8333; the
        // second page's 17000 counts only today and yesterday, leaving out the day ten days ago.
        assertEquals("8333", ((TextView) pages.get(0).getView().findViewById(R.id.tv_daily_avg)).getText().toString());
        assertEquals("17000", ((TextView) pages.get(1).getView().findViewById(R.id.tv_tot_dist)).getText().toString());
    }

    @Test
    public void editProfileRefusesEmptyMandatoryFieldThenSavesMobileAndCameraAvatar() throws Exception {
        // No step pairs are passed, so this user has empty fitness days and karma and no mobile
        // number.
        JsonObject user = signedIn("asha.rao@example.com", "g-1");
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(app, EditProfileActivity.class)).setup().get();
        idleUntil(() -> text(edit, R.id.first_name_edt).length() > 0);
        assertEquals("Mobile Number", text(edit, R.id.txt_mobileno));

        edit.findViewById(R.id.login_btn).performClick();
        // With the mobile field still empty, saving is refused with this toast.
        assertEquals("Please enter valid Mobile Number", ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        edit.findViewById(R.id.avatar_name_img).performClick();
        // Item 0 of the photo source dialog starts the camera capture intent; camera permission
        // was granted just before.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(edit).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // The camera result carries a 40 by 40 bitmap under the "data" extra, which becomes the
        // avatar.
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        ((EditText) edit.findViewById(R.id.mobile_number_edt)).setText("9876543210");
        edit.findViewById(R.id.login_btn).performClick();
        // Once the mobile number is filled, saving succeeds, and its completion is marked by the
        // profile screen being started.
        idleUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);

        assertEquals(UserProfileNewActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        assertEquals("9876543210", user.get("strMobile").getAsString());
        String picture = user.get("strProfilePicLink").getAsString();
        // The stored picture is text with a prefix ending in a comma followed by Base64; the
        // decoded bytes start with FF D8, the JPEG start-of-image marker, so the photo was saved
        // as JPEG.
        byte[] jpeg = Base64.decode(picture.substring(picture.indexOf(',') + 1), Base64.DEFAULT);
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }
}
