/*
 * Builds the home timeline data source; by default it wraps the given source in a
 * HomeTimelinePrefetchDataSource together with the prefetcher.
 */
package unnamed

interface TimelineDataSourceFactory {
    fun createDataSource(
        superSingleDataSource: DataSource<RequestOperation<*, *>, RequestOperation<*, *>>,
        homeTimelinePrefetcher: HomeTimelinePrefetcher,
        viewLifecycle: ViewLifecycle2
    ): DataSource<RequestOperation<*, *>, RequestOperation<*, *>> {
        return HomeTimelinePrefetchDataSource(superSingleDataSource, homeTimelinePrefetcher)
    }
}
