package c3;

import java.util.Set;

/**
 * Stand-in for the object zy builds from a set of listener entries; it keeps the set.
 */
public final class vy {
    public final Set<?> a;

    public vy(Set<?> listeners) {
        this.a = listeners;
    }
}
