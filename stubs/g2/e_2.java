package g2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for Play-services GoogleApiAvailability (instance d): d(...) is the availability check,
 * which here always reports SUCCESS; g(code) tells a user-resolvable code; e(...) its error dialog.
 */
public class e_2 {
    public static final e_2 d = new e_2();

    public int d(Context context, int minVersion) {
        return ConnectionResult.SUCCESS;
    }

    /** Service missing (1), update required (2), disabled (3) or invalid (9). */
    public final boolean g(int code) {
        return code == 1 || code == 2 || code == 3 || code == 9;
    }

    public final Dialog e(Activity activity, int code, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage(String.valueOf(code))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
