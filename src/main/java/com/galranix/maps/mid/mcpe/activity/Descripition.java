/*
 * Shows a bundled HTML description page and a continue button that leads to the Install screen,
 * with ads placed in between when the device is online. Two background threads run the same gate,
 * isOnline then pingGoogle then MainActivity.adsEnabled, and post their answer to the main thread.
 * One thread adds a banner; the other decides whether the continue tap first loads an interstitial
 * or goes straight to Install. The StartApp and AdMob interstitial callbacks shown here end by
 * enabling the button again and starting Install, and onDestroy releases whichever ad objects were
 * created.
 */
package com.galranix.maps.mid.mcpe.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import c.b.k.l;

import com.galranix.maps.mid.mcpe.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import app.ads.listeners.DescriptionBannerListener;
import app.ads.listeners.DescriptionInterstitialListener;

import d.g.b.a.a.a_2;
import d.g.b.a.a.c_2;
import d.g.b.a.a.g_2;

public class Descripition extends l {

    public AdView adView;
    public Button continueButton;
    public WebView webView;
    public g_2 interstitialAd;
    public com.facebook.ads.AdView fbAdView;
    public InterstitialAd fbInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // StartApp is set up before the layout and its splash ad is switched off, so no splash ad
        // shows on this screen.
        StartAppSDK.init(this, getResources().getString(R.string.startAppid), true);
        StartAppAd.disableSplash();

        setContentView(R.layout.activity_descripition);
        // The Audience Network SDK is initialised before the banner thread below can create one of
        // its views.
        AudienceNetworkAds.initialize(this);

        webView = (WebView) findViewById(R.id.mainwebview);
        adView = (AdView) findViewById(R.id.adView);
        continueButton = (Button) findViewById(R.id.mainbtncontinue);

