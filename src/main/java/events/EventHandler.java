package events;

/**
 * Receives the events of the types it is subscribed to.
 */
public interface EventHandler<T> {
    void handle(Event<T> event);
}
