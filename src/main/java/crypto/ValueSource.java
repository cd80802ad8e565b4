package crypto;

/**
 * Hands out the object it holds.
 */
public interface ValueSource {
    Object get();
}
