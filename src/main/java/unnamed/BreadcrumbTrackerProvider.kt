/*
 * Chooses breadcrumb wiring from configuration: a single home-timeline click filter when filtering
 * is enabled, and a filtered tracker or a no-op sink depending on tracking.
 */
package unnamed

interface BreadcrumbTrackerProvider {
    fun getBreadcrumbFilters(configuration: BreadcrumbConfiguration): Set<BreadcrumbFilter> {
        return if (configuration.isFilteringEnabled()) setOf(HomeTimelineClickFilter()) else emptySet()
    }

    fun createBreadcrumbTracker(configuration: BreadcrumbConfiguration, compositeBreadcrumbFilter: CompositeBreadcrumbFilter): StateHolder3 {
        return if (configuration.isTrackingEnabled()) {
            FilteredBreadcrumbTracker(compositeBreadcrumbFilter)
        } else {
            NoOpEventSink()
        }
    }
}
