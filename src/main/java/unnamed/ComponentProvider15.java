/*
 * Two static helpers, each creating a proxy of BreadcrumbTrackerProvider and calling its default
 * implementation: one builds the tracker from context and filter set, the other returns the
 * filters for a context.
 */
package unnamed;

import java.util.Set;

public final class ComponentProvider15 {
    public static StateHolder3 createComponent(BreadcrumbContext breadcrumbContext, FilterSet breadcrumbFilterAwarder) {
        return BreadcrumbTrackerProvider.DefaultImpls.createBreadcrumbTracker(ProxyFactory.createProxy(BreadcrumbTrackerProvider.class), breadcrumbContext, breadcrumbFilterAwarder);
    }

    public static Set<BreadcrumbFilter> createComponents(BreadcrumbContext breadcrumbContext) {
        return BreadcrumbTrackerProvider.DefaultImpls.getBreadcrumbFilters(ProxyFactory.createProxy(BreadcrumbTrackerProvider.class), breadcrumbContext);
    }
}
