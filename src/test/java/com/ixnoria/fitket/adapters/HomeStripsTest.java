/*
 * Checks two strips on Home that are filled from data the StubBackend serves: the match card and
 * the webinar banner. Each test opens Home for a signed-in user with zero steps, finds the strip's
 * RecyclerView, clicks inside its first row through the row helper from LeaguesAndMarathonsTest,
 * and builds the activity that click started to check what it shows or loads. The match card's
 * target depends on a status the app writes to preferences under "rounazstatus", so that test
 * waits on the stored value before each click.
 */
package com.ixnoria.fitket.adapters;

import static com.ixnoria.fitket.views.home.LeaguesAndMarathonsTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnoria.fitket.BackendTest;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.views.home.HomeActivity;
import com.ixnoria.fitket.views.iplscorecard.IPLScoreCardActivity;
import com.ixnoria.fitket.views.livescore.LiveScoreActivity;
import com.ixnoria.fitket.views.webinarweb.WebminarWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeStripsTest extends BackendTest {

    /**
     * Returns an empty string until the app has stored a status, which lets idleUntil poll for a
     * specific value.
     */
    private static String status(Context context) {
        return context.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE).getString("rounazstatus", "");
    }

    @Test
    public void matchCardOpensLiveScoreUntilTheMatchStartsThenTheScoreCard() throws Exception {
        HomeActivity home = openHome(signInUser("asha.rao@example.com"), 0);
        RecyclerView matches = home.findViewById(R.id.multiple_match_recycler);
        assertEquals(1, matches.getAdapter().getItemCount());
        assertEquals("Live cricket", ((TextView) home.findViewById(R.id.tv_ipl_title)).getText().toString());
        // Clicking before the status arrives would exercise the card with no status instead of the
        // not-started branch that opens LiveScoreActivity.
        idleUntil(() -> status(home).equals("notstarted"));
        row(matches, 0).findViewById(R.id.ipl_linear).performClick();
        Intent live = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveScoreActivity.class.getName(), live.getComponent().getClassName());
        LiveScoreActivity liveScore = Robolectric.buildActivity(LiveScoreActivity.class, live).setup().get();
        assertEquals(2, ((GridView) liveScore.findViewById(R.id.livelist)).getAdapter().getCount());

        // Editing the served realtime database changes what the app reads next; the test relies on
        // rebinding the row to make the app fetch the status again, and idleUntil waits until
        // "started" reaches preferences.
        backend.realtimeDatabase.getAsJsonObject("roanuz-cricket").getAsJsonObject("recent-matches").getAsJsonObject("ind-aus-1").addProperty("status", "started");
        matches.getAdapter().notifyDataSetChanged();
        idleUntil(() -> status(home).equals("started"));
        // The row is looked up again after the rebind, since the view from before may have been
        // rebound or replaced.
        View card = row(matches, 0);
        // Once started, the card shows team one's score in the form "runs* /wickets", here zero
        // for both.
        assertEquals("0* /0", ((TextView) card.findViewById(R.id.txt_team_onescore)).getText().toString());
        card.findViewById(R.id.ipl_linear).performClick();
        IPLScoreCardActivity scoreCard = Robolectric.buildActivity(IPLScoreCardActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // In the started state the click opens IPLScoreCardActivity, whose WebView loads a page
        // for the match key ind-aus-1.
        assertEquals("https://scores.example/ind-aus-1", shadowOf((WebView) scoreCard.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void webinarBannerOpensTheWebinarPage() throws Exception {
        HomeActivity home = openHome(signInUser("asha.rao@example.com"), 0);
        RecyclerView webinars = home.findViewById(R.id.multiple_webinar_recycler);
        assertEquals(1, webinars.getAdapter().getItemCount());
        // The click goes to the logo image inside the row, which carries the listener.
        row(webinars, 0).findViewById(R.id.webinar_logo_img).performClick();
        WebminarWebActivity page = Robolectric.buildActivity(WebminarWebActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Sleep better", ((TextView) page.findViewById(R.id.title_txt)).getText().toString());
        assertEquals("https://webinars.example/sleep-better", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
