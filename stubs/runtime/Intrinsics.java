package runtime;

/**
 * Stand-in for the private sanitizeStackTrace of kotlin.jvm.internal.Intrinsics, which the
 * lateinit check calls before it throws (the stand-in leaves the stack trace as it is).
 */
public final class Intrinsics {
    public static <T extends Throwable> T sanitizeStackTrace(T throwable) {
        return throwable;
    }
}
