/*
 * Runs a direct-message search and returns DmSearchResults. A blank query is answered at once with
 * no network call. Otherwise a DmSearchRequest is executed through httpRequestController.
 * writeThenFetch then stores the response's users and conversations locally and re-reads the
 * conversations by id through searchResultDataSource. The result keeps the response's numResults
 * and cursor alongside the loaded rows.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class DmSearchRepository(
    private val twitterDbHelper: DatabaseHelper,
    private val conversationInfoWriter: SelectionListener2,
    private val searchResultDataSource: RequestProvider<List<String>, List<ConversationRowModel>>,
    private val currentUser: UserIdentifier,
    private val dmDatabaseWrapper: DmDatabaseWriter,
    private val httpRequestController: ResourceProvider2
) : SearchSource {

    private fun fetchSearchResults(searchResult: DmSearchResponse2): Single<DmSearchResults> {
        // Ids follow the order in which the response lists its conversations.
        val conversationIds = searchResult.conversations.map { it.id }
        return searchResultDataSource.query(conversationIds)
            .K { buildResponse(searchResult, it) }
            .a0(Schedulers.io())
    }

    private fun buildResponse(request: DmSearchResponse2, results: List<ConversationRowModel>) =
        DmSearchResults(request.numResults, request.cursor, results)

    private fun writeResultsCompletable(searchResult: DmSearchResponse2): Completable {
        return Completable.fromAction { writeToDatabase(searchResult) }
            .subscribeOn(Schedulers.io())
    }

    private fun writeThenFetch(searchResults: DmSearchResponse2) =
        writeResultsCompletable(searchResults)
            .f(fetchSearchResults(searchResults))

    /**
     * Users are stored before conversations are handed to conversationInfoWriter. Both calls run
     * synchronously inside the Completable built by writeResultsCompletable.
     */
    private fun writeToDatabase(searchResult: DmSearchResponse2) {
        twitterDbHelper.insertTweetsWithFlag(
            searchResult.users,
            -1L,
            -1,
            -1L,
            null,
            null,
            true,
            null)
        conversationInfoWriter.onItemsSelected(searchResult.conversations, null)
    }

    override fun search(query: String, cursor: String?): Single<DmSearchResults> {
        // Blank covers both empty and whitespace-only queries. Such a query gets zero results and
        // no cursor.
        if (query.isBlank()) {
            return Single.just(DmSearchResults(0, null, emptyList()))
        }

        val request = DmSearchRequest(currentUser, dmDatabaseWrapper, query, cursor)
        return httpRequestController.executeForResult(request)
            .a0(Schedulers.io())
            .A(this::writeThenFetch)
    }
}
