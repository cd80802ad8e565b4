package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Play-services GoogleSignInOptions: v is the default games sign-in options.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions v = new GoogleSignInOptions();
}
