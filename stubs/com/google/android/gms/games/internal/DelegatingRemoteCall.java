package com.google.android.gms.games.internal;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;

/**
 * Stand-in for a Play-services remote-call adapter: runs the wrapped call.
 */
public final class DelegatingRemoteCall implements RemoteCall {
    public final RemoteCall call;
    public final int kind;

    public DelegatingRemoteCall(RemoteCall call, int kind) {
        this.call = call;
        this.kind = kind;
    }

    @Override
    public final Object accept(GoogleApi api) {
        return call.accept(api);
    }
}
