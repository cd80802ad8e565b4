/*
 * Checks two providers. DoubleCheckProvider calls its delegate until one call succeeds, then
 * caches that value, null included, and drops the delegate. SetProvider calls each of its
 * providers once and gathers the values into a read-only set, with duplicates merged, then returns
 * that same content without calling them again. If a provider throws, nothing is kept, so the next
 * get collects from all of them again.
 */
package di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import inject.Provider;

public class ProvidersTest {

    @Test
    public void doubleCheckProviderGivesOneInstanceAndRetriesAfterAThrow() {
        AtomicInteger calls = new AtomicInteger();
        DoubleCheckProvider<Object> provider = new DoubleCheckProvider<>(() -> {
            if (calls.incrementAndGet() == 1) throw new IllegalStateException("first call fails");
            return new Object();
        });

        try {
            provider.get();
            fail("the first call should throw");
        } catch (IllegalStateException expected) {
        }
        Object first = provider.get();
        assertSame(first, provider.get());
        // Two calls in total: the throwing one and one successful call. The repeat get is answered
        // from the cache.
        assertEquals(2, calls.get());
        // The delegate field is set to null after the first success.
        assertNull(provider.provider);

        DoubleCheckProvider<Object> nullProvider = new DoubleCheckProvider<>(() -> {
            calls.incrementAndGet();
            return null;
        });
        assertNull(nullProvider.get());
        assertNull(nullProvider.get());
        // A null result is cached too. The two gets raise the shared counter from 2 only to 3, so
        // the delegate ran once.
        assertEquals(3, calls.get());
    }

    @Test
    public void setProviderCollectsItsProvidersValuesOnce() {
        AtomicInteger calls = new AtomicInteger();
        Provider<String> a = () -> { calls.incrementAndGet(); return "a"; };
        Provider<String> b = () -> { calls.incrementAndGet(); return "b"; };
        Provider<String> alsoA = () -> { calls.incrementAndGet(); return "a"; };
        SetProvider<String> provider = new SetProvider<>(Arrays.asList(a, b, alsoA));

        Set<?> values = (Set<?>) provider.get();
        assertEquals(Set.of("a", "b"), values);
        assertEquals(Set.of("a", "b"), provider.get());
        // Each of the three providers ran once, during the first get. Both "a" values collapse
        // into one element, and the second get adds no calls.
        assertEquals(3, calls.get());
        assertNull(provider.pendingProviders);
        try {
            ((Set<Object>) values).add("c");
            fail("the set handed out should be read-only");
        } catch (UnsupportedOperationException expected) {
        }

        // A provider that throws on the first call leaves nothing half-collected behind.
        AtomicInteger flakyCalls = new AtomicInteger();
        Provider<String> flaky = () -> {
            if (flakyCalls.incrementAndGet() == 1) throw new IllegalStateException("first call fails");
            return "c";
        };
        SetProvider<String> retried = new SetProvider<>(Arrays.asList(a, flaky));
        try {
            retried.get();
            fail("the first call should throw");
        } catch (IllegalStateException expected) {
        }
        // The second get calls both providers again and now succeeds, giving {"a", "c"}.
        assertEquals(Set.of("a", "c"), retried.get());
    }
}
