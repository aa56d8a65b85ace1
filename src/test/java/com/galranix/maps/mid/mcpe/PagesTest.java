/*
 * Puts both content pages through the same checks, driven by the PAGES table. Each row names the
 * activity, the asset its WebView loads, and the activity that Continue opens. Ad behaviour is set
 * with Ads.set before each launch, and Ads.CHAIN supplies the fill combinations for the
 * interstitial chain. The tests idle the main looper because ad callbacks are posted there.
 */
package com.galranix.maps.mid.mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.galranix.maps.mid.mcpe.activity.Descripition;
import com.galranix.maps.mid.mcpe.activity.Install;
import com.galranix.maps.mid.mcpe.activity.Introduction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Introduction and Descripition: a page, a banner, and Continue to the next screen. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private static final Object[][] PAGES = {
            {Introduction.class, "index0.html", Descripition.class},
            {Descripition.class, "descripition.html", Install.class}};

    private static Activity open(Object[] page) {
        // asSubclass checks that the row's first entry is an Activity before Robolectric creates,
        // starts and resumes it.
        return Robolectric.buildActivity(((Class<?>) page[0]).asSubclass(Activity.class)).setup().get();
    }

    private static void assertOpened(Activity page, Object next) throws InterruptedException {
        assertEquals(((Class<?>) next).getName(), AppStart.awaitNext(page).getComponent().getClassName());
        // Continue must be enabled again after leading on, even in the chain test, where clicking
        // disabled it.
        assertTrue(page.findViewById(R.id.mainbtncontinue).isEnabled());
    }

    @Test
    public void pageLeadsOnAtOnceWithoutAds() throws Exception {
        for (Object[] page : PAGES) {
            Ads.set(false, Ads.CHAIN[0]);
            Activity screen = open(page);
            WebView web = screen.findViewById(R.id.mainwebview);
            assertEquals("file:///android_asset/" + page[1], shadowOf(web).getLastLoadedUrl());
            // Opening the asset throws if the file is missing, so this proves the loaded page
            // exists in the app's assets.
            screen.getAssets().open((String) page[1]).close();
            // Without ads, no banner is added and the AdMob view stays GONE.
            assertEquals(0, ((ViewGroup) screen.findViewById(R.id.banner_container)).getChildCount());
            assertEquals(View.GONE, screen.findViewById(R.id.adView).getVisibility());
            screen.findViewById(R.id.mainbtncontinue).performClick();
            assertOpened(screen, page[2]);
        }
    }

    @Test
    public void facebookBannerFallsBackToAdMobHiddenWhenItFails() throws Exception {
        for (Object[] page : PAGES) {
            for (boolean adMobFills : new boolean[]{true, false}) {
                // The first flag is false so the Facebook banner gets no fill, while the AdMob
                // fill is tried both ways.
                Ads.set(true, new boolean[]{false, adMobFills, false, false});
                Activity screen = open(page);
                ViewGroup container = screen.findViewById(R.id.banner_container);
                // The banner is added asynchronously, so the test waits until the container holds
                // it.
                AppStart.await(() -> container.getChildCount() == 1);
                assertEquals(1, container.getChildCount());
                // Idling runs the pending failure callback and a layout pass, so the AdMob
                // visibility and the measured sizes below are settled.
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(screen.findViewById(R.id.mainwebview).getMeasuredHeight() > 0);
                // The banner measures itself as 50 dp times density, rounded: 50 px at density 1.0
                // and 100 px at 2.0.
                assertEquals(Math.round(50 * screen.getResources().getDisplayMetrics().density),
                        container.getChildAt(0).getHeight());
                assertEquals(adMobFills ? View.VISIBLE : View.GONE, screen.findViewById(R.id.adView).getVisibility());
            }
        }
    }

    @Test
    public void continueRunsInterstitialChain() throws Exception {
        for (Object[] page : PAGES) {
            // The chain is run once for every fill combination in Ads.CHAIN.
            for (boolean[] fill : Ads.CHAIN) {
                Ads.set(true, fill);
                Activity screen = open(page);
                // Idling first lets the load callbacks arrive before Continue is clicked.
                shadowOf(Looper.getMainLooper()).idle();
                screen.findViewById(R.id.mainbtncontinue).performClick();
                // The button is disabled at the click, before any ad callback runs.
                assertFalse(screen.findViewById(R.id.mainbtncontinue).isEnabled());
                // Shown ads post their displayed and dismissed callbacks on the main looper, so
                // idling lets the chain finish and start the next page.
                shadowOf(Looper.getMainLooper()).idle();
                assertOpened(screen, page[2]);
            }
        }
    }
}
