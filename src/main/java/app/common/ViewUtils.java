package app.common;

import android.view.View;

public final class ViewUtils {

    /** Milliseconds, with a fraction. */
    public static double currentTime() {
        return System.nanoTime() / 1000000.0;
    }

    /** Only a visible view is tracked. */
    public static boolean isTrackable(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
