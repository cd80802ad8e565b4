package errors;

/**
 * Unchecked base of the di exceptions, carrying only a message.
 */
public class BaseException extends RuntimeException {

    public BaseException(String message) {
        super(message);
    }
}
