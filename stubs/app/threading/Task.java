package app.threading;

/**
 * Stand-in for the Play-services Task (also written app.threading.i_2): the result of a call that
 * may finish later. The stand-in's tasks are finished when they are handed out (see y_2).
 */
public abstract class Task {
}
