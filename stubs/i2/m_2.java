package i2;

/**
 * Stand-in for the Play-services TaskApiCall (the remote call a that h2.c_2.b runs) and its builder
 * a_2.
 */
public final class m_2 {
    public final k_2 a;

    m_2(k_2 call) {
        this.a = call;
    }

    public static final class a_2<A, R> {
        public k_2 a;

        public final m_2 a() {
            return new m_2(a);
        }
    }
}
