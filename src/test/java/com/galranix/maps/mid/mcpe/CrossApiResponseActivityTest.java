/*
 * Tests the promotion screen that MainActivity opens from the cross API answer: its image loads,
 * the image and the download button open the promoted app's store page, and the close icon goes on
 * to the splash screen. The second test resolves only a browser for the web store link, so the
 * download button must fall back to that link when nothing handles the market one.
 */
package com.galranix.maps.mid.mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.galranix.maps.mid.mcpe.activity.CrossApiResponseActivity;
import com.galranix.maps.mid.mcpe.activity.MainActivity;
import com.galranix.maps.mid.mcpe.activity.SplashScreen;

import crossapi.CrossApiServer;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrossApiResponseActivityTest {

    private static final String STORE = "market://details?id=com.galranix.maps.other.mcpe";

    @Test
    public void promotionShowsImageAndLeadsToStoreOrSplash() throws Exception {
        MockWebServer server = CrossApiServer.start(CrossApiServer.PROMOTION);
        try {
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Activity promo = AppStart.open(AppStart.awaitNext(main));
            ImageView image = promo.findViewById(R.id.crossimg);
            // The image arrives asynchronously, so the test polls up to 100 times, 20 ms apart and
            // idling the looper each time, until a bitmap is set; it then expects the bitmap to be
            // 64 pixels wide.
            for (int i = 0; i < 100 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

            image.performClick();
            assertEquals(STORE, shadowOf(promo).getNextStartedActivity().getDataString());
            promo.findViewById(R.id.download).performClick();
            assertEquals(STORE, shadowOf(promo).getNextStartedActivity().getDataString());
            promo.findViewById(R.id.crossicon).performClick();
            assertEquals(SplashScreen.class.getName(), shadowOf(promo).getNextStartedActivity().getComponent().getClassName());
            // Leaving for the splash screen also finishes the promotion screen.
            assertTrue(promo.isFinishing());
        } finally {
            CrossApiServer.stop(server);
        }
    }

    @Test
    public void storePageFallsBackToWebWhenMarketIsNotHandled() {
        String web = "http://play.google.com/store/apps/details?id=a.b";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checkActivities on, starting an intent that nothing resolves throws, as on a
        // device; here only the web link has a resolver.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrossApiResponseActivity.class)
                .putExtra("packgeName", "a.b").putExtra("packgeImage", "");
        Activity promo = Robolectric.buildActivity(CrossApiResponseActivity.class, intent).setup().get();
        promo.findViewById(R.id.download).performClick();
        assertEquals(web, shadowOf(promo).getNextStartedActivity().getDataString());
    }
}
