/*
 * Creates a ViewProvider by passing a proxy of NavItemViewModelProvider, together with the
 * navigation context, view lifecycle, event source and provider factory, to the helper's create
 * method.
 */
package unnamed;

public final class ProviderFactory17 {
    public static ViewProvider create(NavContext scopedObjectGraph,
                                      ViewLifecycle2 retainedObjectGraph,
                                      EventSource<EventPayload> viewEventTopLevelInternalIntentOperation,
                                      ViewProvider.Factory scopedDatabaseWrapper) {
        return NavItemViewModelProvider.NavItemViewModelFactoryHelper.create(
                ProxyFactory.createProxy(NavItemViewModelProvider.class),
                scopedObjectGraph,
                retainedObjectGraph,
                viewEventTopLevelInternalIntentOperation,
                scopedDatabaseWrapper);
    }
}
