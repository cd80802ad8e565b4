package scope;

/**
 * Marks the scope a ScopedProvider belongs to; the provider keeps it but does not consult it.
 */
public interface Scope {
}
