package c3;

import com.google.android.gms.ads.VideoController;

import java.util.Set;

public final class zy implements f41 {
    public final j41<Set<ky<VideoController.VideoLifecycleCallbacks>>> a;

    public zy(j41<Set<ky<VideoController.VideoLifecycleCallbacks>>> a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        return new vy(a.get());
    }
}
