package android.support.v4.media;

/**
 * Stand-in for the R8-outlined string helper in android.support.v4.media: c(s) starts a
 * StringBuilder with s.
 */
public final class b_2 {
    private b_2() {
    }

    public static StringBuilder c(String s) {
        return new StringBuilder(s);
    }
}
