/*
 * Handles banner ad events for the Install screen. A load error makes that screen's adView visible
 * and calls its loadAdmobBanner. The other callbacks are empty.
 */
package app.ads.listeners;

import android.view.View;

import com.galranix.maps.mid.mcpe.activity.Install;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class InstallBannerListener implements AdListener {

    public final Install activity;

    public InstallBannerListener(Install activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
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
