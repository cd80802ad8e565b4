package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads VideoController; its nested VideoLifecycleCallbacks is the listener
 * type that c3.zy's entries carry.
 */
public final class VideoController {
    private VideoController() {
    }

    /** Stand-in for VideoController.VideoLifecycleCallbacks. */
    public static class VideoLifecycleCallbacks {
    }
}
