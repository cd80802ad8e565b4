package crypto;

import java.util.concurrent.CompletableFuture;

/**
 * A result still to come; fails when the work for it cannot be started.
 */
public class PendingFuture<V> extends CompletableFuture<V> {
}
