package c2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Stand-in for Play-services GoogleSignInClient: a is the context, d the options, c() the sign-in
 * implementation mode (4: Play services present, the plain sign-in intent).
 */
public class c_2 {
    public final Context a;
    public final GoogleSignInOptions d;

    public c_2(Activity activity, GoogleSignInOptions options) {
        this.a = activity;
        this.d = options;
    }

    public final int c() {
        return 4;
    }
}
