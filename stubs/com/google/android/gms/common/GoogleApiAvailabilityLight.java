package com.google.android.gms.common;

/**
 * Stand-in for Play-services GoogleApiAvailabilityLight: GOOGLE_PLAY_SERVICES_VERSION_CODE is the
 * required Play-services version code.
 */
public class GoogleApiAvailabilityLight {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;
}
