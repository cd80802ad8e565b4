package app.support;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

/**
 * Stand-in for the Play-services sign-in intent helper: a(context, options) is the intent that
 * opens the sign-in activity; the field a is its debug logger.
 */
public final class n {
    public static final Logger a = new Logger();

    public static Intent a(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setClass(context, SignInHubActivity.class);
        return intent;
    }

    /** Debug logger of the sign-in helper. */
    public static final class Logger {
        public final void a(String message) {
            Log.d("GoogleSignInCommon", message);
        }
    }
}
