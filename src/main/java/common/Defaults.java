package common;

/**
 * The shared default value.
 */
public final class Defaults {
    public static Object value;

    private Defaults() {
    }
}
