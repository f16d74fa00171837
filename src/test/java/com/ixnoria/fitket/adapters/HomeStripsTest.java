package com.ixnoria.fitket.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnoria.fitket.BackendTest;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.views.iplscorecard.IPLScoreCardActivity;
import com.ixnoria.fitket.views.livescore.LiveScoreActivity;
import com.ixnoria.fitket.views.webinarweb.WebminarWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeStripsTest extends BackendTest {

    /** A strip of rows on a screen, as Home shows them. */
    public static RecyclerView strip(AppCompatActivity home, RecyclerView.Adapter<?> adapter) {
        RecyclerView strip = new RecyclerView(home);
        strip.setLayoutManager(new LinearLayoutManager(home));
        strip.setAdapter(adapter);
        home.setContentView(strip);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return strip;
    }

    private static ArrayList<HashMap<String, String>> row(Map<String, String> values) {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        rows.add(new HashMap<>(values));
        return rows;
    }

    private static String status(Context context) {
        return context.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE).getString("rounazstatus", "");
    }

    @Test
    public void matchCardOpensLiveScoreUntilTheMatchStartsThenTheScoreCard() throws Exception {
        JsonObject match = new JsonObject();
        match.addProperty("status", "notstarted");
        backend.realtimeDatabase.add("roanuz-cricket", JsonParser.parseString("{'recent-matches':{}}"));
        backend.realtimeDatabase.getAsJsonObject("roanuz-cricket").getAsJsonObject("recent-matches").add("ind-aus-1", match);
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView matches = strip(home, new MultiMatchAdapter(home, row(Map.of("matchId", "ind-aus-1", "teamAname", "IND",
                "teamBname", "AUS", "matchDate", "2021-03-12", "scoreCardUrl", "https://scores.example/ind-aus-1"))));
        idleUntil(() -> status(home).equals("notstarted"));

        matches.getChildAt(0).findViewById(R.id.ipl_linear).performClick();
        Intent live = shadowOf(home).getNextStartedActivity();
        assertEquals(LiveScoreActivity.class.getName(), live.getComponent().getClassName());
        LiveScoreActivity liveScore = Robolectric.buildActivity(LiveScoreActivity.class, live).setup().get();
        assertEquals(2, ((GridView) liveScore.findViewById(R.id.livelist)).getAdapter().getCount());

        match.addProperty("status", "started");
        matches.getAdapter().notifyDataSetChanged();
        idleUntil(() -> status(home).equals("started"));
        matches.getChildAt(0).findViewById(R.id.ipl_linear).performClick();
        IPLScoreCardActivity scoreCard = Robolectric.buildActivity(IPLScoreCardActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("https://scores.example/ind-aus-1", shadowOf((WebView) scoreCard.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void webinarBannerOpensTheWebinarPage() {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView webinars = strip(home, new MultiWebinarAdapter(home, row(Map.of("bannerImage", "webinars/sleep",
                "url", "https://webinars.example/sleep-better", "subtitle", "Sleep better"))));
        webinars.getChildAt(0).findViewById(R.id.webinar_logo_img).performClick();
        WebminarWebActivity page = Robolectric.buildActivity(WebminarWebActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Sleep better", ((TextView) page.findViewById(R.id.title_txt)).getText().toString());
        assertEquals("https://webinars.example/sleep-better", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
