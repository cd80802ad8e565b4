package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

import app.threading.MainThreadExecutor;

/**
 * Stand-in for the Play-services TaskExecutors: MAIN_THREAD is the main-thread executor.
 */
public final class TaskExecutors {
    public static final Executor MAIN_THREAD = new MainThreadExecutor();
}
