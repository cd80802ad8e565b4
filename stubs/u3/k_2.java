package u3;

import java.util.concurrent.Executor;

import app.threading.MainThreadExecutor;

/**
 * Stand-in for the Play-services TaskExecutors: a is the main-thread executor.
 */
public final class k_2 {
    public static final Executor a = new MainThreadExecutor();
}
