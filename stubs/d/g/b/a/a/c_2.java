// Stand-in for AdMob's shrunk AdRequest (ad service, not rebuilt). No ad network can be had here,
// so every AdMob load answers no fill unless a test's own call sets fill.
package d.g.b.a.a;

import android.os.Bundle;

public final class c_2 {

    /** Set only by a test: AdMob ads load and show. */
    public static boolean fill;
    public static final int ERROR_CODE_NO_FILL = 3;

    /** The request's extras. */
    public final Bundle a = new Bundle();

    /** The request's builder. */
    public static final class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
