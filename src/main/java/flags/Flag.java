package flags;

/**
 * Names one flag whose value is of type T.
 */
public final class Flag<T> {
}
