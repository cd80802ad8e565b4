package registry;

import java.util.Set;

/**
 * Built from the set of registered components together with the shared SingletonProvider.
 */
public class ComponentSetFactory {
    public final Set<?> components;
    public final SingletonProvider provider;

    public ComponentSetFactory(Set<?> components, SingletonProvider provider) {
        this.components = components;
        this.provider = provider;
    }
}
