package crypto;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;

/**
 * Stand-in for Play Games internals: l is the remote call that gives the achievements screen's
 * Intent.
 */
public final class nl {
    public static final RemoteCall l = new RemoteCall() {
        @Override
        public Object accept(GoogleApi api) {
            return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS")
                    .setPackage("com.google.android.play.games");
        }
    };
}
