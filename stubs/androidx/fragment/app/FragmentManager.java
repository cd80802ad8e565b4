package androidx.fragment.app;

/**
 * Stand-in for androidx.fragment.app.FragmentManager, handing on to the framework's
 * android.app.FragmentManager of the activity.
 */
public class FragmentManager {
    public final android.app.FragmentManager framework;

    public FragmentManager(android.app.FragmentManager framework) {
        this.framework = framework;
    }

    public Fragment findFragmentById(int id) {
        return (Fragment) framework.findFragmentById(id);
    }

    /** Runs a pop of the back stack. */
    public void enqueueAction(PopBackStackState action, boolean allowStateLoss) {
        action.run();
    }

    /** A pending pop of the back stack (popBackStack(name, flags); id -1 means by name). */
    public class PopBackStackState {
        final String name;
        final int id;
        final int flags;

        public PopBackStackState(String name, int id, int flags) {
            this.name = name;
            this.id = id;
            this.flags = flags;
        }

        void run() {
            if (id >= 0) {
                framework.popBackStack(id, flags);
            } else {
                framework.popBackStack(name, flags);
            }
        }
    }
}
