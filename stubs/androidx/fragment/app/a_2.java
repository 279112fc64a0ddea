// BackStackRecord under its minified name: a transaction of the given FragmentManager.
package androidx.fragment.app;

public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        transaction = manager.beginTransaction();
    }

    /** doAddOp; opcode 1 is add. */
    public void c(int containerId, Fragment fragment, String tag, int opcode) {
        // The opcode is ignored and every call adds, whereas the real doAddOp records the given
        // opcode.
        transaction.add(containerId, fragment, tag);
    }

    public void d(int containerId, Fragment fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
    }

    public void h(Fragment fragment) {
        transaction.hide(fragment);
    }

    public void i(Fragment fragment) {
        transaction.show(fragment);
    }

    /** commitInternal(allowStateLoss). */
    public int f(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
