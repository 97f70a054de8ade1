/*
 * Returns the data source's fetch result for each query unchanged.
 */
package unnamed

class QueryRepository(
    private val dataSource: DataSource<String, List<SearchResult>>,
) {
    fun search(
        query: String,
    ): Single<List<SearchResult>> = dataSource.fetch(query)
}
