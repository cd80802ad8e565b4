package crypto;

/**
 * Parameters passed with a SpongeState to SyncedSchedule; nothing is read from them.
 */
public final class SpongeParams {
}
