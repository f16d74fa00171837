/*
 * One Robolectric test follows a match-event push through SplashActivity into
 * NotificationActivity. The push extras go to the splash screen and the test waits for
 * Config.configResponse to fill; the notification screen is then built with a bare intent, so the
 * event it shows does not come from its own intent. The test checks the formatted scores, the
 * looping muted video, that the screen keeps working after stop and restart and after recreation,
 * and that only the celebrate button closes it.
 */
package com.ixnoria.fitket.views.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ixnoria.fitket.BackendTest;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.utils.Config;
import com.ixnoria.fitket.views.init.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest extends BackendTest {

    private static String text(NotificationActivity card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void launchWithMatchEventShowsTheCardUntilItsButtonIsTapped() throws Exception {
        // Cleared so the wait below ends on the config this splash launch loads, not one left by
        // an earlier test.
        Config.configResponse = null;
        Intent push = new Intent(Intent.ACTION_MAIN).putExtra("event", "six").putExtra("event_msg", "What a hit!")
                .putExtra("b_team", "CSK").putExtra("f_team", "MI").putExtra("b_team_score", "142/3 in 16.2")
                .putExtra("f_team_score", "171/6 in 20").putExtra("video_url", "file:///android_asset/six.mp4");
        Robolectric.buildActivity(SplashActivity.class, push).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> Config.configResponse != null);

        ActivityController<NotificationActivity> shown = Robolectric.buildActivity(NotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class)).setup();
        NotificationActivity card = shown.get();
        // The event "six" is shown as "6".
        assertEquals("6", text(card, R.id.tv_match_event));
        // "142/3 in 16.2" is split into a score marked with '*' and the overs on their own, while
        // "171/6 in 20" is shown without the '*'.
        assertEquals("142/3*", text(card, R.id.tv_b_team_score));
        assertEquals("16.2", text(card, R.id.tv_b_team_overs));
        assertEquals("171/6", text(card, R.id.tv_f_team_score));
        assertEquals("MI", text(card, R.id.tv_f_team));
        Player video = ((PlayerView) card.findViewById(R.id.video_view)).getPlayer();
        // The video repeats one item and starts with volume 0.
        assertEquals(Player.REPEAT_MODE_ONE, video.getRepeatMode());
        assertEquals(0f, ((SimpleExoPlayer) video).getVolume(), 0f);

        // back from another app: the video plays again and its controls work
        shown.pause().stop().restart().resume();
        card.findViewById(R.id.btn_mute).performClick();
        assertEquals(1f, ((SimpleExoPlayer) ((PlayerView) card.findViewById(R.id.video_view)).getPlayer()).getVolume(), 0f);
        // the phone turned: the card is built again with the same event
        card = shown.recreate().get();
        assertEquals("142/3*", text(card, R.id.tv_b_team_score));

        // Back is ignored; the celebrate button is the way out.
        card.onBackPressed();
        assertFalse(card.isFinishing());
        card.findViewById(R.id.btn_celebrate).performClick();
        assertTrue(card.isFinishing());
    }
}
