package c3;

/**
 * Stand-in for a listener entry of the minified runtime, for listeners of type T.
 */
public final class ky<T> {
}
