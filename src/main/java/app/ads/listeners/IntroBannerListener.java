/*
 * Handles banner ad events for the Introduction screen. A load error makes its adMobBanner view
 * visible and calls loadAdMobBanner. The load, click and impression callbacks do nothing.
 */
package app.ads.listeners;

import android.view.View;

import com.galranix.maps.mid.mcpe.activity.Introduction;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class IntroBannerListener implements AdListener {

    public final Introduction activity;

    public IntroBannerListener(Introduction activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.adMobBanner.setVisibility(View.VISIBLE);
        activity.loadAdMobBanner();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
