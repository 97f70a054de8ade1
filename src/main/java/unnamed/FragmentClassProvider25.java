/*
 * Returns a Fragment class by asking FragmentProvider19.DEFAULT, given a proxy created for
 * FragmentProvider19.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentClassProvider25 {
    public static Class<? extends Fragment> getFragmentClass() {
        return FragmentProvider19.DEFAULT.getFragmentClass(ProxyFactory.createProxy(FragmentProvider19.class));
    }
}
