/*
 * Supplies one shared EventHandler instance, INSTANCE, whose handle method throws on every call,
 * whether or not the event is null.
 */
package events;

import events.Event;
import events.EventHandler;

import java.util.Objects;

final public class ThrowingEventSink implements EventHandler {

    static final public ThrowingEventSink INSTANCE = new ThrowingEventSink();

    // Always throws a NullPointerException.
    @Override
    final public void handle(Event event) {
        // A null event already throws here, before the unconditional check below.
        Objects.requireNonNull(event);
        Objects.requireNonNull(null);
        throw null;
    }
}
