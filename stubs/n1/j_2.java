package n1;

/**
 * Stand-in for the ads SDK class n1.j_2; its nested a_2 is the listener type that c3.zy's entries
 * carry.
 */
public final class j_2 {
    private j_2() {
    }

    /** Stand-in for the listener type nested in j_2. */
    public static class a_2 {
    }
}
