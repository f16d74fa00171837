/*
 * Robolectric tests of SplashActivity's start-up: each starts the activity with a launch intent,
 * waits for the config fetch to fill the static Config.configResponse, then checks where it
 * navigates, whether the config was cached in shared preferences and whether an update dialog
 * blocks the way on.
 */
package com.ixnoria.fitket.views.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.ixnoria.fitket.BackendTest;
import com.ixnoria.fitket.utils.Config;
import com.ixnoria.fitket.views.onboarding.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends BackendTest {

    /**
     * Config.configResponse is static, so it is cleared first so that the wait sees this start's
     * fetch and not one left by another test; the one-second idle runs tasks the activity posts
     * shortly after start before the wait begins.
     */
    private SplashActivity startAndWaitForConfig(Intent intent) throws Exception {
        Config.configResponse = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> Config.configResponse != null);
        return splash;
    }

    @Test
    public void startFetchesConfigAndOpensSignIn() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("challengeId", "c7");
        SplashActivity splash = startAndWaitForConfig(launch);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // The "challengeId" extra of the launch intent is copied into the static
        // Config.challengeId.
        assertEquals("c7", Config.challengeId);
        // The fetched config is cached as a string under CONFIG_RESPONSE in CRICFIT_PREFERENCES;
        // the check looks for its "conversion" key.
        String cached = splash.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE).getString("CONFIG_RESPONSE", null);
        assertTrue(cached.contains("\"conversion\""));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void criticalUpdateBlocksWithDialog() throws Exception {
        // A critical update with version "37" keeps the splash open behind a dialog, starts no
        // activity and caches no config.
        backend.config.getAsJsonObject("appUpdate").addProperty("version", "37");
        backend.config.getAsJsonObject("appUpdate").addProperty("type", "Critical");
        SplashActivity splash = startAndWaitForConfig(new Intent(Intent.ACTION_MAIN));
        assertNull(shadowOf(splash).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNull(splash.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE).getString("CONFIG_RESPONSE", null));
    }
}
