package o1;

/**
 * Stand-in for kotlin.jvm.internal.Intrinsics: f(t) is sanitizeStackTrace (the stand-in leaves the
 * stack trace as it is).
 */
public final class d_2 {
    public static <T extends Throwable> T f(T throwable) {
        return throwable;
    }
}
