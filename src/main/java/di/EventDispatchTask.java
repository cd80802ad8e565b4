package di;

import java.util.Map;

import events.Event;
import events.EventHandler;

/**
 * Runnable used to encapsulate handling a single event by a single subscriber for the event bus
 *
 * @see EventBus
 */
public final class EventDispatchTask implements Runnable {

    /**
     * The key is the handler that run calls; the value is not used when running.
     */
    public final Map.Entry subscriber;
    public final Event event;

    public EventDispatchTask(Map.Entry subscriber, Event event) {
        this.subscriber = subscriber;
        this.event =  event;
    }

    /**
     * Casting the raw key fails with ClassCastException if it is not an EventHandler.
     */
    @Override
    public final void run() {
        ((EventHandler<Object>)subscriber.getKey()).handle(event);
    }

}
