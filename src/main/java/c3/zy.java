/*
 * Factory whose get() builds a new vy from the set the provider supplies, fetching the set on each
 * call.
 */
package c3;

import com.google.android.gms.ads.VideoController;

import java.util.Set;

public final class zy implements Factory {
    public final Provider<Set<ky<VideoController.VideoLifecycleCallbacks>>> a;

    public zy(Provider<Set<ky<VideoController.VideoLifecycleCallbacks>>> a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        return new vy(a.get());
    }
}
