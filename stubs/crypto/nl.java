package crypto;

import android.content.Intent;

import i2.k_2;

/**
 * Stand-in for Play Games internals: l is the remote call that gives the achievements screen's
 * Intent.
 */
public final class nl {
    public static final k_2 l = new k_2() {
        @Override
        public Object a(h2.c_2 api) {
            return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS")
                    .setPackage("com.google.android.play.games");
        }
    };
}
