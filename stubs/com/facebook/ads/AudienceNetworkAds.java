// Stand-in for Facebook Audience Network (ad service, not rebuilt). No ad network can be had here,
// so every ad answers no fill unless a test's own call sets fill.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class AudienceNetworkAds {

    /** Set only by a test: ads load and show. */
    public static boolean fill;

    public static void initialize(Context context) {
    }

    /** Answers a load on the main looper, to the listener set by then (none once destroyed). */
    static void answerLoad(Ad ad, Supplier<? extends AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener current = listener.get();
            if (current == null) {
                return;
            }
            if (fill) {
                current.onAdLoaded(ad);
            } else {
                current.onError(ad, AdError.NO_FILL);
            }
        });
    }
}
