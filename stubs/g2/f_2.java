package g2;

/**
 * Stand-in for Play-services internals: a is the required Play-services version code.
 */
public final class f_2 {
    public static final int a = 12451000;
}
