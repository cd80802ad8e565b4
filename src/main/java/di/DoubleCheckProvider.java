/*
 * Wraps a delegate provider so its value is computed once and then returned on every later call.
 */
package di;

import inject.Provider;

public class DoubleCheckProvider<T> implements Provider<T> {

    /**
     * Sentinel used instead of null, so a delegate that returns null is cached as well.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Object instance;
    public volatile Provider<T> provider;

    public DoubleCheckProvider(Provider<T> provider) {
        this.instance = UNINITIALIZED;
        this.provider = provider;
    }

    /** Double-checked locking, so only the first call to get takes the lock **/
    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    instance = (result = provider.get());
                    // Releasing the delegate lets it be collected; if provider.get throws,
                    // instance stays UNINITIALIZED and the next call tries again.
                    provider = null;
                }
            }
        }
        return (T)result;
    }

}
