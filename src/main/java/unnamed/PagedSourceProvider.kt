/*
 * Default methods wrap either kind of loader in a CachedDataSource keyed by Long, so implementers
 * need not override them.
 */
package unnamed

interface PagedSourceProvider {

    fun createLocalizedPagedSource(dataSource: LocalizedDataLoader): DataSource<Long, Response<PagedItem>> =
        CachedDataSource<Long, PagedItem>(dataSource)

    fun createPagedSource(dataSource: DataLoader): DataSource<Long, Response<PagedItem>> =
        CachedDataSource<Long, PagedItem>(dataSource)
}
