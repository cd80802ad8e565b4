package crypto;

/**
 * The monitor that SyncedSchedule's lock role synchronizes on, and where complete stores the
 * result.
 */
public final class LockHolder {
    public Object result;
}
