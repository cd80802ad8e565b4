/*
 * Pairs a delegate provider with a Scope; get calls the delegate on every request and caches
 * nothing.
 */
package di;

import inject.Provider;
import scope.Scope;

public class ScopedProvider<T> implements Provider<T> { //Will have the scope but ignore it
    public static final int DEFAULT_ID = 0;

    public volatile Provider<T> provider;
    public Scope scope;

    public ScopedProvider(Scope scope, Provider<T> provider) {
        this.scope = scope;
        this.provider = provider;
    }

    @Override
    public T get() {
        // Each call reaches the delegate, so a delegate that builds new objects yields a new one
        // every time.
        return provider.get();
    }

}
