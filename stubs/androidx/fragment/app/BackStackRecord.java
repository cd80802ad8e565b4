package androidx.fragment.app;

import java.util.ArrayList;

/**
 * Stand-in for androidx.fragment.app.BackStackRecord (a fragment transaction), handing its
 * operations on to a framework android.app.FragmentTransaction of the manager's activity.
 * Minified members: d = replace, n = remove, b = addOp, f() = commit, h() = commitNow,
 * f = transition, p = reordering allowed, q = manager, g = add to back stack, h = back stack
 * allowed, i = back stack name.
 */
public class BackStackRecord extends FragmentTransaction {
    public final FragmentManager q;
    public final ArrayList<Op> ops = new ArrayList<>();
    public int f;
    public boolean p;
    public boolean g;
    public boolean h = true;
    public String i;

    public BackStackRecord(FragmentManager manager) {
        this.q = manager;
    }

    /** addOp. */
    public void b(Op op) {
        ops.add(op);
    }

    /** replace(containerViewId, fragment). */
    public BackStackRecord d(int containerViewId, Fragment fragment) {
        Op op = new Op(OP_REPLACE, fragment);
        op.containerId = containerViewId;
        ops.add(op);
        return this;
    }

    /** remove(fragment). */
    public BackStackRecord n(Fragment fragment) {
        ops.add(new Op(OP_REMOVE, fragment));
        return this;
    }

    /** commit(). */
    public int f() {
        return build().commit();
    }

    /** commitNow(). */
    public void h() {
        build().commitNow();
    }

    private android.app.FragmentTransaction build() {
        android.app.FragmentTransaction transaction = q.framework.beginTransaction();
        for (Op op : ops) {
            switch (op.a) {
                case OP_ADD:
                    transaction.add(op.containerId, op.b);
                    break;
                case OP_REPLACE:
                    transaction.replace(op.containerId, op.b);
                    break;
                case OP_REMOVE:
                    transaction.remove(op.b);
                    break;
                case OP_DETACH:
                    transaction.detach(op.b);
                    break;
                case OP_ATTACH:
                    transaction.attach(op.b);
                    break;
            }
        }
        transaction.setTransition(f);
        transaction.setReorderingAllowed(p);
        if (g) {
            transaction.addToBackStack(i);
        }
        return transaction;
    }
}
