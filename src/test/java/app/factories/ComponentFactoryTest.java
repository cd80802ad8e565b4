package app.factories;

import static org.junit.Assert.assertSame;

import java.util.Set;

import org.junit.Test;

import com.google.firebase.datatransport.TransportRegistrar;

import di.Component;
import di.ComponentContainer;
import registry.ComponentSetFactory;
import registry.Dependency;

public class ComponentFactoryTest {

    @Test
    public void transportAndComponentSetFactories() {
        // Id 0 hands the component to the transport registrar (which builds nothing here) and
        // does not treat it as a container.
        Component plain = new Component() { };
        assertSame(TransportRegistrar.createTransportFactory(plain),
                ComponentFactory.transportInstance.create(plain));

        Set<Object> dependencies = Set.of(new Dependency());
        ComponentContainer container = new ComponentContainer() {
            @Override
            public <T> Set<T> setOf(Class<T> type) {
                assertSame(Dependency.class, type);
                return (Set<T>) dependencies;
            }
        };
        ComponentSetFactory first = (ComponentSetFactory) ComponentFactory.componentInstance.create(container);
        ComponentSetFactory second = (ComponentSetFactory) new ComponentFactory(7).create(container);

        assertSame(dependencies, first.components);
        // Every factory built shares the one provider created on first use.
        assertSame(first.provider, second.provider);
        assertSame(registry.SingletonProvider.instance, first.provider);
    }
}
