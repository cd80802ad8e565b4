package crypto;

import android.content.Intent;

import i2.k_2;

/**
 * Stand-in for Play Games internals: m is the remote call that gives the all-leaderboards screen's
 * Intent.
 */
public final class p_2 {
    public static final k_2 m = new k_2() {
        @Override
        public Object a(h2.c_2 api) {
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS")
                    .setPackage("com.google.android.play.games");
        }
    };
}
