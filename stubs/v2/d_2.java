package v2;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Stand-in for Play Games' Games: a(...) gives the achievements client, b(...) the leaderboards
 * client of the signed-in account.
 */
public final class d_2 {
    public static l3.g_2 a(Activity activity, GoogleSignInAccount account) {
        return new l3.g_2();
    }

    public static f_2 b(Activity activity, GoogleSignInAccount account) {
        return new l3.d_2();
    }
}
