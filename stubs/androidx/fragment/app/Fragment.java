package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for androidx.fragment.app.Fragment, on the framework's android.app.Fragment. Carries the
 * members the code uses, under the library's names, with the fields mCalled, mFragmentManager,
 * mArguments and mView that the code reads directly.
 */
public class Fragment extends android.app.Fragment {
    /** Set by onCreate, onViewStateRestored and onResume. */
    public boolean mCalled;
    /** The manager this fragment is added to (that of its activity). */
    public FragmentManager mFragmentManager;
    /** The arguments. */
    public Bundle mArguments;
    /** The fragment's view, once created. */
    public View mView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = getActivity();
        if (activity instanceof AppCompatActivity) {
            mFragmentManager = ((AppCompatActivity) activity).getSupportFragmentManager();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mArguments == null) {
            mArguments = getArguments();
        }
        mCalled = true;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        mView = getView();
        mCalled = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        mView = getView();
        mCalled = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mFragmentManager = null;
    }

    public Context requireContext() {
        return getContext();
    }

    public AppCompatActivity requireActivity() {
        return (AppCompatActivity) getActivity();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        mArguments = args;
    }
}
