package crypto;

/**
 * Where AppUtils records events while enabled; each event comes with the time it was recorded
 * and the names of the properties it concerns.
 */
public abstract class EventTracker {
    public boolean enabled;

    public abstract void track(EventData event, long timestamp, String... propertyNames);
}
