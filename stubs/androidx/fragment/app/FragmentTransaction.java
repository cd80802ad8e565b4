package androidx.fragment.app;

/**
 * Stand-in for androidx.fragment.app.FragmentTransaction: its operation codes, the fade transition
 * and its operation record Op.
 */
public abstract class FragmentTransaction {
    public static final int OP_ADD = 1;
    public static final int OP_REPLACE = 2;
    public static final int OP_REMOVE = 3;
    public static final int OP_DETACH = 6;
    public static final int OP_ATTACH = 7;

    public static final int TRANSIT_FRAGMENT_FADE = 4099;

    /** One operation: a command and the fragment it acts on. */
    public static final class Op {
        public final int mCmd;
        public final Fragment mFragment;
        public int containerId;

        public Op(int cmd, Fragment fragment) {
            this.mCmd = cmd;
            this.mFragment = fragment;
        }
    }
}
