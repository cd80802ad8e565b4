package j5;

/**
 * Stand-in for kotlin.UninitializedPropertyAccessException: a lateinit property read before it was
 * set.
 */
public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
