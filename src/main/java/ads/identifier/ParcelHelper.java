/*
 * Holds a single static int that the advertising ID proxy reads.
 */
package ads.identifier;

public final class ParcelHelper {
    public static int marker;

    private ParcelHelper() {
    }
}
