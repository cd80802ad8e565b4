package com.google.android.gms.tasks;

/**
 * Stand-in for the Play-services Task Continuation: works out a value from a finished task.
 */
public interface Continuation {
    Object then(Task task);
}
