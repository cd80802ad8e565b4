/*
 * Checks EventBus's subscriber map, which for each event type maps each handler to the executor it
 * runs on. The two-argument subscribe uses the bus's own executor, and the three-argument form
 * uses the one given. Re-subscribing a handler replaces its executor, and a bus built with a null
 * executor rejects the two-argument form without leaving an entry. EventDispatchTask, given a
 * handler-executor entry and an event, hands that event to the handler when run.
 */
package di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.junit.Test;

import events.Event;
import events.EventHandler;

public class EventBusTest {
    /**
     * Both executors run tasks inline. They are told apart only by identity in the assertSame
     * checks.
     */
    private final Executor busExecutor = Runnable::run;
    private final Executor otherExecutor = Runnable::run;

    @Test
    public void subscribesPerTypeAndPerExecutor() {
        EventBus bus = new EventBus(busExecutor);
        EventHandler<Object> handler = event -> { };
        EventHandler<Object> other = event -> { };

        bus.subscribe(String.class, handler);
        bus.subscribe(Integer.class, otherExecutor, handler);
        bus.subscribe(String.class, otherExecutor, other);
        assertSame(busExecutor, bus.subscribers.get(String.class).get(handler));
        assertSame(otherExecutor, bus.subscribers.get(String.class).get(other));
        assertSame(otherExecutor, bus.subscribers.get(Integer.class).get(handler));

        // Subscribing the same handler again for a type only replaces its executor.
        bus.subscribe(String.class, otherExecutor, handler);
        // The inner map is keyed by handler, so String.class still has two entries: handler, now
        // on otherExecutor, and other.
        assertEquals(2, bus.subscribers.get(String.class).size());
        assertSame(otherExecutor, bus.subscribers.get(String.class).get(handler));

        // A bus without an executor refuses the two-argument form and leaves nothing behind.
        EventBus noExecutor = new EventBus(null);
        try {
            noExecutor.subscribe(String.class, handler);
            fail("subscribing without an executor should throw");
        } catch (NullPointerException expected) {
        }
        // The failed subscribe leaves no map behind, not even an empty one for String.class.
        assertEquals(0, noExecutor.subscribers.size());
    }

    @Test
    public void dispatchTaskHandsItsEventToTheHandler() {
        List<Event<Object>> received = new ArrayList<>();
        EventHandler<Object> handler = received::add;
        Event<Object> event = new Event<>();
        Map.Entry<EventHandler<Object>, Executor> subscriber =
                new AbstractMap.SimpleEntry<>(handler, busExecutor);

        // run is called directly, and the handler has received the same event object by the time
        // it returns.
        new EventDispatchTask(subscriber, event).run();

        assertEquals(1, received.size());
        assertSame(event, received.get(0));
    }
}
