/*
 * Checks that every screen runs pingGoogle on a worker thread. Each Probe subclass overrides
 * pingGoogle, counts the call by thread in two shared static counters, and then delegates to the
 * real ping. The test launches each probe and clicks Continue where the layout has one. It then
 * waits for seven pings in all and requires every one of them to have run off the main looper's
 * thread.
 */
package com.galranix.maps.mid.mcpe;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.galranix.maps.mid.mcpe.activity.Descripition;
import com.galranix.maps.mid.mcpe.activity.Install;
import com.galranix.maps.mid.mcpe.activity.Introduction;
import com.galranix.maps.mid.mcpe.activity.MainActivity;
import com.galranix.maps.mid.mcpe.activity.SplashScreen;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every screen pings www.google.com off the main thread, so a slow network does not freeze it. */
@RunWith(RobolectricTestRunner.class)
public class OnlineCheckTest {

    /**
     * These are static so every probe instance shares them, and atomic because worker threads
     * increment them.
     */
    private static final AtomicInteger onMain = new AtomicInteger(), offMain = new AtomicInteger();

    /**
     * The call is counted against the thread it runs on, and the real ping still runs through
     * super, so the screen behaves as it normally would.
     */
    private static Boolean record(Supplier<Boolean> ping) {
        (Looper.getMainLooper().isCurrentThread() ? onMain : offMain).incrementAndGet();
        return ping.get();
    }

    public static class MainProbe extends MainActivity {
        @Override public Boolean pingGoogle() { return record(super::pingGoogle); }
    }

    public static class SplashProbe extends SplashScreen {
        @Override public Boolean pingGoogle() { return record(super::pingGoogle); }
    }

    public static class IntroductionProbe extends Introduction {
        @Override public Boolean pingGoogle() { return record(super::pingGoogle); }
    }

    public static class DescripitionProbe extends Descripition {
        @Override public Boolean pingGoogle() { return record(super::pingGoogle); }
    }

    public static class InstallProbe extends Install {
        @Override public Boolean pingGoogle() { return record(super::pingGoogle); }
    }

    @Test
    public void pingRunsOffTheMainThread() throws Exception {
        // Ads are turned off, as in the other screen tests, so Continue leads on without waiting
        // for ad callbacks.
        Ads.set(false, Ads.CHAIN[0]);
        for (Class<? extends Activity> screen : List.of(MainProbe.class, SplashProbe.class,
                IntroductionProbe.class, DescripitionProbe.class, InstallProbe.class)) {
            // Only screens whose layout has mainbtncontinue get a click, because findViewById
            // gives null on the others.
            View next = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.mainbtncontinue);
            if (next != null) {
                next.performClick();
            }
        }
        // one ping each at start, the splash's after 1 s, and one for each page's Continue
        AppStart.await(() -> onMain.get() + offMain.get() == 7);
        assertEquals(0, onMain.get());
        assertEquals(7, offMain.get());
    }
}
