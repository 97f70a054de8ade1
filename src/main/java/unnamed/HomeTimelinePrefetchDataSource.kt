/*
 * Returns the prefetcher's Single for a request when it has one, and otherwise delegates the fetch
 * to the wrapped data source.
 */
package unnamed

class HomeTimelinePrefetchDataSource(
    private val superSingleDataSource: DataSource<Request3<*, *>, Request3<*, *>>,
    private val homeTimelinePrefetcher: HomeTimelinePrefetcher
) : DataSource<Request3<*, *>, Request3<*, *>> {

    override fun fetch(args: Request3<*, *>): Single<Request3<*, *>> =
        homeTimelinePrefetcher.prefetchFor(args) ?: superSingleDataSource.fetch(args)
}
