package androidx.appcompat.app;

import android.content.Context;

/**
 * Stand-in for androidx.appcompat.app.AlertDialog, on the framework's AlertDialog.
 * Its Builder fills an AlertController.AlertParams (field P) and builds the dialog with create().
 */
public class AlertDialog extends android.app.AlertDialog {

    public AlertDialog(Context context) {
        super(context);
    }

    /** Stand-in for AlertDialog.Builder. */
    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            P = new AlertController.AlertParams(context);
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(P.mContext);
            dialog.setMessage(P.mMessage);
            if (P.mPositiveButtonText != null) {
                dialog.setButton(BUTTON_POSITIVE, P.mPositiveButtonText, P.mPositiveButtonListener);
            }
            return dialog;
        }
    }
}
