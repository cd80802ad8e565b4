package n1;

/**
 * Stand-in for the Mobile Ads AdRequest, built by a_2 (its Builder).
 */
public final class d_2 {
    public static final class a_2 {
        public final d_2 a() {
            return new d_2();
        }
    }
}
