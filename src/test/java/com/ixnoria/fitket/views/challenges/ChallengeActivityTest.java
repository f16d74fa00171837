/*
 * Robolectric tests of the challenge screen reached from Home's challenges strip, following each
 * kind of challenge to its result: a video watched to the end, a selfie offered for sharing, a
 * camera permission request, and a recorded video that is shared. ravi() and open() reuse signedIn
 * from the activities tests and the strip's row helper, and the StandInCamera shadow is set for
 * the whole class so the capture screens' camera views run. Each test builds a screen, builds the
 * next one from the intent the previous one started, and feeds results back with receiveResult.
 * The checks read popups, started intents and the completed-challenges list on the user object.
 */
package com.ixnoria.fitket.views.challenges;

import static com.ixnoria.fitket.views.activities.ActivitiesActivityTest.signedIn;
import static com.ixnoria.fitket.views.home.LeaguesAndMarathonsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnoria.fitket.BackendTest;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.views.capture.PhotoCaptureActivity;
import com.ixnoria.fitket.views.capture.VideoCaptureActivity;
import com.ixnoria.fitket.views.home.HomeActivity;
import com.ixnoria.fitket.views.videoaudiomerge.PlayActivity;
import com.ixnoria.fitket.views.videoaudiomerge.VideoAudioMergeActivity;
import com.ixnoria.fitket.views.videoplayer.FullScreenPlayer;
import com.otaliastudios.cameraview.StandInCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInCamera.class)
public class ChallengeActivityTest extends BackendTest {

    /** A signed-in user with the name the sign-in stores. */
    private JsonObject ravi() {
        // Goes through signedIn, so the popup and config caches are reset and the session is new;
        // the display name is then added to the same user object.
        JsonObject user = signedIn(backend, "ravi.menon@example.com");
        user.addProperty("strDisplayName", "Ravi Menon");
        return user;
    }

