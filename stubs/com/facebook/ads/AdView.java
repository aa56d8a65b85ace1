// Stand-in for Facebook Audience Network's banner (ad service, not rebuilt): a plain view as high
// as its size and as wide as its container, whose load answers on the main looper, no fill unless
// AudienceNetworkAds.fill is set.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    private final AdSize adSize;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(adSize.heightDp * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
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
