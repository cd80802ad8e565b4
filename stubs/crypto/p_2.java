package crypto;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;

/**
 * Stand-in for Play Games internals: m is the remote call that gives the all-leaderboards screen's
 * Intent.
 */
public final class p_2 {
    public static final RemoteCall m = new RemoteCall() {
        @Override
        public Object accept(GoogleApi api) {
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS")
                    .setPackage("com.google.android.play.games");
        }
    };
}
