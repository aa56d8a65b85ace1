// Stand-in for StartApp's ad (ad service, not rebuilt). No ad network can be had here, so a load
// answers failed to receive unless a test's own call sets fill; a shown ad is displayed and then
// hidden, or not displayed where a test sets failsToShow. Callbacks come on the main looper.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {

    /** Set only by a test: StartApp ads load and show. */
    public static boolean fill;

    /** Set only by a test: a loaded ad fails to show. */
    public static boolean failsToShow;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd(AdEventListener listener) {
        handler.post(() -> {
            if (fill) {
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    public void showAd(AdDisplayListener listener) {
        handler.post(() -> {
            if (failsToShow) {
                listener.adNotDisplayed(this);
                return;
            }
            listener.adDisplayed(this);
            listener.adHidden(this);
        });
    }
}
