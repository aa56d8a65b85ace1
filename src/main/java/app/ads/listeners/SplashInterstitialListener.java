/*
 * Drives the splash screen's interstitial. The ad is shown as soon as it loads, and a load error
 * calls the screen's loadAdMobInterstitial. Closing the ad starts Introduction, finishes the
 * splash screen and calls loadingView.b().
 */
package app.ads.listeners;

import android.content.Intent;

import com.galranix.maps.mid.mcpe.activity.Introduction;
import com.galranix.maps.mid.mcpe.activity.SplashScreen;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class SplashInterstitialListener implements InterstitialAdListener {

    public final SplashScreen activity;

    public SplashInterstitialListener(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.startActivity(new Intent(activity, Introduction.class));
        activity.finish();
        // Calling this after finish still works, because finish only requests that the activity
        // close and does not tear it down at once.
        activity.loadingView.b();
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