        webView.loadUrl("file:///android_asset/descripition.html");
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // LOAD_NO_CACHE makes the asset page load fresh on each visit instead of coming from the
        // WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // All three checks must pass: Wi-Fi or mobile must be connected or connecting, one ping
        // must succeed, and MainActivity.adsEnabled must be true. pingGoogle blocks the calling
        // thread until ping exits.
        // The check runs off the main thread and the banner is added back on it.
        new Thread(() -> {
            boolean showAds = isOnline(Descripition.this) && pingGoogle() && MainActivity.adsEnabled;
            runOnUiThread(() -> {
                // isDestroyed stops a banner from being added to a screen that closed while the
                // ping was running.
                if (showAds && !isDestroyed()) {
                    fbAdView = new com.facebook.ads.AdView(this, getResources().getString(R.string.fbbannerid), AdSize.BANNER_HEIGHT_50);
                    LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
                    adContainer.addView(fbAdView);
                    fbAdView.setAdListener(new DescriptionBannerListener(Descripition.this));
                    fbAdView.loadAd();
                }
            });
        }).start();
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button first stops a second tap from starting another ping and
                // another ad load.
                continueButton.setEnabled(false);
                // The ping runs off the main thread, and the button stays disabled until its answer
                // is handled back on the main thread.
                new Thread(() -> {
                    boolean showAd = isOnline(Descripition.this) && pingGoogle() && MainActivity.adsEnabled;
                    runOnUiThread(() -> {
                        // A screen left while the ping ran does nothing with its answer.
                        if (isDestroyed())
                            return;
                        if (showAd) {
                            fbInterstitialAd = new InterstitialAd(Descripition.this, getResources().getString(R.string.fbinterstitialid));
                            fbInterstitialAd.setAdListener(new DescriptionInterstitialListener(Descripition.this));
                            fbInterstitialAd.loadAd();
                            // The button stays disabled on this path; what follows is left to
                            // DescriptionInterstitialListener, which receives this activity.
                            continueButton.setEnabled(false);
                        }
                        else {
                            // Without ads the button is enabled again at once, so coming back from
                            // Install leaves it usable.
                            continueButton.setEnabled(true);
                            Descripition.this.startActivity(new Intent(Descripition.this, Install.class));
                        }
                    });
                }).start();
            }
        });
    }

    /**
     * Requests a banner into the layout's adView; the callback that takes an int hides that view,
     * and the other callbacks do nothing.
     */
    public final void loadAdmobBanner() {
        c_2 adRequest = new c_2.a_2().a();
        adView.a(adRequest);
        adView.setAdListener(new a_2() {
            @Override
            public void a(int i) {
                adView.setVisibility(View.GONE);
            }

            @Override
            public void H() {

            }

            @Override
            public void a() {

            }

            @Override
            public void c() {

            }

            @Override
            public void d() {

            }

            public void e() {

            }
        });
    }

    /**
     * Static hook that lets code holding a Descripition move on to the StartApp interstitial; the
     * AdMob interstitial listener below calls it from its int callback.
     */
    public static void continueAfterAd(Descripition descripition) {
        //load startapp ad
        descripition.loadStartAppAd();
    }

    /**
     * interstitialAd is dereferenced without a null check, so loadAdmobInterstitial must have set
     * it first.
     */
    public void showAdmobInterstitial() {
        if (interstitialAd.a()) {
            interstitialAd.a.b();
        }
    }

    /**
     * adView and the two Audience Network objects are released only if they were created, while
     * interstitialAd is just set to null.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.a();
        }
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        if (fbAdView != null) {
            fbAdView.destroy();
        }
        if (fbInterstitialAd != null) {
            fbInterstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Runs one system ping to the host in the command and returns true only for exit code 0. It
     * blocks until ping ends, so callers run it off the main thread. Any exception, such as an
     * interruption or a missing ping binary, gives false.
     */
    public Boolean pingGoogle() {
        try {
            Process p1 = java.lang.Runtime.getRuntime().exec("ping -c 1 www.google.com");
            int exitValue = p1.waitFor();
            // destroy also closes the process's streams
            p1.destroy();
            return (exitValue == 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds an AdMob interstitial whose callbacks form a chain: the no-argument a() enables the
     * button and opens Install, d() shows the ad, and a(int) falls back to StartApp through
     * continueAfterAd.
     */
    public void loadAdmobInterstitial() {
        c_2 adRequest = new c_2.a_2().a();
        interstitialAd = new g_2(this);
        interstitialAd.a(getResources().getString(R.string.admobinterstitialid));
        interstitialAd.a.a(adRequest.a);
        interstitialAd.a(new a_2() {
            @Override
            public void a() {
                continueButton.setEnabled(true);
                Descripition.this.startActivity(new Intent(Descripition.this, Install.class));
            }

            @Override
            public void d() {
                showAdmobInterstitial();
            }

            @Override
            public void a(int i) {
                Descripition.continueAfterAd(Descripition.this);
            }
        });
    }

    /**
     * Loads a StartApp interstitial and shows it as soon as it arrives. A failed load, a hidden ad
     * or an ad that cannot be shown each enable the button again and open Install.
     */
    public final void loadStartAppAd() {
        // The variable is final so the anonymous load listener can call showAd on this same
        // instance.
        final StartAppAd startAppAd = new StartAppAd(Descripition.this);

        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onFailedToReceiveAd(Ad arg0) {
                continueButton.setEnabled(true);
                Descripition.this.startActivity(new Intent(Descripition.this, Install.class));
            }

            @Override
            public void onReceiveAd(Ad arg0) {
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(Ad ad) {
                        continueButton.setEnabled(true);
                        Descripition.this.startActivity(new Intent(Descripition.this, Install.class));
                    }

                    @Override
                    public void adClicked(Ad ad) {

                    }

                    @Override
                    public void adDisplayed(Ad ad) {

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
     * Returns true only when the active network is connected or connecting and the Wi-Fi or mobile
     * entry is as well. For example, an active Ethernet link with both of those down gives false.
     */
    public boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())) return true;
            else return false;
        } else
            return false;
    }
}
