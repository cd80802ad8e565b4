package m2;

import i2.k_2;

/**
 * Stand-in for a Play-services remote-call adapter: runs the wrapped call.
 */
public final class b_2 implements k_2 {
    public final k_2 call;
    public final int kind;

    public b_2(k_2 call, int kind) {
        this.call = call;
        this.kind = kind;
    }

    @Override
    public final Object a(h2.c_2 api) {
        return call.a(api);
    }
}
