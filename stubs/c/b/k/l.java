// Stand-in for the shrunk AppCompatActivity. AppCompat is not served here, so it stands on the
// framework's Activity and its action bar.
package c.b.k;

import android.app.Activity;

public class l extends Activity {

    /** The action bar. */
    public a l() {
        return new a(getActionBar());
    }
}
