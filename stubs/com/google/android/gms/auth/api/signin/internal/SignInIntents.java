package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Stand-in for the Play-services sign-in intent helper: getSignInIntent(context, options) is the
 * intent that opens the sign-in activity; logger is its debug logger.
 */
public final class SignInIntents {
    public static final Logger logger = new Logger();

    public static Intent getSignInIntent(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setClass(context, SignInHubActivity.class);
        return intent;
    }

    /** Debug logger of the sign-in helper. */
    public static final class Logger {
        public final void d(String message) {
            Log.d("GoogleSignInCommon", message);
        }
    }
}
