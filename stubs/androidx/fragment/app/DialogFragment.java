package androidx.fragment.app;

/**
 * Stand-in for androidx.fragment.app.DialogFragment, on the framework's android.app.DialogFragment.
 * r0 is the minified name of show.
 */
public class DialogFragment extends android.app.DialogFragment {

    public void show(FragmentManager manager, String tag) {
        show(manager.framework, tag);
    }

    /** show(FragmentManager, String). */
    public void r0(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
