package c3;

/**
 * Stand-in for the injection Factory of the minified runtime: a Provider that builds its value.
 */
public interface Factory<T> extends Provider<T> {
}
