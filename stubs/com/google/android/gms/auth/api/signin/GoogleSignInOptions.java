package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Play-services GoogleSignInOptions: DEFAULT_GAMES_SIGN_IN is the default games
 * sign-in options.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();
}
