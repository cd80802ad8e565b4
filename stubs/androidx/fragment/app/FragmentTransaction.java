package androidx.fragment.app;

/**
 * Stand-in for androidx.fragment.app.FragmentTransaction; only its operation record Op is used.
 */
public abstract class FragmentTransaction {
    public static final int OP_ADD = 1;
    public static final int OP_REPLACE = 2;
    public static final int OP_REMOVE = 3;
    public static final int OP_DETACH = 6;
    public static final int OP_ATTACH = 7;

    /** One operation: a command and the fragment it acts on. */
    public static final class Op {
        public final int a;
        public final Fragment b;
        public int containerId;

        public Op(int cmd, Fragment fragment) {
            this.a = cmd;
            this.b = fragment;
        }
    }
}
