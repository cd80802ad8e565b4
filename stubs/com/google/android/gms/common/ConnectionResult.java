package com.google.android.gms.common;

/**
 * Stand-in for Play-services ConnectionResult: the SUCCESS code.
 */
public final class ConnectionResult {
    public static final int SUCCESS = 0;
}
