package di;

/**
 * What a ComponentFactory builds its value from.
 */
public interface Component {
}
