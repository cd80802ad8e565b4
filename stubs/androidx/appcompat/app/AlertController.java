package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for androidx.appcompat.app.AlertController; only its parameter holder b_2 is used. */
public class AlertController {

    /** Stand-in for AlertController.AlertParams: a = context, f = message, g/h = positive button. */
    public static class b_2 {
        public final Context a;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;

        public b_2(Context context) {
            this.a = context;
        }
    }
}
