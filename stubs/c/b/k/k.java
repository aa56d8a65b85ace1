// Stand-in for the shrunk AppCompat AlertDialog, on the framework's AlertDialog.
package c.b.k;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class k extends android.app.AlertDialog {

    public k(Context context) {
        super(context);
    }

    /** The builder. */
    public static class a_2 {

        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /** Creates the dialog from the params. */
        public k a() {
            k dialog = new k(context);
            dialog.setMessage(a.h);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.i, a.k);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a.l, a.n);
            return dialog;
        }
    }
}
