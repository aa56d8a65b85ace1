/*
 * Handles banner ad events for the Descripition screen. A load error makes that screen's adView
 * visible and calls its loadAdmobBanner. The load, click and impression callbacks do nothing.
 */
package app.ads.listeners;

import android.view.View;

import com.galranix.maps.mid.mcpe.activity.Descripition;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class DescriptionBannerListener implements AdListener {

    public final Descripition activity;

    public DescriptionBannerListener(Descripition activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The view is made visible before the fallback load starts.
        activity.adView.setVisibility(View.VISIBLE);
        activity.loadAdmobBanner();
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
