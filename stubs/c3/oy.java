package c3;

/**
 * Stand-in for the switch map over GeneratedMessageLite's method numbers: a[number - 1] is the
 * case a message's dynamicMethod(number, ...) takes (see GeneratedMessageLite for the numbers).
 */
public final class oy {
    public static final int[] a = {1, 2, 3, 4, 5, 6, 7};

    private oy() {
    }
}
