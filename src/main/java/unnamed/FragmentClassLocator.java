/*
 * Returns the fragment class from FragmentProviderDefaults, passing it a proxy instance of the
 * FragmentProvider interface.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentClassLocator {
    public static Class<? extends Fragment> locate() {
        return FragmentProvider.FragmentProviderDefaults.getFragmentClass(Proxies.createProxy(FragmentProvider.class));
    }
}
