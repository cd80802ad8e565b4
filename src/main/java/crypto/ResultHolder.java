package crypto;

import java.util.concurrent.Semaphore;

/**
 * Carries a result to SyncedSchedule.complete, which releases it once the result is stored; a
 * thread waiting in acquire then goes on.
 */
public final class ResultHolder extends Semaphore {
    public Object value;

    public ResultHolder(Object value) {
        super(0);
        this.value = value;
    }
}
