/*
 * Nine static accessors, each returning a Fragment class from the matching method of
 * FragmentRouteBindings.DefaultImpls. Every call creates a new ProxyFactory proxy of
 * FragmentRouteBindings and passes it as the receiver, so the interface's default logic runs
 * against that proxy. Nothing is cached, and each call repeats the proxy creation.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentRoutes {

    /**
     * The nine getters differ only in which DefaultImpls method they call. Adding a route means
     * adding a matching method there and another static accessor here that follows the same
     * pattern.
     */
    public static Class<? extends Fragment> getFirstFragmentClass() {
        return FragmentRouteBindings.DefaultImpls.getFirstFragmentClass(ProxyFactory.createProxy(FragmentRouteBindings.class));
    }

    public static Class<? extends Fragment> getSecondFragmentClass() {
        return FragmentRouteBindings.DefaultImpls.getSecondFragmentClass(ProxyFactory.createProxy(FragmentRouteBindings.class));
    }

    public static Class<? extends Fragment> getThirdFragmentClass() {
        return FragmentRouteBindings.DefaultImpls.getThirdFragmentClass(ProxyFactory.createProxy(FragmentRouteBindings.class));
    }

    public static Class<? extends Fragment> getFourthFragmentClass() {
        return FragmentRouteBindings.DefaultImpls.getFourthFragmentClass(ProxyFactory.createProxy(FragmentRouteBindings.class));
    }

    public static Class<? extends Fragment> getFifthFragmentClass() {
        return FragmentRouteBindings.DefaultImpls.getFifthFragmentClass(ProxyFactory.createProxy(FragmentRouteBindings.class));
    }

    public static Class<? extends Fragment> getSixthFragmentClass() {
        return FragmentRouteBindings.DefaultImpls.getSixthFragmentClass(ProxyFactory.createProxy(FragmentRouteBindings.class));
    }

    public static Class<? extends Fragment> getSeventhFragmentClass() {
        return FragmentRouteBindings.DefaultImpls.getSeventhFragmentClass(ProxyFactory.createProxy(FragmentRouteBindings.class));
    }

    public static Class<? extends Fragment> getEighthFragmentClass() {
        return FragmentRouteBindings.DefaultImpls.getEighthFragmentClass(ProxyFactory.createProxy(FragmentRouteBindings.class));
    }

    public static Class<? extends Fragment> getNinthFragmentClass() {
        return FragmentRouteBindings.DefaultImpls.getNinthFragmentClass(ProxyFactory.createProxy(FragmentRouteBindings.class));
    }

}
