package com.ixnoria.fitket;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixnoria.fitket.backend.StubBackend;

import org.junit.After;
import org.junit.Before;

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

    /** Runs the main looper until the condition holds, waiting for network answers. */
    protected static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
