package crypto;

/**
 * Lock and completion role: complete hands over a result, unlock waits out a running complete.
 */
public interface ResultCallback {
    void complete(Object value);

    void unlock();
}
