package crypto;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;

/**
 * Stand-in for a Play-services remote-call adapter: runs the wrapped call.
 */
public final class r6 implements RemoteCall {
    public final RemoteCall call;

    public r6(RemoteCall call) {
        this.call = call;
    }

    @Override
    public final Object accept(GoogleApi api) {
        return call.accept(api);
    }
}
