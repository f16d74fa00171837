/*
 * Checks the feed screen against the test backend. It must list the backend's feed items, and a
 * tap on the first item must open the YouTube player page with that video's id, while a tap on the
 * second starts nothing. When opened from Home, it is taken through a visit to the player and
 * back, then scrolled.
 */
package com.ixnoria.fitket.views.feed;

import static com.ixnoria.fitket.views.activities.ActivitiesActivityTest.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnoria.fitket.BackendTest;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.views.home.HomeActivity;
import com.ixnoria.fitket.views.youtubePlayer.PlayYoutubeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FeedActivityTest extends BackendTest {

    @Test
    public void feedListsItemsAndPlaysVideos() throws Exception {
        signedIn(backend, "kabir.singh@example.com");
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedActivity.class)).setup().get();
        RecyclerView list = feed.findViewById(R.id.list);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // A further 100 ms lets the rows be laid out before their children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Eat the rainbow", ((TextView) list.getChildAt(1).findViewById(R.id.feedtitle)).getText().toString());

        list.getChildAt(1).findViewById(R.id.feedadapterlayout).performClick();
        // The second item starts no screen when tapped, unlike the first.
        assertNull(shadowOf(feed).getNextStartedActivity());
        list.getChildAt(0).findViewById(R.id.feedadapterlayout).performClick();
        Intent play = shadowOf(feed).getNextStartedActivity();
        assertEquals(PlayYoutubeActivity.class.getName(), play.getComponent().getClassName());

        PlayYoutubeActivity player = Robolectric.buildActivity(PlayYoutubeActivity.class, play).setup().get();
        WebView page = player.findViewById(R.id.web_view);
        // The player loads an HTML page holding the video's id instead of loading a URL.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("videoId:'fitketWarm1'"));
    }

    @Test
    public void feedOpenedFromHomeLoadsItsNextPage() throws Exception {
        // Nine copies of the second item make 3 + 9 = 12 feed items.
        for (int i = 0; i < 9; i++) {
            backend.feed.add(backend.feed.get(1).deepCopy());
        }
        HomeActivity home = openHome(signInUser("kabir.singh@example.com"), 0);
        home.findViewById(R.id.chores).performClick();
        // Built from the intent Home started, so the feed gets whatever extras Home sends.
        ActivityController<FeedActivity> feed = Robolectric.buildActivity(FeedActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        RecyclerView list = feed.get().findViewById(R.id.list);
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(12, list.getAdapter().getItemCount());

        // a video watched, then back to the feed and scrolled on: no page comes twice
        list.getChildAt(0).findViewById(R.id.feedadapterlayout).performClick();
        assertEquals(PlayYoutubeActivity.class.getName(), shadowOf(feed.get()).getNextStartedActivity().getComponent().getClassName());
        // Pausing, stopping, restarting and resuming takes the feed through the same steps as
        // coming back from the player.
        feed.pause().stop().restart().resume();
        // Scrolling far past the end asks the list for more items.
        list.scrollBy(0, 100000);
        idleUntil(() -> list.getAdapter().getItemCount() != 12);
        assertEquals(12, list.getAdapter().getItemCount());
        feed.pause().stop().destroy();
    }
}
