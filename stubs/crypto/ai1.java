package crypto;

/**
 * Stand-in for the Mobile Ads client holder j: b is the client factory, f reads flags.
 */
public final class ai1 {
    public static final ai1 j = new ai1();

    public final qh1 b = new qh1();
    public final FlagReader f = new FlagReader();

    /** Reads a flag: the stand-in gives each flag its default value. */
    public static final class FlagReader {
        public final <T> T a(xk1<T> flag) {
            return flag.a;
        }
    }
}
