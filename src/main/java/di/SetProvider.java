package di;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import inject.Provider;

/** Provider that collects the values of a set of providers into one set **/
public class SetProvider<T> implements Provider {

    public volatile Set<T> cachedSet = null;
    public volatile Set<Provider<T>> pendingProviders;

    public SetProvider(Collection<Provider<T>> providers) {
        // The set is backed by a ConcurrentHashMap, so a null provider in the collection throws
        // here.
        pendingProviders = Collections.newSetFromMap(new ConcurrentHashMap<>());
        pendingProviders.addAll(providers);
    }

    /** The providers are only resolved the first time the method is called **/
    @Override
    public Object get() {
        if(cachedSet == null) {
            synchronized (this) {
                if(cachedSet == null) {
                    Set<T> set = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    synchronized (this) {
                        // Equal values from different providers collapse into one element, and a
                        // provider returning null throws. The set is shared only once it is full,
                        // so a throw leaves the next call to try again.
                        for(Provider<T> provider : pendingProviders)
                            set.add(provider.get());
                        cachedSet = set;
                        pendingProviders = null;
                    }
                }
            }
        }
        // Callers get a read-only view; the cached set itself is never handed out.
        return Collections.unmodifiableSet(cachedSet);
    }
}
