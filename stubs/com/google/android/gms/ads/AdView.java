// Stand-in for AdMob's banner view (ad service, not rebuilt): a plain view whose load answers on
// the main looper, no fill unless c_2.fill is set.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import d.g.b.a.a.a_2;
import d.g.b.a.a.c_2;

public class AdView extends View {

    private a_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    /** Loads. */
    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (c_2.fill) {
                listener.d();
            } else {
                listener.a(c_2.ERROR_CODE_NO_FILL);
            }
        });
    }

    /** Destroys. */
    public void a() {
        listener = null;
    }
}
