/*
 * Provides two prebuilt factories for the dependency container: transportInstance builds the
 * data-transport factory from a component. componentInstance gathers every Dependency in the
 * container into a ComponentSetFactory backed by one process-wide SingletonProvider.
 */
package app.factories;

import com.google.firebase.datatransport.TransportRegistrar;

import java.util.Set;

import di.Component;
import di.ComponentContainer;

import registry.ComponentSetFactory;
import registry.Dependency;
import registry.SingletonProvider;

/**
 * One class serves two factories, picked by factoryId. Id 0 delegates to
 * TransportRegistrar.createTransportFactory; any other id builds a ComponentSetFactory.
 */
public final class ComponentFactory implements di.ComponentFactory {

    public static final app.factories.ComponentFactory transportInstance = new app.factories.ComponentFactory(0);
    public static final app.factories.ComponentFactory componentInstance = new app.factories.ComponentFactory(1);
    public final int factoryId;

    public ComponentFactory(int factoryId) {
        this.factoryId = factoryId;
    }

    @Override
    public final Object create(Component component) {
        switch(factoryId) {
            case 0:
                return TransportRegistrar.createTransportFactory(component);
            default:
                // Collects all registered Dependency entries and passes the raw Set straight to
                // the new ComponentSetFactory.
                Set components = ((ComponentContainer) component).setOf(Dependency.class);
                // Lazily create the shared provider with double-checked locking
                SingletonProvider instance = SingletonProvider.instance;
                if (instance == null) {
                    synchronized (SingletonProvider.class) {
                        // Re-read under the lock, so only one thread creates the shared provider
                        // even if several threads passed the first null check.
                        instance = SingletonProvider.instance;
                        if (instance == null) {
                            instance = new SingletonProvider();
                            SingletonProvider.instance = instance;
                        }
                    }
                }
                return new ComponentSetFactory(components, instance);
        }
    }
}
