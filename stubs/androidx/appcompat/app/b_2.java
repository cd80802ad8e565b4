package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for androidx.appcompat.app.AlertDialog (minified b_2), on the framework's AlertDialog.
 * Its builder a_2 fills an AlertController.b_2 (field a) and builds the dialog with a().
 */
public class b_2 extends AlertDialog {

    public b_2(Context context) {
        super(context);
    }

    /** Stand-in for AlertDialog.Builder. */
    public static class a_2 {
        public final AlertController.b_2 a;

        public a_2(Context context) {
            a = new AlertController.b_2(context);
        }

        /** create(). */
        public b_2 a() {
            b_2 dialog = new b_2(a.a);
            dialog.setMessage(a.f);
            if (a.g != null) {
                dialog.setButton(BUTTON_POSITIVE, a.g, a.h);
            }
            return dialog;
        }
    }
}
