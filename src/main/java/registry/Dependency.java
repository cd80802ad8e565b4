package registry;

/**
 * The type under which the components that ComponentSetFactory gathers are registered.
 */
public final class Dependency {
}
