package crypto;

/**
 * Stand-in for the Mobile Ads settings manager (one per process, a()): f is its lock, a the
 * settings service once set up, c the request configuration, d the stand-in initialisation status.
 */
public final class ck1 {
    public static final Object f = new Object();
    private static ck1 instance;

    public dj1 a;
    public final Object c = new Object();
    public r60 d;

    public static ck1 a() {
        synchronized (f) {
            if (instance == null) {
                instance = new ck1();
            }
            return instance;
        }
    }
}
