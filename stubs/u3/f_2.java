package u3;

/**
 * Stand-in for the Play-services OnSuccessListener: c(result) is called with a task's result.
 */
public interface f_2 {
    void c(Object result);
}
