package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Play-services Task implementation, already finished with its result.
 */
public final class CompletedTask extends Task {
    public final Object result;

    public CompletedTask(Object result) {
        this.result = result;
    }

    @Override
    public final Task addOnSuccessListener(Executor executor, final OnSuccessListener listener) {
        // Always runs the listener; a real Task skips it when the task failed.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(result);
            }
        });
        return this;
    }
}
