package crypto;

import android.content.Context;

import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Stand-in for the Mobile Ads service creator: b(...) gives the settings service (dj1), which here
 * does nothing and reports version "0".
 */
public final class vh1 {
    public vh1(qh1 factory, Context context) {
    }

    public final Object b(Context context, boolean remote) {
        return new dj1() {
            @Override
            public void c3(n8 callback) {
            }

            @Override
            public void s0() {
            }

            @Override
            public void f2(String appId, ObjectWrapper listener) {
            }

            @Override
            public String getVersionString() {
                return "0";
            }
        };
    }
}
