// Stand-in for Facebook Audience Network's banner (ad service, not rebuilt): a plain view whose
// load answers on the main looper, no fill unless AudienceNetworkAds.fill is set.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AudienceNetworkAds.answerLoad(this, () -> listener);
    }

    public void destroy() {
        listener = null;
    }
}
