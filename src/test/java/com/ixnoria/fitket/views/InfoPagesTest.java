/*
 * Checks the info pages and the invite popup for a signed-in user. The first test fetches
 * corporate settings from the StubBackend through CricFitService, caches their profileMenu under
 * profileMenuJson, then builds the About, Terms and About Corporate pages and checks each one's
 * title and the URL its WebView loads. The second clicks the invite button, picks an option in the
 * popup that opens, and checks the intent that choice starts, once for SMS and once for a chat
 * app.
 */
package com.ixnoria.fitket.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.PlayServicesStandIn;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.BackendTest;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.views.aboutCorporate.AboutCorporateActivity;
import com.ixnoria.fitket.views.aboutfitket.AboutFitketActivity;
import com.ixnoria.fitket.views.invite.InviteFriendActivity;
import com.ixnoria.fitket.views.termofuse.TermsOfUseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest extends BackendTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts the page with its title in the "header" extra; setup runs the activity through
     * create, start and resume, so the WebView has already been told what to load.
     */
    private <T extends Activity> T page(Class<T> type, String header) {
        return Robolectric.buildActivity(type, new Intent(app, type).putExtra("header", header)).setup().get();
    }

    private static String loaded(Activity page) {
        // The shadow WebView records the last URL passed to it; it is null if nothing was loaded.
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void infoPagesShowLinksOfTheCachedProfileMenu() throws Exception {
        signInUser("asha.rao@example.com");
        SharedPreferences prefs = appPrefs();
        // Uses the session token that signInUser stored, so the backend knows which user's
        // corporate settings to return.
        JsonObject settings = CricFitService.getInstance().corporateSettings(prefs.getString("SESSION_TOKEN", null))
                .execute().body().getAsJsonObject().getAsJsonObject("response");
        // cached as the corporate login caches it
        prefs.edit().putString("profileMenuJson", settings.get("profileMenu").toString()).commit();

        AboutFitketActivity about = page(AboutFitketActivity.class, "About Fitket");
        assertEquals("About Fitket", ((TextView) about.findViewById(R.id.title_txt)).getText().toString());
        assertEquals("https://wellness.example/app-pages/about-us.html", loaded(about));
        assertEquals("https://wellness.example/app-pages/termsandconditions.html", loaded(page(TermsOfUseActivity.class, "Terms")));
        AboutCorporateActivity corporate = page(AboutCorporateActivity.class, "About Corporate");
        // The page URLs come from the cached profile menu, so changing profileMenuJson changes
        // what these pages load.
        assertEquals("https://wellness.example/app-pages/corporates.html", loaded(corporate));
        // The About Corporate page keeps its corporate section hidden in this case.
        assertEquals(View.GONE, corporate.findViewById(R.id.corporate_linear).getVisibility());
    }

    @Test
    public void invitePopupSendsInstallMessageBySmsOrChatApp() throws Exception {
        signInUser("asha.rao@example.com");
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class,
                new Intent(app, InviteFriendActivity.class)).setup().get();
        // Each click on the invite button opens a new popup, and getLatestPopupWindow returns the
        // newest, so the popup is opened again before the second choice.
        invite.findViewById(R.id.btn_invite).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.message_linear).performClick();
        Intent sms = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        // The SMS choice opens ACTION_VIEW with the mms-sms type, and the store link goes in the
        // sms_body extra.
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertTrue(sms.getStringExtra("sms_body").contains("https://play.google.com/store/apps/details?id=com.ixnoria.fitket"));

        invite.findViewById(R.id.btn_invite).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.whatsapp_linear).performClick();
        Intent chat = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, chat.getAction());
        // The chat choice sends ACTION_SEND to the chat app's package, with the invite text in
        // EXTRA_TEXT.
        assertEquals("com.whatsapp", chat.getPackage());
        assertTrue(chat.getStringExtra(Intent.EXTRA_TEXT).contains("Download Fitket"));
    }
}
