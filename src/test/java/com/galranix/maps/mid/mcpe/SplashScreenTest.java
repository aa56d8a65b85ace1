/*
 * Checks the splash screen's hand-off: with ads off it shows its spinner, starts Introduction
 * after about one second, finishes and hides the spinner, and with ads on every fill combination
 * in Ads.CHAIN still ends in Introduction.
 */
package com.galranix.maps.mid.mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.galranix.maps.mid.mcpe.activity.Introduction;
import com.galranix.maps.mid.mcpe.activity.SplashScreen;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void spinnerThenIntroductionAfterOneSecond() throws Exception {
        Ads.set(false, Ads.CHAIN[0]);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(View.VISIBLE, splash.loadingView.getVisibility());
        // At 900 ms the one-second delay has not run out, so no activity may have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(Introduction.class.getName(), AppStart.awaitNext(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The spinner is hidden once the splash leads on.
        assertEquals(View.GONE, splash.loadingView.getVisibility());
    }

    @Test
    public void interstitialChainEndsInIntroduction() throws Exception {
        for (boolean[] fill : Ads.CHAIN) {
            Ads.set(true, fill);
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            assertEquals(Introduction.class.getName(), AppStart.awaitNext(splash).getComponent().getClassName());
            assertTrue(splash.isFinishing());
            // AdMob is asked only after Facebook fails, and shown only when it fills
            assertEquals(!fill[0], splash.adMobInterstitial != null);
            // Its a() reports loaded only when the AdMob fill flag is set.
            assertEquals(fill[1], splash.adMobInterstitial != null && splash.adMobInterstitial.a());
        }
    }
}
