/*
 * Each round of the loop in start prints the current screen; awaitNext then returns the intent
 * that screen started, or null. A non-null intent is built into the next screen by open, so the
 * loop ends only when a screen starts nothing within the wait. The server is stopped in finally
 * even when a screen throws. awaitNext, open and describe are public, and the other tests use them
 * to step through the same chain of screens.
 */
package com.galranix.maps.mid.mcpe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galranix.maps.mid.mcpe.activity.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import crossapi.CrossApiServer;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (README): launches MainActivity as Android's launcher does, with the cross-API
 * stand-in serving -Dcrossapi (a data file in stubs/crossapi), then opens each screen that the app
 * starts by itself and prints what it shows, until a screen waits for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // PROMOTION is the data served when no crossapi property is given.
        MockWebServer server = CrossApiServer.start(System.getProperty("crossapi", CrossApiServer.PROMOTION));
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Activity screen = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            // The update clause opens the screen named by next only after the body has set next
            // and not broken out.
            for (Intent next = null; ; screen = open(next)) {
                System.out.println(describe(screen));
                next = awaitNext(screen);
                if (next == null) {
                    System.out.println("waits for the user: " + describe(screen));
                    break;
                }
            }
        } finally {
            CrossApiServer.stop(server);
        }
    }

    /** Runs the main looper as time passes until the screen starts another, or 3 s pass. */
    public static Intent awaitNext(Activity screen) throws InterruptedException {
        Intent[] next = {null};
        // getNextStartedActivity removes the intent it returns, so the lambda stores it in a
        // one-element array instead of reading it again after await.
        await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper as time passes until done, or 3 s pass. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 30 rounds. Each sleeps 50 ms of real time so other threads can post their work,
        // then advances the looper clock 100 ms, for a limit of about 3 s of looper time.
        for (int i = 0; i < 30 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Opens the screen that an intent names, as the activity manager would. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; its class is loaded and the activity is created,
        // started and resumed with that intent.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static String describe(Activity screen) {
        StringBuilder out = new StringBuilder(screen.getClass().getSimpleName());
        if (screen.getIntent().getExtras() != null) {
            for (String key : screen.getIntent().getExtras().keySet()) {
                // Extras are read as strings, so an extra of another type prints as null.
                out.append(" ").append(key).append("=").append(screen.getIntent().getStringExtra(key));
            }
        }
        describe(screen.getWindow().getDecorView().findViewById(android.R.id.content), out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        // Invisible and gone views are left out together with everything below them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Order matters: buttons are TextViews, image buttons are ImageViews and WebView is a
        // ViewGroup, so each is matched before the ViewGroup case. Children of a matched view are
        // never visited.
        if (view instanceof WebView) {
            out.append("\n  page ").append(shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView) {
            out.append("\n  button \"").append(((TextView) view).getText()).append("\"");
        } else if (view instanceof ProgressBar) {
            out.append("\n  spinner");
        } else if (view instanceof ImageView) {
            ImageView image = (ImageView) view;
            out.append("\n  ").append(image.getContentDescription());
            if (image.getDrawable() instanceof BitmapDrawable) {
                BitmapDrawable bitmap = (BitmapDrawable) image.getDrawable();
                out.append(" image ").append(bitmap.getBitmap().getWidth()).append("x").append(bitmap.getBitmap().getHeight());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
