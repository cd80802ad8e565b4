package inject;

/**
 * Supplies instances of T; the di providers wrap and combine these.
 */
public interface Provider<T> {
    T get();
}
