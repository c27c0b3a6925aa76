/*
 * Starts the local backend server, then runs the app from SplashScreenActivity. Each screen is
 * given time to start the next one: settle runs the main looper in steps and returns the first
 * intent started. That intent is then built into the next activity. When a screen starts nothing
 * within settle's time, the final window's visible texts are printed depth first and its decor
 * view is drawn into a PNG. The partner.backend system property links the server and the app, so
 * it is set before the first activity is built.
 */
package server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvovex.partnerapp.ui.activities.SplashScreenActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command, not a test (its name keeps it out of `mvn test`): brings up the backend
 * stand-in on localhost (at the partner.backend setting, or a free port), runs the app from its
 * launcher through the real Application, follows the screens it opens, prints the screen it
 * reaches with its visible texts and saves a screenshot to target/screen.png.
 * Run: mvn -B -o -Dtest=StartApp test [-Dpartner.backend=http://localhost:8080]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String base = System.getProperty("partner.backend");
        BackendServer server = new BackendServer(base == null ? 0 : URI.create(base).getPort());
        // Only when no setting was given is it written, with the port the server actually got, so
        // code reading partner.backend finds the running server.
        if (base == null) System.setProperty("partner.backend", "http://localhost:" + server.getPort());
        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Each round logs which screen opened which. The loop ends on the first screen that starts
        // no activity within settle's time.
        for (Intent next; (next = settle(activity)) != null; ) {
            System.out.println("Screen: " + activity.getClass().getSimpleName() + " opens " + next.getComponent().getShortClassName());
            // The target class is loaded by name from the intent's component and built with that
            // same intent, so its extras arrive.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // The decor view covers the whole window, including toolbar and status areas, so both the
        // text dump and the picture show everything.
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen reached: " + activity.getClass().getName());
        printTexts(root);
        // Its size comes from the layout pass done by setup(). Bitmap.createBitmap throws if
        // either side is 0. The class's NATIVE graphics mode is what makes draw() put real pixels
        // into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    /** Lets timers and server answers arrive; the next screen the activity starts, if any. */
    private static Intent settle(Activity activity) throws InterruptedException {
        // Up to 20 rounds. Each one sleeps 100 ms of real time for server threads and advances the
        // main looper's clock by 500 ms for posted timers: about 2 s of wall time and 10 s of app
        // time in all. getNextStartedActivity removes the intent it returns, so each start is seen
        // only once.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped with its whole subtree, so hidden texts are left
        // out.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            // An empty text falls back to the hint, so empty input fields still print their
            // placeholder. Buttons and edit fields print too, being TextViews.
            CharSequence text = ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
            if (text != null && text.length() > 0) System.out.println("  " + view.getClass().getSimpleName() + ": " + text);
        }
        if (view instanceof ViewGroup) {
            // Children are visited in order, so the output follows the view tree depth first.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
