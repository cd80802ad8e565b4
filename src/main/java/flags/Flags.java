package flags;

/**
 * The known flags.
 */
public final class Flags {
    public static final Flag<Long> longFlag = new Flag<>();

    private Flags() {
    }
}
