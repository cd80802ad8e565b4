package h2;

import app.threading.Task;
import app.threading.y_2;

/**
 * Stand-in for the Play-services GoogleApi (base of the games clients): b(kind, call) runs the
 * call here and hands back its finished task.
 */
public class c_2 {
    public final Task b(int methodKind, i2.m_2 call) {
        return new y_2(call.a.a(this));
    }
}
