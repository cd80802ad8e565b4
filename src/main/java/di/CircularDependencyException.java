/*
 * Exception that reports the dependencies forming a cycle, both in its message and as a public
 * list for callers.
 */
package di;

import java.util.Arrays;
import java.util.List;

import errors.BaseException;

public class CircularDependencyException extends BaseException {

    public final List<Dependency<?>> dependencies;

    public CircularDependencyException(List<Dependency<?>> dependencies) {
        // Arrays.toString prints each dependency's toString inside square brackets.
        super("Dependency cycle detected: " + Arrays.toString(dependencies.toArray()));
        this.dependencies = dependencies;
    }
}
