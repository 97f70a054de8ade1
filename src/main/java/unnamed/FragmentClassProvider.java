/*
 * Obtains the fragment class from FragmentProvider's companion, passing it a proxy created for
 * FragmentProvider.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentClassProvider {
    public static Class<? extends Fragment> getFragmentClass() {
        return FragmentProvider.Companion.getFragmentClass(ProxyFactory.createProxy(FragmentProvider.class));
    }
}
