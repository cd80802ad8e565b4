/*
 * Singleton Provider implementation whose one shared instance, INSTANCE, carries no state.
 */
package di;

import inject.Provider;

public final class AbsentProvider implements Provider { //Always provides null
    public static final AbsentProvider INSTANCE = new AbsentProvider();

    @Override
    public final Object get() {
        return null;
    }
}
