package events;

import java.util.concurrent.Executor;

/**
 * Lets a handler subscribe to a type of event, with the executor its events are handled on.
 */
public interface Subscribable {
    <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler);
}
