/*
 * BaseException subtype that only forwards a message to its parent.
 */
package di;

import errors.BaseException;

public class DiException extends BaseException {

    public DiException(String message) {
        super(message);
    }
}
