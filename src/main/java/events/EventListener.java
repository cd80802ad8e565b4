/*
 * Callback pair for labeled, typed events carrying plain or Bundle values.
 */
package events;

import android.os.Bundle;

public interface EventListener {
    public void onEvent(String label, String eventType, Object value);
    public void onBundleEvent(String label, String eventType, Bundle value);
}
