package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import base.BaseActivity;

/**
 * Stand-in for androidx.fragment.app.Fragment, on the framework's android.app.Fragment. Carries the
 * minified members the code uses: L = onCreate, S = onResume, X = onViewStateRestored, M = mCalled,
 * B = mFragmentManager / requireContext(), k() = requireActivity(), p = mArguments, O = mView,
 * F = getString, h0 = setArguments.
 */
public class Fragment extends android.app.Fragment {
    /** mCalled: set by overrides of S() and X() that do not call super. */
    public boolean M;
    /** The manager this fragment is added to (that of its activity). */
    public FragmentManager B;
    /** The arguments. */
    public Bundle p;
    /** The fragment's view, once created. */
    public View O;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            B = ((BaseActivity) activity).u();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (p == null) {
            p = getArguments();
        }
        L(savedInstanceState);
    }

    /** onCreate. */
    public void L(Bundle savedInstanceState) {
        M = true;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        O = getView();
        X(savedInstanceState);
    }

    /** onViewStateRestored. */
    public void X(Bundle savedInstanceState) {
        M = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        O = getView();
        S();
    }

    /** onResume. */
    public void S() {
        M = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        B = null;
    }

    /** requireContext(). */
    public Context B() {
        return getContext();
    }

    /** requireActivity(). */
    public BaseActivity k() {
        return (BaseActivity) getActivity();
    }

    /** getString(int). */
    public final String F(int resId) {
        return getString(resId);
    }

    /** setArguments(Bundle). */
    public void h0(Bundle args) {
        setArguments(args);
        p = args;
    }
}
