package androidx.fragment.app;

/**
 * Stand-in for androidx.fragment.app.DialogFragment, on the framework's android.app.DialogFragment.
 */
public class DialogFragment extends android.app.DialogFragment {

    public void show(FragmentManager manager, String tag) {
        show(manager.framework, tag);
    }
}
