/*
 * Records, for each event class, which handlers are subscribed and the executor each should run
 * on. Subscribing is synchronized and creates the per-class handler map on first use. The
 * two-argument subscribe routes to the bus's default executor.
 */
package di;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import events.Event;
import events.EventHandler;
import events.SimpleSubscribable;
import events.Subscribable;

/**
 * @see Subscribable
 * @see SimpleSubscribable
 */
public class EventBus implements Subscribable, SimpleSubscribable {

    /**
     * Keyed by the exact Class passed to subscribe. The outer HashMap is changed only inside
     * synchronized subscribe; the inner maps are concurrent so they can be read without that lock.
     */
    public final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> subscribers = new HashMap<>();

    public final Executor executor;
    public Queue<Event<?>> pendingEvents;

    public EventBus(Executor executor) {
        this.pendingEvents = new ArrayDeque<>();

        this.executor = executor;
    }

    @Override
    public synchronized <T> void subscribe(Class<T> t, Executor executor, EventHandler<? super T> eventHandler) {
        Objects.requireNonNull(t);
        Objects.requireNonNull(eventHandler);
        Objects.requireNonNull(executor);

        // The first subscription for a class creates its inner map, and later ones reuse it.
        if(!subscribers.containsKey(t))
            subscribers.put(t, new ConcurrentHashMap<>());
        // The handler is the key, so subscribing the same handler again for a class keeps one
        // entry and replaces its executor.
        subscribers.get(t).put((EventHandler<Object>) eventHandler, executor);
    }

    @Override
    public <T> void subscribe(Class<T> t, EventHandler<? super T> eventHandler) {
        subscribe(t, executor, eventHandler);
    }
}
