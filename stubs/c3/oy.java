package c3;

/**
 * Stand-in for the switch map over uz0's method numbers: a[number - 1] is the case a message's
 * q(number, ...) takes (see uz0 for the numbers).
 */
public final class oy {
    public static final int[] a = {1, 2, 3, 4, 5, 6, 7};

    private oy() {
    }
}
