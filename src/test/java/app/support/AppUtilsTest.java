/*
 * Checks two AppUtils helpers. sequentialExecutor returns DirectExecutor unchanged and wraps any
 * other executor, so that a rejected command completes the given future exceptionally instead of
 * reaching the caller. recordEvent and createTimestampedEvent act only while the tracker is
 * enabled and stamp events with the clock of ServiceRegistry.instance. That static is replaced in
 * a test and restored after every test.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.junit.After;
import org.junit.Test;

import crypto.DirectExecutor;
import crypto.EventData;
import crypto.EventTracker;
import crypto.PendingFuture;
import services.ServiceRegistry;

public class AppUtilsTest {
    private final ServiceRegistry realRegistry = ServiceRegistry.instance;

    @After
    public void restoreRegistry() {
        ServiceRegistry.instance = realRegistry;
    }

    @Test
    public void directExecutorIsKeptOthersPassRejectionToTheFuture() {
        PendingFuture<Object> future = new PendingFuture<>();
        // DirectExecutor comes back as the same instance, not wrapped.
        assertSame(DirectExecutor.INSTANCE, AppUtils.sequentialExecutor(DirectExecutor.INSTANCE, future));

        List<Runnable> ran = new ArrayList<>();
        Executor queue = ran::add;
        Runnable command = () -> { };
        AppUtils.sequentialExecutor(queue, future).execute(command);
        assertEquals(List.of(command), ran);
        // Accepted commands reach the wrapped executor unchanged and leave the future pending.
        assertFalse(future.isDone());

        // An executor that throws for every command.
        Executor rejecting = c -> { throw new RejectedExecutionException("shut down"); };
        AppUtils.sequentialExecutor(rejecting, future).execute(command);
        // The rejection completes the future exceptionally, and execute returned without throwing,
        // since the test went on.
        assertTrue(future.isCompletedExceptionally());
    }

    @Test
    public void eventsAreStampedWithTheRegistryClockWhileTrackingIsOn() {
        // A registry whose clock always reads 1234, so each stamp is predictable.
        ServiceRegistry.instance = new ServiceRegistry(() -> 1234L);
        List<Long> stamps = new ArrayList<>();
        EventTracker tracker = new EventTracker() {
            @Override
            public void track(EventData event, long timestamp, String... propertyNames) {
                stamps.add(timestamp);
            }
        };
        EventData event = new EventData(1L, null, null);

        // A new tracker is disabled: recordEvent returns false and no timestamped event is
        // created.
        assertFalse(AppUtils.recordEvent(tracker, event, "level"));
        assertNull(AppUtils.createTimestampedEvent(tracker));

        tracker.enabled = true;
        assertTrue(AppUtils.recordEvent(tracker, event, "level"));
        // A null event is refused, so only the one earlier call added a stamp.
        assertFalse(AppUtils.recordEvent(tracker, null));
        assertEquals(List.of(1234L), stamps);
        assertEquals(1234L, AppUtils.createTimestampedEvent(tracker).timestamp);
    }
}
