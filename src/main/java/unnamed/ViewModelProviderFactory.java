/*
 * Static factory that builds a DataSource by passing a PolicyProvider2 proxy, the view context and
 * both lazy providers to PolicyProvider2.defaults.createPolicy.
 */
package unnamed;

public final class ViewModelProviderFactory {

    public static DataSource create(
            ViewContext context,
            LazyProvider<BundleArgs> bundleArgs,
            LazyProvider<Route> route) {
        return PolicyProvider2
                .defaults
                .createPolicy(ProxyFactory.createProxy(PolicyProvider2.class),
                        context,
                        bundleArgs,
                        route
                );
    }
}
