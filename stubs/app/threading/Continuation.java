package app.threading;

/**
 * Stand-in for the Play-services Task Continuation: works out a value from a finished task.
 */
public interface Continuation {
    Object getDefaultStatus(Task task);
}
