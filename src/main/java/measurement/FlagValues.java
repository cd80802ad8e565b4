package measurement;

import java.util.function.Supplier;

/**
 * Where the current flag values come from; until something else is set, every value reads 0.
 */
public final class FlagValues {
    public static Supplier<Values> supplier = () -> () -> 0L;

    private FlagValues() {
    }

    public interface Values {
        long getLong();
    }
}
