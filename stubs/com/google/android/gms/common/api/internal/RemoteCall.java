package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApi;

/**
 * Stand-in for the Play-services RemoteCall: accept(api) does the call for that client and gives
 * its result.
 */
public interface RemoteCall {
    Object accept(GoogleApi api);
}
