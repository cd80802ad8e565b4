package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Play-services GoogleSignIn: getLastSignedInAccount(context) is the last signed-in
 * account, or null before the first sign-in. The sign-in stand-in activity records the account with
 * setLastSignedInAccount(...).
 */
public final class GoogleSignIn {
    private static final String PREFS = "com.google.android.gms.signin";
    private static final String KEY = "account";

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String email = prefs(context).getString(KEY, null);
        return email == null ? null : new GoogleSignInAccount(email);
    }

    public static void setLastSignedInAccount(Context context, GoogleSignInAccount account) {
        prefs(context).edit().putString(KEY, account.email).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
