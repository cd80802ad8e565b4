package flags;

/**
 * Supplies the timestamp flag's current value.
 */
public interface FlagSupplier {
    Object getTimestamp();
}
