/*
 * Walks the app's launch sequence as a device would: it takes the launcher intent from the package
 * manager, builds the activity that intent names, lets the main looper run so that screen can
 * start the next one, and follows the chain. The loop stops when a screen starts nothing or after
 * five screens. The last screen's decor view is then drawn into a bitmap and written as a PNG
 * under target/screenshots. Native graphics mode and the fixed 360x640dp xhdpi qualifiers give the
 * decor view a real size to draw.
 */
package com.ixnoria.fitket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part of starting the app (README: "Start the app"): launches the manifest's
 * MAIN/LAUNCHER activity with the launcher intent against the backend stand-in, follows the
 * screens it starts, prints each and saves a screenshot of the last one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample extends BackendTest {

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The launch intent names whichever activity the manifest declares as launcher, so the
        // test follows the manifest rather than a hard-coded first screen.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        // Five screens bound a chain of activities that keep starting one another; the loop also
        // ends as soon as getNextStartedActivity returns null because a screen started nothing
        // within idleUntil's wait.
        for (int screen = 0; screen < 5 && intent != null; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("showing: " + type.getName());
            // Two seconds of looper time let delayed posts, such as a timed splash, fire before
            // polling for the next started activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // The lambda needs an effectively final copy of the loop variable.
            Activity current = activity;
            idleUntil(() -> shadowOf(current).peekNextStartedActivity() != null);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which follows the configured 360dp by
        // 640dp screen at xhdpi's factor of two, so about 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
