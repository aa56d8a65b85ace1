/*
 * Drives the Descripition screen's interstitial. The ad is shown as soon as it loads, and a load
 * error hands over to loadAdmobInterstitial. Closing the ad opens Install and re-enables
 * continueButton.
 */
package app.ads.listeners;

import android.content.Intent;

import com.galranix.maps.mid.mcpe.activity.Descripition;
import com.galranix.maps.mid.mcpe.activity.Install;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class DescriptionInterstitialListener implements InterstitialAdListener {

    public final Descripition activity;

    public DescriptionInterstitialListener(Descripition activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Navigation happens only on dismissal, so Install opens after the user closes a shown ad.
        // The error path does not navigate here.
        activity.startActivity(new Intent(activity, Install.class));
        activity.continueButton.setEnabled(true);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.loadAdmobInterstitial();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.fbInterstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
