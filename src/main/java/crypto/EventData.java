package crypto;

import android.os.Bundle;

/**
 * One event: when it happened, its name and its parameters.
 */
public final class EventData {
    public final long timestamp;
    public final String name;
    public final Bundle params;

    public EventData(long timestamp, String name, Bundle params) {
        this.timestamp = timestamp;
        this.name = name;
        this.params = params;
    }
}
