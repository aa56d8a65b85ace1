/*
 * Shows a bundled HTML page in a WebView with a continue button, and puts ads in front of the move
 * to Descripition only when three things hold: an active network, a successful ping and the static
 * MainActivity.adsEnabled. Those checks run on a worker thread, and their result is applied on the
 * main thread. On create, a passing check adds a Facebook banner. A tap with a passing check loads
 * a Facebook interstitial; a failing check opens Descripition directly. The AdMob interstitial's
 * a(int) callback hands over to loadStartAppAd, and each StartApp outcome ends by re-enabling the
 * button and opening Descripition. onDestroy releases whichever ad fields were filled.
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
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import app.ads.listeners.IntroInterstitialListener;
import app.ads.listeners.IntroBannerListener;

import d.g.b.a.a.c_2;
import d.g.b.a.a.g_2;

public class Introduction extends l {

    public WebView webView;
    public Button continueButton;
    /**
     * Each ad field stays null until its ad is created, so onDestroy checks every one before
     * releasing it.
     */
    public InterstitialAd fbInterstitialAd;
    public com.facebook.ads.AdView fbBannerAd;
    public AdView adMobBanner;
    public g_2 adMobInterstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String devId = getResources().getString(R.string.startAppid);
        // The StartApp SDK is set up here, before loadStartAppAd can build any StartAppAd; the id
        // comes from string resources.
        StartAppSDK.init(this, devId, true);
        StartAppAd.disableSplash();
        setContentView(R.layout.activity_introduction);

        //setting up views
        webView = (WebView) findViewById(R.id.mainwebview);
        adMobBanner = (AdView) findViewById(R.id.adView);
        continueButton = (Button) findViewById(R.id.mainbtncontinue);

        // The page is read from the app's own assets, so it loads without any network; the
        // transparent background lets the layout behind it show through.
        webView.loadUrl("file:///android_asset/index0.html");
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);


        // Devices at API 19 or newer draw the WebView on a hardware layer; older ones use a
        // software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        else
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // With caching off, each load reads the page afresh rather than from the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

            // Ads need three things: a connected network, a successful ping, and adsEnabled set by
            // MainActivity's cross API response. adsEnabled stays false for the process unless
            // that response arrived.
            // The ping waits on the network, so the check runs off the main thread and the banner is
            // added back on it.
            new Thread(() -> {
                // The && chain stops at the first false, so an offline device never starts the
                // ping process, and adsEnabled is read only after the ping has returned.
                boolean showAds = isNetworkConnected(Introduction.this) && pingGoogle() && MainActivity.adsEnabled;
                runOnUiThread(() -> {
                    if (showAds && !isDestroyed()) {
                        fbBannerAd = new com.facebook.ads.AdView(Introduction.this, getResources().getString(R.string.fbbannerid),
                                com.facebook.ads.AdSize.BANNER_HEIGHT_50);

                        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
                        adContainer.addView(fbBannerAd);
                        fbBannerAd.setAdListener(new IntroBannerListener(Introduction.this));
                        fbBannerAd.loadAd();

                    }
                });
            }).start();
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button first means a second tap during the ping cannot start
                // another thread, which would lead to a second navigation or ad load.
                continueButton.setEnabled(false);
                // The ping runs off the main thread, and the button stays disabled until its answer
                // is handled back on the main thread.
                new Thread(() -> {
                    boolean showAd = isNetworkConnected(Introduction.this) && pingGoogle() && MainActivity.adsEnabled;
                    runOnUiThread(() -> {
                        // A screen left while the ping ran does nothing with its answer.
                        if (isDestroyed())
                            return;
                        if (showAd) {
                            fbInterstitialAd = new InterstitialAd(Introduction.this, getResources().getString(R.string.fbinterstitialid));
                            fbInterstitialAd.setAdListener(new IntroInterstitialListener(Introduction.this));
                            fbInterstitialAd.loadAd();
                            // The button stays off while the interstitial loads; in this class,
                            // only the else branch and the AdMob and StartApp callbacks turn it
                            // back on.
                            continueButton.setEnabled(false);

                        } else {
                            // The button is re-enabled before leaving, so it works again when the
                            // user comes back to this screen.
                            continueButton.setEnabled(true);
                            startActivity(new Intent(Introduction.this, Descripition.class));
                        }
                    });
                }).start();
            }
        });
    }

    /**
     * Releases the ads that were created before the superclass teardown runs; the AdMob
     * interstitial is not destroyed, only dropped by clearing its field.
     */
    @Override
    public void onDestroy() {
        if (adMobBanner != null)
            adMobBanner.a();
        if (adMobInterstitial != null)
            adMobInterstitial = null;
        if (fbBannerAd != null)
            fbBannerAd.destroy();
        if (fbInterstitialAd != null)
            fbInterstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Gives the layout's banner a freshly built request and then attaches a listener in which only
     * a(int) acts: it hides the banner with GONE, so the banner also gives up its space; the other
     * callbacks are empty.
     */
    public final void loadAdMobBanner() {
        c_2 adRequest = new c_2.a_2().a();
        adMobBanner.a(adRequest);
        adMobBanner.setAdListener(new d.g.b.a.a.a_2() {
            @Override
            public void H() {

            }

            @Override
            public void a() {

            }

            @Override
            public void a(int i) {
                adMobBanner.setVisibility(View.GONE);

            }

            @Override
            public void c() {

            }

            @Override
            public void d() {

            }

            @Override
            public void e() {

            }
        });
    }

    /**
     * Reads the field that loadAdMobInterstitial sets, so that method must have run first; the d()
     * override there is what calls this.
     */
    public void showAdMobInterstitial() {
        if (adMobInterstitial.a())
            adMobInterstitial.a.b();
    }

    /**
     * Runs one ping as a child process and blocks until it exits, which is why every caller here
     * runs it on a worker thread. Exit code 0 gives true. A nonzero code, as for an unreachable
     * host, gives false, and so does any exception while starting the process or waiting for it.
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
     * Builds a new interstitial on each call and replaces any earlier one in the field. Its a()
     * override re-enables the button and opens Descripition, a(int) falls back to loadStartAppAd,
     * and d() calls showAdMobInterstitial.
     */
    public void loadAdMobInterstitial() {
        c_2 adRequest = new c_2.a_2().a();
        adMobInterstitial = new g_2(Introduction.this);
        adMobInterstitial.a(getResources().getString(R.string.admobinterstitialid));
        adMobInterstitial.a.a(adRequest.a);
        adMobInterstitial.a(new d.g.b.a.a.a_2() {
            @Override
            public void a() {
                continueButton.setEnabled(true);
                startActivity(new Intent(Introduction.this, Descripition.class));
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
     * Loads a new StartAppAd on each call. If loading fails, or if a received ad is hidden or
     * cannot be shown, the button is re-enabled and Descripition opens; adDisplayed and adClicked
     * do nothing, so neither of them moves on.
     */
    public final void loadStartAppAd() {
        final StartAppAd startAppAd = new StartAppAd(this);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onFailedToReceiveAd(Ad ad) {
                continueButton.setEnabled(true);
                startActivity(new Intent(Introduction.this, Descripition.class));
            }

            @Override
            public void onReceiveAd(Ad ad) {
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(Ad ad) {
                        continueButton.setEnabled(true);
                        startActivity(new Intent(Introduction.this, Descripition.class));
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
     * Requires an active network that is connected or connecting, and then also a Wi-Fi or mobile
     * network in that state. For example, a null active network gives false at once, and an active
     * Ethernet link with Wi-Fi and mobile both down also gives false.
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
