package di;

/**
 * Builds one value from the Component it is given.
 */
public interface ComponentFactory {
    Object create(Component component);
}
