package c3;

/**
 * Stand-in for the injection Provider of the minified runtime.
 */
public interface Provider<T> {
    T get();
}
