// Stand-in for AndroidX fragment (androidx.fragment:fragment): FragmentTransaction under its short name.
package androidx.fragment.app;

public class t extends FragmentTransaction {
    t(FragmentManager manager) {
        super(manager);
    }

    /** add */
    public t b(int containerViewId, Fragment fragment) {
        add(containerViewId, fragment);
        return this;
    }

    /** add */
    public t c(int containerViewId, Fragment fragment, String tag) {
        add(containerViewId, fragment, tag);
        return this;
    }

    /** add */
    public t e(Fragment fragment, String tag) {
        add(fragment, tag);
        return this;
    }

    /** commit */
    public int h() {
        return commit();
    }

    /** commitNow */
    public void j() {
        commitNow();
    }

    /** commitNowAllowingStateLoss */
    public void k() {
        commitNowAllowingStateLoss();
    }

    /** remove */
    public t q(Fragment fragment) {
        remove(fragment);
        return this;
    }

    /** replace */
    public t r(int containerViewId, Fragment fragment) {
        replace(containerViewId, fragment);
        return this;
    }

    /** replace */
    public t s(int containerViewId, Fragment fragment, String tag) {
        replace(containerViewId, fragment, tag);
        return this;
    }
}
