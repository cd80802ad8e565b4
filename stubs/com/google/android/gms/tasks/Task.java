package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Play-services Task: the result of a call that may finish later. The stand-in's
 * tasks are finished when they are handed out (see CompletedTask).
 */
public abstract class Task {
    /** Hands the result to the listener on the given executor. */
    public abstract Task addOnSuccessListener(Executor executor, OnSuccessListener listener);
}