    /** Taps challenge {@code position} on Home's challenges strip, with the user's camera permissions given. */
    private ChallengeActivity open(JsonObject user, int position) throws Exception {
        HomeActivity home = openHome(user, 0);
        // Granting these before the tap keeps the screen from asking for them; the permission test
        // below leaves this out and sees the request instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET,
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // position is the row index in Home's recyclerview; the challenge screen is built from the
        // intent this tap started.
        row(home.findViewById(R.id.recyclerview), position).findViewById(R.id.adapter_click).performClick();
        return Robolectric.buildActivity(ChallengeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void watchingToTheEndCompletesTheChallenge() throws Exception {
        // Adds a video challenge whose intRewardVal is 25; the test opens row 3, where this
        // challenge is expected, and the 25 reappears in the popup and in Home's total.
        backend.challenges.add(JsonParser.parseString("{'strChallengeId':'ch-stretch','strChallengeTitle':'Stretch daily',"
                + "'intChallengeType':2,'intChallegeTaskType':3,'intDisplayContentType':2,'strDisplayContentSource':'Cloudinary',"
                + "'strDisplayContentVideo':'challenges/stretch','intRewardType':1,'intRewardVal':25,'strActionTitle':'Watch',"
                + "'intChallengeShareCount':0,'isLocked':0}"));
        JsonObject user = ravi();
        ChallengeActivity screen = open(user, 3);
        screen.findViewById(R.id.btn_play).performClick();
        Intent watch = shadowOf(screen).getNextStartedActivity();
        FullScreenPlayer player = Robolectric.buildActivity(FullScreenPlayer.class, watch).setup().get();
        // Calls the player's playback callback directly with STATE_ENDED, as if the video had
        // reached its end; the result code the player then sets is what goes back to the challenge
        // screen.
        player.onPlaybackStateChanged(Player.STATE_ENDED);
        shadowOf(screen).receiveResult(watch, shadowOf(player).getResultCode(), null);

        idleUntil(() -> CommonMobileActivity.popupWindow != null && CommonMobileActivity.popupWindow.isShowing());
        assertEquals("Stretch daily", ((TextView) CommonMobileActivity.popupWindow.getContentView().findViewById(R.id.tv_task_title)).getText().toString());
        assertEquals("25", ((TextView) CommonMobileActivity.popupWindow.getContentView().findViewById(R.id.earned_runs)).getText().toString());
        assertEquals("ch-stretch", user.getAsJsonArray("completedChallenges").get(0).getAsString());
        // With only this challenge credited, Home's total equals its 25-run reward.
        assertEquals("25", ((TextView) openHome(user, 0).findViewById(R.id.tv_total_runs)).getText().toString());
    }

    @Test
    public void selfieIsShownForSharing() throws Exception {
        // Row 1 is a photo challenge: its task button starts the photo capture screen.
        ChallengeActivity screen = open(ravi(), 1);
        screen.findViewById(R.id.btn_task_action).performClick();
        Intent capture = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoCaptureActivity.class.getName(), capture.getComponent().getClassName());
        PhotoCaptureActivity camera = Robolectric.buildActivity(PhotoCaptureActivity.class, capture).setup().get();
        camera.findViewById(R.id.btn_capture).performClick();
        // The capture button ends the camera screen with result code 123 and a result intent, both
        // passed back unchanged.
        assertEquals(123, shadowOf(camera).getResultCode());
        shadowOf(screen).receiveResult(capture, 123, shadowOf(camera).getResultIntent());

        // The sharing choices sit in a PopupWindow, read as the application's latest popup.
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(dialog.isShowing());
        dialog.getContentView().findViewById(R.id.rl_instagram).performClick();
        // No package for that app is registered in this test, so the rl_instagram row leads to its
        // store page; the video test below registers one.
        assertEquals("market://details?id=com.instagram.android", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    /**
     * Same path as open() but with no permissions granted first, so the task button asks for them.
     */
    @Test
    public void aPhotoPostAsksForTheCameraThenOpensIt() throws Exception {
        HomeActivity home = openHome(ravi(), 0);
        row(home.findViewById(R.id.recyclerview), 1).findViewById(R.id.adapter_click).performClick();
        ChallengeActivity screen = Robolectric.buildActivity(ChallengeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.btn_task_action).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Grants what was asked and calls the callback as the system would; a new int array is all
        // zeros and 0 is PackageManager.PERMISSION_GRANTED, so every permission reads as granted.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertEquals(PhotoCaptureActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordedVideoIsPlayedAndItsShareCredited() throws Exception {
        JsonObject user = ravi();
        ChallengeActivity screen = open(user, 2);
        screen.findViewById(R.id.record_video).performClick();
        Intent merge = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoAudioMergeActivity.class.getName(), merge.getComponent().getClassName());
        VideoAudioMergeActivity recorder = Robolectric.buildActivity(VideoAudioMergeActivity.class, merge).setup().get();
        // Setting up the merge screen is enough for it to start the video capture screen, whose
        // intent is taken here.
        Intent capture = shadowOf(recorder).getNextStartedActivity();
        VideoCaptureActivity camera = Robolectric.buildActivity(VideoCaptureActivity.class, capture).setup().get();
        camera.findViewById(R.id.btn_capture).performClick();
        camera.findViewById(R.id.btn_stop_capture).performClick();
        // Starting then stopping the capture gives the camera's result, which the merge screen
        // answers by starting the play screen with the file path in VIDEO_URI.
        shadowOf(recorder).receiveResult(capture, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Intent play = shadowOf(recorder).getNextStartedActivity();
        assertTrue(new File(play.getStringExtra("VIDEO_URI")).length() > 0);

        PlayActivity playScreen = Robolectric.buildActivity(PlayActivity.class, play).setup().get();
        ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.android.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registers the package with a launcher activity so the package manager reports it
        // installed and the share row starts it rather than a store page.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(instagram);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(instagram, launcher);
        playScreen.findViewById(R.id.insta_linear).performClick();
        Intent share = shadowOf(playScreen).getNextStartedActivity();
        // The share returns RESULT_OK; the thanks popup appears only after the main looper runs,
        // hence the wait.
        shadowOf(playScreen).receiveResult(share, Activity.RESULT_OK, null);
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        TextView thanks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.karma_coins_txt);
        assertTrue(thanks.getText().toString().endsWith("collected 15 Karma coins."));
        // ch-cheer is not added by this test: it is the backend's own challenge at row 2.
        assertEquals("ch-cheer", user.getAsJsonArray("completedChallenges").get(0).getAsString());
    }
}
