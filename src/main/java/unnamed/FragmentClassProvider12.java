/*
 * Returns the fragment class chosen by FragmentProvider8's companion, given a proxy of
 * FragmentProvider8.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentClassProvider12 {
    public static Class<? extends Fragment> getFragmentClass() {
        return FragmentProvider8.Companion.getFragmentClass(ProxyProvider.createProxy(FragmentProvider8.class));
    }
}
