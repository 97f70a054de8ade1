/*
 * Declares a lists source that exposes a query config. Its factory's default methods read the
 * ListsView source from a schema and turn it into a stream of TwitterList items.
 */
package unnamed

import com.twitter.database.schema.TwitterSchema

interface ListsDataSource : TipJarSettings {
    val queryConfig: ListsRepository

    interface Factory {

        /**
         * The hydrator lookup is forced non-null with !!, so a missing ListsView-to-TwitterList
         * hydrator throws here. The stream is then wrapped with the configurator and tied to
         * release on the given completable.
         */
        fun buildPipeline(
            sourceReader: SourceReader<ListsView.Getters>,
            userScopeReleaseCompleteable: ReleaseCompletable,
            queryConfigurator: QueryConfigurator,
        ) = sourceReader.getListStream(Hydrators.hydratorFor(ListsView.Getters::class.java, TwitterList::class.java)!!)
            .wrapWithConfigurator(queryConfigurator)
            .releaseOn(userScopeReleaseCompleteable)

        fun getSourceReader(schema: TwitterSchema): SourceReader<ListsView.Getters> =
            schema.getSource(ListsView::class.java).getReader()
    }
}
