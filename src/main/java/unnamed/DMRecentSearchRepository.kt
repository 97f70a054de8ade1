/*
 * Saves, lists and clears recent direct-message search queries. Each operation is wrapped in an Rx
 * type that subscribes on the work scheduler, so the database work runs there. A saved query
 * becomes one row with a label and a timestamp, and after that rows beyond the configured cap are
 * deleted. Reads map stored searches to inbox recent-search rows.
 */
package unnamed

import com.twitter.dm.search.model.DMRecentSearch
import io.reactivex.Observable
import java.util.Locale

/**
 * Reads and writes DM recent searches.
 */
class DMRecentSearchRepository(
    private val sourceWriter: Buildable2<SyncRequestConfig.SyncRequestBuilder.SyncRequestConfigBuilder>,
    private val recentSearchDataSource: DataSource3<ConstantFunction, List<DMRecentSearch>>,
    private val workScheduler: Scheduler,
) : TypeaheadRepository {

    /**
     * Clears out all recent search entries
     */
    override fun clearSuggestions(): Completable {
        return Completable.fromAction { performClear() }
            .subscribeOn(workScheduler)
    }

    override fun getSuggestions(): Observable<List<InboxRow.RecentSearchRow>> {
        return this.recentSearchDataSource.query(ConstantFunction.INSTANCE)
            .map { searches -> toSearchItems(searches) }
            .subscribeOn(workScheduler)
    }

    override fun searchSuggestions(query: String): Completable {
        // The repository is passed in explicitly because insertSearch lives in the companion
        // object, which has no instance of its own.
        return Completable.fromAction { insertSearch(query, this) }
            .subscribeOn(workScheduler)
    }

    private fun performClear() {
        sourceWriter.delete(null)
    }

    private fun toSearchItems(searches: List<DMRecentSearch>): List<InboxRow.RecentSearchRow> {
        return searches.map { search -> InboxRow.RecentSearchRow(search.query) }
    }

    companion object {

        private fun insertSearch(query: String, repository: DMRecentSearchRepository) {
            // Blank or whitespace-only queries are dropped silently, so nothing is written or
            // trimmed.
            if (query.isBlank()) {
                return
            }
            val search = DMRecentSearch(query, Clock3.currentTimeMillis())
            val writer = repository.sourceWriter.newWriter()

            val row = writer.row
            row.setLabel(search.query)
            row.setTimestampMillis(search.created)

            // Trimming runs only after the commit, so the new row counts toward the cap.
            writer.commit()
            trimOldSearches(repository.sourceWriter)
        }

        /**
         * Deletes saved recent searches beyond the maximum number that is kept.
         */
        private fun trimOldSearches(od: Buildable2<SyncRequestConfig.SyncRequestBuilder.SyncRequestConfigBuilder>) {
            // The offset is the cap minus one. With a cap of 10, OFFSET 9 picks the _id of the
            // tenth-newest row by created, and every row with a smaller _id is deleted. With fewer
            // than ten rows the subquery yields no row, so the comparison is NULL and nothing is
            // deleted.
            val searchesToDelete = DmFeatureFlags.getInboxSearchMaxRecentSearchesStored() - 1
            // Locale.ENGLISH keeps the formatting of the offset number the same whatever the
            // device locale is.
            val whereClause = String.format(
                Locale.ENGLISH,
                "%s < (SELECT %s FROM %s ORDER BY %s DESC LIMIT 1 OFFSET %s)",
                "_id",
                "_id",
                "dm_recent_searches",
                "created",
                searchesToDelete,
            )
            od.delete(whereClause)
        }
    }
}
