package crypto;

import i2.k_2;

/**
 * Stand-in for a Play-services remote-call adapter: runs the wrapped call.
 */
public final class r6 implements k_2 {
    public final k_2 call;

    public r6(k_2 call) {
        this.call = call;
    }

    @Override
    public final Object a(h2.c_2 api) {
        return call.a(api);
    }
}
