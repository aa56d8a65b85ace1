/*
 * Drives the Introduction screen's interstitial. The ad is shown as soon as it loads, and a load
 * error calls loadAdMobInterstitial. Closing the ad opens Descripition and re-enables
 * continueButton.
 */
package app.ads.listeners;

import android.content.Intent;

import com.galranix.maps.mid.mcpe.activity.Descripition;
import com.galranix.maps.mid.mcpe.activity.Introduction;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class IntroInterstitialListener implements InterstitialAdListener {

    public final Introduction activity;

    public IntroInterstitialListener(Introduction activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Moving on waits for dismissal, so the next screen opens only after a shown ad is closed.
        // The error path leaves navigation to the screen.
        activity.startActivity(new Intent(activity, Descripition.class));
        activity.continueButton.setEnabled(true);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.loadAdMobInterstitial();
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
