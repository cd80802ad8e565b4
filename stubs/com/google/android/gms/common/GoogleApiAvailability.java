package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for Play-services GoogleApiAvailability: isGooglePlayServicesAvailable(...) is the
 * availability check, which here always reports SUCCESS; isUserResolvableError(code) tells a
 * user-resolvable code; getErrorDialog(...) its error dialog.
 */
public class GoogleApiAvailability {
    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    public int isGooglePlayServicesAvailable(Context context, int minVersion) {
        return ConnectionResult.SUCCESS;
    }

    /** Service missing (1), update required (2), disabled (3) or invalid (9). */
    public final boolean isUserResolvableError(int code) {
        return code == 1 || code == 2 || code == 3 || code == 9;
    }

    public final Dialog getErrorDialog(Activity activity, int code, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage(String.valueOf(code))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
