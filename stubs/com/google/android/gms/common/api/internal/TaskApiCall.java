package com.google.android.gms.common.api.internal;

/**
 * Stand-in for the Play-services TaskApiCall (the remote call that GoogleApi.scheduleTask runs) and
 * its Builder.
 */
public final class TaskApiCall {
    public final RemoteCall remoteCall;

    TaskApiCall(RemoteCall call) {
        this.remoteCall = call;
    }

    public static final class Builder<A, R> {
        public RemoteCall remoteCall;

        public final TaskApiCall build() {
            return new TaskApiCall(remoteCall);
        }
    }
}
