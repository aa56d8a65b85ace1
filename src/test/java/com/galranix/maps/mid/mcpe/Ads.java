package com.galranix.maps.mid.mcpe;

import com.facebook.ads.AudienceNetworkAds;
import com.galranix.maps.mid.mcpe.activity.MainActivity;
import com.startapp.android.publish.adsCommon.StartAppAd;

import d.g.b.a.a.c_2;

/**
 * Which ad services fill, for the interstitial chain's branches: none, Facebook, AdMob, StartApp,
 * and a StartApp ad that loads but fails to show (the fourth column).
 */
final class Ads {

    static final boolean[][] CHAIN = {{false, false, false, false}, {true, false, false, false},
            {false, true, false, false}, {false, false, true, false}, {false, false, true, true}};

    static void set(boolean adsEnabled, boolean[] fill) {
        MainActivity.adsEnabled = adsEnabled;
        AudienceNetworkAds.fill = fill[0];
        c_2.fill = fill[1];
        StartAppAd.fill = fill[2];
        StartAppAd.failsToShow = fill[3];
    }
}
