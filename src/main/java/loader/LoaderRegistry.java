package loader;

/**
 * Holds the Callbacks marker that loader callback holders implement.
 */
public final class LoaderRegistry {

    private LoaderRegistry() {
    }

    /** Marker for objects handed to the loader registry as callbacks; it declares no methods. */
    public interface Callbacks {
    }
}
