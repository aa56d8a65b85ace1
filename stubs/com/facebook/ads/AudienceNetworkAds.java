// Stand-in for Facebook Audience Network (ad service, not rebuilt). No ad network can be had here,
// so every ad answers no fill unless a test's own call sets fill.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /** Set only by a test: ads load and show. */
    public static boolean fill;

    public static void initialize(Context context) {
    }
}
