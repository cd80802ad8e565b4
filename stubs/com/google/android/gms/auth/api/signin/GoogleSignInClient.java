package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Play-services GoogleSignInClient: the context, the options, and
 * getSignInImplementation(), the sign-in implementation mode (4: Play services present, the plain
 * sign-in intent).
 */
public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    public GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.context = activity;
        this.options = options;
    }

    public final Context getApplicationContext() {
        return context;
    }

    public final GoogleSignInOptions getApiOptions() {
        return options;
    }

    public final int getSignInImplementation() {
        return 4;
    }
}
