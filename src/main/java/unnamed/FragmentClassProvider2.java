/*
 * Returns the Fragment class obtained from FragmentClassProvider.Companion, passed a proxy of
 * FragmentClassProvider.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentClassProvider2 {

    public static Class<? extends Fragment> getFragmentClass() {
        return FragmentClassProvider.Companion.getFragmentClass(ProxyFactory.createProxy(FragmentClassProvider.class));
    }

}
