package c3;

/**
 * Stand-in for the range check of one of zx's enum fields (an EnumVerifier).
 */
public final class i70 {
    public static final i70 a = new i70();
}
