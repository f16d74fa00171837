package com.ixnoria.fitket;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.PlayServicesStandIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.backend.StubBackend;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.views.home.HomeActivity;
import com.ixnoria.fitket.views.init.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/** Starts the backend stand-in on a free port and points the app's network layer at it. */
public abstract class BackendTest {
    protected StubBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = StubBackend.start(0);
        System.setProperty("fitket.backend.url", backend.url());
        System.setProperty("fitket.firebase.url", backend.url() + "firebase.json");
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
        // The app process starts once on a phone; Robolectric creates the Application per test, so
        // process-wide singletons that hold the previous Application are cleared.
        clear(com.cloudinary.android.MediaManager.class, "_instance");
        clear(com.google.android.gms.auth.api.signin.internal.Storage.class, "zab");
        clear(Class.forName("com.google.android.gms.auth.api.signin.internal.zbn"), "zbd");
    }

    private static void clear(Class<?> type, String staticField) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** A signed-in user (Google account, session token, onboarding done), stored in the backend. */
    protected com.google.gson.JsonObject signInUser(String email) {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        com.google.android.gms.auth.api.signin.PlayServicesStandIn.answerSignIn(app, email);
        com.google.gson.JsonObject user = new com.google.gson.JsonObject();
        user.addProperty("strEmailId", email);
        backend.users.put(email, user);
        appPrefs().edit().putString("SESSION_TOKEN", backend.newSession(user)).putBoolean("SIGN_IN_DONE", true)
                .putBoolean("TRACK_FITNESS_DONE", true).putBoolean("PERSONALIZE_DONE", true)
                .putBoolean("GOAL_SET_DONE", true).commit();
        return user;
    }

    protected static android.content.SharedPreferences appPrefs() {
        return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("CRICFIT_PREFERENCES", android.content.Context.MODE_PRIVATE);
    }

    /** Steps the phone recorded at {@code at} (ms), as the signed-in account's Fit history holds them. */
    protected static void walk(long at, int steps) {
        android.content.Context context = RuntimeEnvironment.getApplication();
        DataSource phone = new DataSource.Builder().setDataType(DataType.TYPE_STEP_COUNT_DELTA).setAppPackageName("com.google.android.gms").build();
        Fitness.getHistoryClient(context, GoogleSignIn.getLastSignedInAccount(context)).insertData(DataSet.builder(phone)
                .add(DataPoint.builder(phone).setTimeInterval(at, at + 1, TimeUnit.MILLISECONDS).setField(Field.FIELD_STEPS, steps).build()).build());
    }

    /**
     * A signed-in user with onboarding done and today's steps recorded by the phone: the launcher
     * screen moves on to Home, which is shown once its dashboard, settings and league cards arrived.
     */
    protected HomeActivity openHome(JsonObject user, int stepsToday) throws Exception {
        appPrefs().edit().putString("SESSION_TOKEN", backend.newSession(user)).putBoolean(CommonMobileActivity.SIGN_IN_DONE, true)
                .putBoolean(CommonMobileActivity.TRACK_FITNESS_DONE, true).putBoolean(CommonMobileActivity.PERSONALIZE_DONE, true)
                .putBoolean(CommonMobileActivity.GOAL_SET_DONE, true).commit();
        PlayServicesStandIn.answerSignIn(RuntimeEnvironment.getApplication(), user.get("strEmailId").getAsString());
        walk(System.currentTimeMillis() - 1000, stepsToday);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        TextView updated = home.findViewById(R.id.tv_last_updated_time);
        RecyclerView cards = home.findViewById(R.id.multiple_league_recycler);
        idleUntil(() -> updated.getText().length() > 0 && appPrefs().contains("moduleJson") && cards.getAdapter() != null);
        return home;
    }

    /** Runs the main looper until the condition holds, waiting for network answers. */
    protected static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
