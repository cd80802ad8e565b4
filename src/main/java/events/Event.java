package events;

/**
 * An event of type T, as queued on the EventBus and handed to an EventHandler.
 */
public class Event<T> {
}
