package crypto;

/**
 * Stand-in for a Mobile Ads flag, with its default value a.
 */
public final class xk1<T> {
    public final T a;

    public xk1(T defaultValue) {
        this.a = defaultValue;
    }
}
