/*
 * Checks where MainActivity leads at startup, and what it leaves in its static adsEnabled flag,
 * for each kind of answer from the promotion server. Each case starts a MockWebServer through
 * CrossApiServer, which also points the http proxy settings at it, then presets adsEnabled. It
 * then builds MainActivity with Robolectric and takes the next started Intent from
 * AppStart.awaitNext. The shared server field is what the @After hook stops, so every test must
 * assign it.
 */
package com.galranix.maps.mid.mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.galranix.maps.mid.mcpe.activity.CrossApiResponseActivity;
import com.galranix.maps.mid.mcpe.activity.MainActivity;
import com.galranix.maps.mid.mcpe.activity.SplashScreen;

import crossapi.CrossApiServer;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Holds the most recently started server; stopServer shuts down whichever one this points to.
     */
    private MockWebServer server;

    @After
    public void stopServer() throws Exception {
        // Clearing http.proxyHost and http.proxyPort first keeps a later test from sending
        // requests to a proxy that is no longer there.
        CrossApiServer.stop(server);
    }

    /** Launches MainActivity with the stand-in serving a data file and gives the screen it opens. */
    private Intent launch(String data, boolean adsBefore) throws Exception {
        server = CrossApiServer.start(data);
        // adsEnabled is static and so survives between tests; presetting it lets the assertions
        // tell a value MainActivity wrote from one it left alone.
        MainActivity.adsEnabled = adsBefore;
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = AppStart.awaitNext(main);
        // MainActivity finishes itself once it hands on, whatever the server answered.
        assertTrue(main.isFinishing());
        return next;
    }

    @Test
    public void servedPromotionOpensPromotionScreen() throws Exception {
        Intent next = launch(CrossApiServer.PROMOTION, false);
        assertEquals(CrossApiResponseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("com.galranix.maps.other.mcpe", next.getStringExtra("packgeName"));
        assertEquals("http://api.example/promo.png", next.getStringExtra("packgeImage"));
        // The flag started false, so a served promotion turned it on.
        assertTrue(MainActivity.adsEnabled);
        assertEquals("GET http://api.example/crossapi HTTP/1.1", server.takeRequest().getRequestLine());
    }

    @Test
    public void emptyPromotionOpensSplashWithServedAdsFlag() throws Exception {
        Intent next = launch(CrossApiServer.EMPTY, true);
        assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());
        // The flag started true and ends false, so it is taken from the served data rather than
        // kept.
        assertFalse(MainActivity.adsEnabled);
    }

    @Test
    public void failedRequestOrErrorStatusOpensSplashAndKeepsAdsFlag() throws Exception {
        // Two failure kinds share the checks: with serverDown true the connection itself fails,
        // and with it false the server answers status 500.
        for (boolean serverDown : new boolean[]{true, false}) {
            server = CrossApiServer.start(CrossApiServer.PROMOTION);
            if (serverDown) {
                server.shutdown();
            } else {
                // A QueueDispatcher replaces the path routing, so the next request gets the
                // enqueued 500 whatever its path.
                server.setDispatcher(new QueueDispatcher());
                server.enqueue(new MockResponse().setResponseCode(500));
            }
            MainActivity.adsEnabled = true;
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals(SplashScreen.class.getName(), AppStart.awaitNext(main).getComponent().getClassName());
            // After either failure, the true set beforehand is left untouched.
            assertTrue(MainActivity.adsEnabled);
            // Each pass starts its own server, so each is stopped before the next pass starts
            // another.
            CrossApiServer.stop(server);
        }
    }

    @Test
    public void offlineOpensSplashWithoutRequest() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app must go to the splash without sending any request,
        // which the zero request count below confirms.
        shadowOf(cm).setActiveNetworkInfo(null);
        Intent next = launch(CrossApiServer.PROMOTION, false);
        assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());
        assertEquals(0, server.getRequestCount());
    }
}
