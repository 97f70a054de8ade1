// Stand-in for AndroidX fragment (androidx.fragment:fragment): FragmentManager under its short name.
package androidx.fragment.app;

public abstract class m extends FragmentManager {
    m(e host, Fragment parent) {
        super(host, parent);
    }

    /** beginTransaction */
    public t m() {
        return beginTransaction();
    }

    /** executePendingTransactions */
    public boolean f0() {
        return executePendingTransactions();
    }

    /** findFragmentById */
    public Fragment j0(int id) {
        return findFragmentById(id);
    }

    /** findFragmentByTag */
    public Fragment k0(String tag) {
        return findFragmentByTag(tag);
    }

    /** isStateSaved */
    public boolean I0() {
        return isStateSaved();
    }
}
