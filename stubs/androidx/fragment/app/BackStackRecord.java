package androidx.fragment.app;

import java.util.ArrayList;

/**
 * Stand-in for androidx.fragment.app.BackStackRecord (a fragment transaction), handing its
 * operations on to a framework android.app.FragmentTransaction of the manager's activity.
 */
public class BackStackRecord extends FragmentTransaction {
    public final FragmentManager mManager;
    public final ArrayList<Op> ops = new ArrayList<>();
    public int mTransition;
    public boolean mReorderingAllowed;
    public boolean mAddToBackStack;
    public boolean mAllowAddToBackStack = true;
    public String mName;

    public BackStackRecord(FragmentManager manager) {
        this.mManager = manager;
    }

    public void addOp(Op op) {
        ops.add(op);
    }

    public BackStackRecord replace(int containerViewId, Fragment fragment) {
        Op op = new Op(OP_REPLACE, fragment);
        op.containerId = containerViewId;
        ops.add(op);
        return this;
    }

    public BackStackRecord remove(Fragment fragment) {
        ops.add(new Op(OP_REMOVE, fragment));
        return this;
    }

    /**
     * Builds a fresh framework transaction on each call, so committing twice does not throw as the
     * library does.
     */
    public int commit() {
        return build().commit();
    }

    public void commitNow() {
        build().commitNow();
    }

    private android.app.FragmentTransaction build() {
        android.app.FragmentTransaction transaction = mManager.framework.beginTransaction();
        for (Op op : ops) {
            switch (op.mCmd) {
                case OP_ADD:
                    transaction.add(op.containerId, op.mFragment);
                    break;
                case OP_REPLACE:
                    transaction.replace(op.containerId, op.mFragment);
                    break;
                case OP_REMOVE:
                    transaction.remove(op.mFragment);
                    break;
                case OP_DETACH:
                    transaction.detach(op.mFragment);
                    break;
                case OP_ATTACH:
                    transaction.attach(op.mFragment);
                    break;
            }
        }
        transaction.setTransition(mTransition);
        transaction.setReorderingAllowed(mReorderingAllowed);
        // mAllowAddToBackStack is never checked here; the library throws when back-stacking a
        // disallowed transaction.
        if (mAddToBackStack) {
            transaction.addToBackStack(mName);
        }
        return transaction;
    }
}
