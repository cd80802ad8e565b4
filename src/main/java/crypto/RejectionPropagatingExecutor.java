package crypto;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Hands each command to the wrapped executor; when that executor rejects it, the future fails
 * with the rejection instead of waiting for work that will never run.
 */
public final class RejectionPropagatingExecutor implements Executor {
    public final Executor delegate;
    public final PendingFuture<?> future;

    public RejectionPropagatingExecutor(Executor delegate, PendingFuture<?> future) {
        this.delegate = delegate;
        this.future = future;
    }

    @Override
    public void execute(Runnable command) {
        try {
            delegate.execute(command);
        } catch (RejectedExecutionException e) {
            future.completeExceptionally(e);
        }
    }
}
