/*
 * Each getter builds a DiscoveryNavigation proxy through ProxyFactory and passes it to the
 * matching DiscoveryNavigation.Defaults method to get the launch class.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class LaunchClasses {
    public static Class<? extends Activity> getActivityClass() {
        return DiscoveryNavigation.Defaults.getActivityClass(ProxyFactory.createProxy(DiscoveryNavigation.class));
    }

    public static Class<? extends Fragment> getFragmentClass() {
        return DiscoveryNavigation.Defaults.getFragmentClass(ProxyFactory.createProxy(DiscoveryNavigation.class));
    }
}
