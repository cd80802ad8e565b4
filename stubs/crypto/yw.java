package crypto;

import android.util.Log;

/**
 * Stand-in for the Mobile Ads logger: l is info, h and i are errors with their cause.
 */
public final class yw {
    private static final String TAG = "Ads";

    public static void l(String message) {
        Log.i(TAG, message);
    }

    public static void h(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    public static void i(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }
}
