// Stand-in for AdMob's shrunk InterstitialAd (ad service, not rebuilt): callbacks come on the main
// looper, no fill unless c_2.fill is set; a shown ad is opened and then closed.
package d.g.b.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class g_2 {

    public final Loader a = new Loader();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private a_2 listener;
    private boolean loaded;

    public g_2(Context context) {
    }

    /** Ad unit id. */
    public void a(String adUnitId) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Is loaded. */
    public boolean a() {
        return loaded;
    }

    public final class Loader {

        /** Loads with the request's extras. */
        public void a(Bundle request) {
            handler.post(() -> {
                loaded = c_2.fill;
                if (loaded) {
                    listener.d();
                } else {
                    listener.a(c_2.ERROR_CODE_NO_FILL);
                }
            });
        }

        /** Shows. */
        public void b() {
            handler.post(() -> {
                listener.e();
                listener.a();
            });
        }
    }
}
