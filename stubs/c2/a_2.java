package c2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Stand-in for Play-services GoogleSignIn: b(context) is the last signed-in account, or null
 * before the first sign-in. The sign-in stand-in activity records the account with a(...).
 */
public final class a_2 {
    private static final String PREFS = "com.google.android.gms.signin";
    private static final String KEY = "account";

    public static GoogleSignInAccount b(Context context) {
        String email = prefs(context).getString(KEY, null);
        return email == null ? null : new GoogleSignInAccount(email);
    }

    public static void a(Context context, GoogleSignInAccount account) {
        prefs(context).edit().putString(KEY, account.email).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
