package t2;

/**
 * Stand-in for the Play-services ObjectWrapper: wraps an object to pass it to a service.
 */
public final class b_2 {
    public final Object a;

    public b_2(Object object) {
        this.a = object;
    }
}
