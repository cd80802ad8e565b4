package crypto;

/**
 * Something with pending times. minTime gives the earliest one, or Long.MIN_VALUE when nothing
 * is pending; advanceTo moves it on to the given time and says whether anything changed.
 */
public interface Schedulable {
    long minTime();

    boolean advanceTo(long time);
}
