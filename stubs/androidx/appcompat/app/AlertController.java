// Stand-in for AppCompat's AlertController: only its shrunk params class.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    /** The dialog's params. */
    public static class b_2 {
        /** Message. */
        public CharSequence h;
        /** Positive button text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        /** Negative button text and listener. */
        public CharSequence l;
        public DialogInterface.OnClickListener n;
    }
}
