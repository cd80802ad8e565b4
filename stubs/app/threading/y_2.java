package app.threading;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Play-services Task implementation, already finished with its result.
 */
public final class y_2 extends Task {
    public final Object result;

    public y_2(Object result) {
        this.result = result;
    }

    /** addOnSuccessListener: hands the result to the listener on the given executor. */
    public final Task c(Executor executor, final u3.f_2 listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.c(result);
            }
        });
        return this;
    }
}
