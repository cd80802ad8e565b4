package c3;

/**
 * Stand-in for the range check of the other of zx's enum fields (an EnumVerifier).
 */
public final class p30 {
    public static final p30 a = new p30();
}
