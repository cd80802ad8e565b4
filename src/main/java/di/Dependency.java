package di;

/**
 * One dependency of a component; CircularDependencyException lists these by their toString.
 */
public final class Dependency<T> {
}
