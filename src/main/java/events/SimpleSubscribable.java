package events;

/**
 * Lets a handler subscribe to a type of event on the subscribable's own executor.
 */
public interface SimpleSubscribable {
    <T> void subscribe(Class<T> type, EventHandler<? super T> handler);
}
