// Stand-in for the shrunk AppCompat ActionBar, on the framework's action bar.
package c.b.k;

import android.app.ActionBar;

public class a {

    private final ActionBar actionBar;

    public a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Hides the bar. */
    public void d() {
        actionBar.hide();
    }
}
