package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Provides the fragment class bound by {@link FragmentProvider}.
 */
public final class FragmentClasses {
    public static Class<? extends Fragment> getFragmentClass() {
        // A new proxy is created on each call, and the default implementation reads the class from
        // it.
        FragmentProvider provider = ProxyFactory.createProxy(FragmentProvider.class);
        return FragmentProvider.DefaultImpls.getFragmentClass(provider);
    }
}
