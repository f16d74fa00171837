/*
 * Drives MyFirebaseMessagingService with data messages built as the messaging library builds them,
 * then inspects what the NotificationManager shadow holds: channel, texts and the intent a tap
 * would fire. The tests show a fixed id per notif_type, which posted looks up: collect_run 0,
 * match_event 1, update 2, notification 3, challenge 4. Tests that need a user call signedIn,
 * which stores the session, the onboarding flags and notification_url and grants Fit read access;
 * Fit readings go in through the history client, and the two Home tests pass through
 * SplashActivity as the launcher does. Static Config fields the service or Home set are cleared
 * after each test.
 */
package com.ixnoria.fitket.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.PlayServicesStandIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.BackendTest;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.utils.Config;
import com.ixnoria.fitket.views.home.HomeActivity;
import com.ixnoria.fitket.views.init.SplashActivity;
import com.ixnoria.fitket.views.notification.NotificationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest extends BackendTest {

    /**
     * Flat key and value pairs that receive reads two at a time; b_team, its score and event_cmt
     * make up the big text, and f_team ends up in Config.matchEvent.
     */
    private static final String[] MATCH_EVENT = {"notif_type", "match_event", "notif_name", "Wicket!", "event", "wicket",
            "event_msg", "Bowled him", "event_cmt", "Middle stump", "b_team", "MUM", "f_team", "CHE",
            "b_team_score", "120 in 15.2", "f_team_score", "180 in 20", "video_url", "https://media.example/w.mp4"};

    /**
     * These fields are set when JUnit creates the instance for each test, so they belong to that
     * test's Application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE);
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Config.matchEvent and Config.challengeId are static, so a value left by one test would
     * otherwise reach the next test's Home.
     */
    @After
    public void forgetPendingEvent() {
        // held in the app process, which a phone starts afresh
        Config.matchEvent = null;
        Config.challengeId = null;
    }

    /** A user through sign-in and onboarding, Fit linked (the consent TrackFitnessActivity asks), config fetched. */
    private JsonObject signedIn(String email) {
        JsonObject user = new JsonObject();
        user.addProperty("strEmailId", email);
        user.addProperty("strDisplayName", email);
        backend.users.put(email, user);
        // notification_url is copied from the served config into preferences as if the app had
        // already fetched its config.
        prefs.edit().putString("SESSION_TOKEN", backend.newSession(user)).putBoolean("SIGN_IN_DONE", true)
                .putBoolean("TRACK_FITNESS_DONE", true).putBoolean("PERSONALIZE_DONE", true).putBoolean("GOAL_SET_DONE", true)
                .putString("notification_url", backend.config.get("notification_url").getAsString()).commit();
        PlayServicesStandIn.answerSignIn(app, email);
        // The granted set covers read access for steps, distance, height and weight and write
        // access for height and weight; the collect_run test needs it, and signing in again
        // without this call leaves Fit access ungranted.
        PlayServicesStandIn.grantPermissions(app, FitnessOptions.builder()
                .addDataType(DataType.TYPE_HEIGHT, FitnessOptions.ACCESS_READ).addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_HEIGHT, FitnessOptions.ACCESS_WRITE).addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ).addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ).build());
        return user;
    }

    /** The phone's recorder adds a reading of the last second. */
    private void record(DataType type, Field field, float value) {
        // Each call inserts one point of the given type spanning the second before now, so the
        // reading falls within the current day.
        DataSource phone = new DataSource.Builder().setDataType(type).setAppPackageName("com.google.android.gms").build();
        long now = System.currentTimeMillis();
        Fitness.getHistoryClient(app, GoogleSignIn.getLastSignedInAccount(app)).insertData(DataSet.builder(phone)
                .add(DataPoint.builder(phone).setTimeInterval(now - 1000, now, TimeUnit.MILLISECONDS).setField(field, value).build()).build());
    }

    /** A data message handed to the service as the messaging library does. */
    private static void receive(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("fitket@fcm.googleapis.com");
        // Arguments are consumed as key then value; an odd count makes the last key read past the
        // end of the array and throw.
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        // A fresh service handles each message, called directly as the library would call it;
        // idling the main looper afterwards runs whatever the service posted there.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message.build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Notification posted(int id) {
        // Returns null when nothing was posted under that id, which the test without Fit access
        // relies on.
        return shadowOf(notifications).getNotification(id);
    }

    private static Intent tap(Notification notification) {
        // contentIntent is a PendingIntent; its shadow gives back the wrapped Intent, which is
        // what a tap would start.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** Launcher to Home as the app goes once signed in; shown when its dashboard arrived. */
    private ActivityController<HomeActivity> openHome(Intent splashIntent) throws Exception {
        // Splash gets the given intent, so a tapped notification's extras reach it just as the
        // launcher's plain intent would.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        // Home counts as shown once Config.dashboard is set and the last-updated text is filled,
        // so both network answers have arrived.
        idleUntil(() -> Config.dashboard != null && ((TextView) home.get().findViewById(R.id.tv_last_updated_time)).length() > 0);
        return home;
    }

    @Test
    public void updateOpensTheStoreLink() {
        receive("notif_type", "update", "notif_name", "Update available", "notif_msg", "Version 1.0.39 is out",
                "redirect_url", "https://play.google.com/store/apps/details?id=com.ixnoria.fitket");
        Notification notification = posted(2);
        assertEquals("101", notification.getChannelId());
        // The service creates channel "101" with the highest importance, so update notifications
        // can show as heads-up.
        assertEquals(NotificationManager.IMPORTANCE_MAX, notifications.getNotificationChannel("101").getImportance());
        assertEquals("Update available", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Version 1.0.39 is out", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(Intent.ACTION_VIEW, tap(notification).getAction());
        // Tapping opens an ACTION_VIEW intent whose data is the message's redirect_url.
        assertEquals("https://play.google.com/store/apps/details?id=com.ixnoria.fitket", tap(notification).getDataString());
    }

    @Test
    public void notificationWhoseImageCannotBeFetchedStaysPlainAndOpensSplash() {
        // The image URL cannot be fetched in the test, so the service has to post the notification
        // without a picture.
        receive("notif_type", "notification", "notif_name", "Weekend walk", "notif_msg", "Walk 5000 steps on Sunday",
                "notif_image", "https://res.cloudinary.com/fitket/image/upload/walk.png");
        Notification notification = posted(3);
        assertEquals("101", notification.getChannelId());
        assertEquals("Walk 5000 steps on Sunday", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // With no image fetched, no large icon is set and the text stays in the plain big-text
        // style.
        assertNull(notification.getLargeIcon());
        assertEquals(SplashActivity.class.getName(), tap(notification).getComponent().getClassName());
    }

    @Test
    public void challengeCarriesItsIdOnlyOnceTheTourIsDone() {
        String[] challenge = {"notif_type", "challenge", "notif_name", "New challenge", "notif_msg", "Plank for a minute",
                "notif_challenge", "{\"challengeId\":\"ch-42\",\"strTitle\":\"Plank\"}"};
        // Without INFO2_DONE in preferences the tap still opens Splash, but without a challengeId
        // extra.
        receive(challenge);
        Notification before = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(SplashActivity.class.getName(), tap(before).getComponent().getClassName());
        assertNull(tap(before).getStringExtra("challengeId"));

        // With INFO2_DONE set, the same message now puts challengeId on the tap intent, taken from
        // the notif_challenge JSON (ch-42).
        prefs.edit().putBoolean("INFO2_DONE", true).commit();
        receive(challenge);
        Notification notification = posted(4);
        assertEquals("101", notification.getChannelId());
        assertEquals("Plank for a minute", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(SplashActivity.class.getName(), tap(notification).getComponent().getClassName());
        assertEquals("ch-42", tap(notification).getStringExtra("challengeId"));
    }

    @Test
    public void collectRunShowsTodaysStepsAndSendsThemForTheDashboard() throws Exception {
        JsonObject user = signedIn("kiran.das@example.com");
        // Readings of 3456 steps, 152.7 calories and 2534 metres, each in the last second.
        record(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, 3456);
        record(DataType.TYPE_CALORIES_EXPENDED, Field.FIELD_CALORIES, 152.7f);
        record(DataType.TYPE_DISTANCE_DELTA, Field.FIELD_DISTANCE, 2534);
        receive("notif_type", "collect_run", "notif_name", "Collect your runs", "notif_msg", "Open the app");

        Notification notification = posted(0);
        // collect_run uses its own channel, "notification_channel", and a custom contentView
        // instead of big text.
        assertEquals("notification_channel", notification.getChannelId());
        assertEquals(SplashActivity.class.getName(), tap(notification).getComponent().getClassName());
        // The RemoteViews are inflated into a throwaway FrameLayout parent so the card's text
        // views can be read.
        View card = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("3456", ((TextView) card.findViewById(R.id.tv_steps)).getText().toString());
        // 2534 metres are shown in kilometres with two decimals, 2.534 becoming "2.53", and 152.7
        // calories are shown rounded to "153".
        assertEquals("2.53", ((TextView) card.findViewById(R.id.tv_runs)).getText().toString());
        assertEquals("153", ((TextView) card.findViewById(R.id.tv_total_runs)).getText().toString());

        // The service stores FIT_LAST_UPDATED_TIME once the upload is done, so polling for it
        // waits for the backend call.
        idleUntil(() -> prefs.contains("FIT_LAST_UPDATED_TIME"));
        // The backend keys each day by its local yyyy-MM-dd date.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        JsonObject day = user.getAsJsonObject("fitnessDays").getAsJsonObject(today);
        assertEquals(3456, day.get("intSteps").getAsInt());
        assertEquals(152, day.get("caloriesValue").getAsInt());
        // The backend gets 152 calories, truncated rather than rounded as on the card, and 2534
        // metres sent as 2.534 km.
        assertEquals(2.534, day.get("kmsValue").getAsDouble(), 0.001);
    }

    @Test
    public void collectRunWithoutFitAccessPostsAndSendsNothing() {
        JsonObject user = signedIn("meera.n@example.com");
        PlayServicesStandIn.answerSignIn(app, "meera.n@example.com"); // signed in again, Fit access not granted
        receive("notif_type", "collect_run", "notif_name", "Collect your runs", "notif_msg", "Open the app");
        // Without Fit access there is no notification under id 0 and no fitnessDays entry on the
        // stored user.
        assertNull(posted(0));
        assertFalse(user.has("fitnessDays"));
    }

    @Test
    public void matchEventTappedOpensSplashThenHomeThenTheEventCard() throws Exception {
        signedIn("farah.ali@example.com");
        receive(MATCH_EVENT);
        Notification notification = posted(1);
        assertEquals("101", notification.getChannelId());
        // The big text is b_team, two spaces, b_team_score, a newline, then event_cmt.
        assertEquals("MUM  120 in 15.2\nMiddle stump", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        Intent tap = tap(notification);
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());

        // Home, reached through Splash with the tap intent, starts NotificationActivity itself
        // without a further click.
        HomeActivity home = openHome(tap).get();
        Intent card = shadowOf(home).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), card.getComponent().getClassName());
        NotificationActivity shown = Robolectric.buildActivity(NotificationActivity.class, card).setup().get();
        assertEquals("MUM", ((TextView) shown.findViewById(R.id.tv_b_team)).getText().toString());
    }

    @Test
    public void matchEventTappedWhileHomeIsOpenOpensTheEventCardFromHome() throws Exception {
        signedIn("joseph.m@example.com");
        // With Home already open, the service aims the tap at HomeActivity with CLEAR_TOP and
        // SINGLE_TOP, so the running instance is reused.
        ActivityController<HomeActivity> home = openHome(new Intent(Intent.ACTION_MAIN));
        receive(MATCH_EVENT);
        Intent tap = tap(posted(1));
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, tap.getFlags());
        // newIntent delivers the tap as onNewIntent would for a single-top activity that is
        // already on top.
        home.newIntent(tap);
        assertEquals(NotificationActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        // The parsed event stays in Config.matchEvent for NotificationActivity; its f_team is CHE.
        assertEquals("CHE", Config.matchEvent.getMatchEventFTeam());
    }

    @Test
    public void newTokenIsStoredAndSentWhenHomeOpens() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onNewToken("fcm-token-1");
        // onNewToken stores the token and raises IS_NEW_TOKEN_AVAILABLE, so Home sends it once a
        // session exists.
        assertEquals("fcm-token-1", prefs.getString("FCM_ID", null));
        assertTrue(prefs.getBoolean("IS_NEW_TOKEN_AVAILABLE", false));

        signedIn("lata.s@example.com");
        openHome(new Intent(Intent.ACTION_MAIN));
        // Home clears the flag after sending the token, so polling for false waits for the upload.
        idleUntil(() -> !prefs.getBoolean("IS_NEW_TOKEN_AVAILABLE", true));
        // The backend received exactly one token, the one stored before sign-in.
        assertEquals("[fcm-token-1]", backend.pushTokens.toString());
        // the same token again is not news
        service.onNewToken("fcm-token-1");
        assertFalse(prefs.getBoolean("IS_NEW_TOKEN_AVAILABLE", true));
    }
}
