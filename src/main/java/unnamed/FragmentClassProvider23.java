/*
 * Returns a fragment class by passing a generated proxy of FragmentProvider16 to its defaults
 * helper.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentClassProvider23 {

    public static Class<? extends Fragment> provideFragmentClass() {
        return FragmentProvider16.FragmentProviderDefaults.getFragmentClass(
                ProxyFactory.createProxy(FragmentProvider16.class)
        );
    }
}
