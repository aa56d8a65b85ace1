/*
 * Shows a loading spinner and, after a one-second delay, checks on a worker thread for a network,
 * a successful ping and MainActivity.adsEnabled, then hands the answer to the main thread through
 * the handler. When all three hold, a Facebook interstitial is loaded with
 * SplashInterstitialListener, and this class does not navigate in that branch. Otherwise
 * Introduction opens. The AdMob interstitial's a(int) callback falls back to loadStartAppAd, and
 * each StartApp outcome opens Introduction. onDestroy clears pending handler steps and releases
 * the Facebook ad.
 */
package com.galranix.maps.mid.mcpe.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import c.b.k.l;

import com.galranix.maps.mid.mcpe.R;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.victor.loading.rotate.RotateLoading;

import app.ads.listeners.SplashInterstitialListener;
import d.g.b.a.a.c_2;
import d.g.b.a.a.g_2;

public class SplashScreen extends l {

    /**
     * Both ad fields stay null until their ad is built, so onDestroy checks them first.
     */
    public InterstitialAd fbInterstitialAd;
    public g_2 adMobInterstitial;
    public RotateLoading loadingView;
    // Its pending steps are dropped when the screen is destroyed.
    public final Handler handler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String devId = getResources().getString(R.string.startAppid);
        StartAppSDK.init(this, devId, true);
        StartAppAd.disableSplash();
        setContentView(R.layout.activity_splash_screen);
        // The Facebook Audience Network SDK is initialised before the interstitial below is
        // created.
        AudienceNetworkAds.initialize(this);
        // disable actionbar
        l().d();

        loadingView = (RotateLoading) findViewById(R.id.rotateloading);
        loadingView.a();
        // The check starts 1000 ms after onCreate, so the spinner shows for at least a second
        // before any move to Introduction.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The ad branch does not start Introduction itself. Only the else branch and the
                // AdMob and StartApp callbacks below navigate.
                // The ping waits on the network, so the check runs off the main thread and its
                // answer comes back through the handler.
                new Thread(() -> {
                    boolean showAd = isNetworkConnected(SplashScreen.this) && pingGoogle() && MainActivity.adsEnabled;
                    handler.post(() -> {
                        // A screen left while the ping ran does nothing with its answer.
                        if (isDestroyed())
                            return;
                        if (showAd) {
                            fbInterstitialAd = new InterstitialAd(SplashScreen.this, getResources().getString(R.string.fbinterstitialid));
                            fbInterstitialAd.setAdListener(new SplashInterstitialListener(SplashScreen.this));
                            fbInterstitialAd.loadAd();
                        }
                        else {
                            startActivity(new Intent(SplashScreen.this, Introduction.class));
                            // Finishing right after starting Introduction keeps the splash out of
                            // the back stack.
                            finish();
                            loadingView.b();
                        }
                    });
                }).start();
            }
        }, 1000);

    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (fbInterstitialAd != null)
            fbInterstitialAd.destroy();
        if (adMobInterstitial != null)
            adMobInterstitial = null;
        loadingView.b();
        super.onDestroy();
    }


    /**
     * Reads the field that loadAdMobInterstitial sets, so that method must have run first; the d()
     * override there calls this.
     */
    public void showAdMobInterstitial() {
        if (adMobInterstitial.a())
            adMobInterstitial.a.b();
    }

    /**
     * Blocks until a single ping exits, so it runs only on the worker thread; exit code 0 gives
     * true, and any other code or any exception gives false.
     */
    public Boolean pingGoogle() {
        try {
            Process ipProcess = Runtime.getRuntime().exec("ping -c 1 www.google.com");
            int exitValue = ipProcess.waitFor();
            // destroy also closes the process's streams
            ipProcess.destroy();
            return (exitValue == 0);

        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Builds a new interstitial on each call. Its a() override opens Introduction and finishes,
     * a(int) falls back to loadStartAppAd, and d() calls showAdMobInterstitial.
     */
    public void loadAdMobInterstitial() {
        c_2 adRequest = new c_2.a_2().a();
        adMobInterstitial = new g_2(SplashScreen.this);
        adMobInterstitial.a(getResources().getString(R.string.admobinterstitialid));
        adMobInterstitial.a.a(adRequest.a);
        adMobInterstitial.a(new d.g.b.a.a.a_2() {
            @Override
            public void a() {
                startActivity(new Intent(SplashScreen.this, Introduction.class));
                finish();
                loadingView.b();
            }

            @Override
            public void a(int i) {

                loadStartAppAd();
            }

            @Override
            public void d() {
                showAdMobInterstitial();
            }
        });
    }

    /**
     * If loading fails, or if a received ad is hidden or cannot be shown, Introduction opens and
     * the splash finishes; adDisplayed and adClicked leave the screen where it is.
     */
    public final void loadStartAppAd() {
        final StartAppAd startAppAd = new StartAppAd(this);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onFailedToReceiveAd(Ad ad) {
                startActivity(new Intent(SplashScreen.this, Introduction.class));
                finish();
                loadingView.b();
            }

            @Override
            public void onReceiveAd(Ad ad) {
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(Ad ad) {
                        startActivity(new Intent(SplashScreen.this, Introduction.class));
                        finish();
                        loadingView.b();
                    }

                    @Override
                    public void adDisplayed(Ad ad) {
                    }

                    @Override
                    public void adClicked(Ad ad) {
                    }

                    @Override
                    public void adNotDisplayed(Ad ad) {
                        // An ad that fails to show goes on as a hidden one does.
                        adHidden(ad);
                    }
                });
            }
        });
    }

    /**
     * Returns true only when the active network is connected or connecting and a Wi-Fi or mobile
     * network is also in that state; a null active network gives false.
     */
    public boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnectedOrConnecting()) {
            return false;
        } else {
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return mobileInfo != null && mobileInfo.isConnectedOrConnecting()
                    || wifiInfo != null && wifiInfo.isConnectedOrConnecting();
        }
    }
}
