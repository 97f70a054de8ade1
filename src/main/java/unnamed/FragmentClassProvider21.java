/*
 * Returns the fragment class from FragmentProvider15's companion, passing a proxied
 * FragmentProvider15 as its receiver.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentClassProvider21 {
    public static Class<? extends Fragment> getFragmentClass() {
        return FragmentProvider15.Companion.fragmentClass(ProxyFactory.createProxy(FragmentProvider15.class));
    }
}
