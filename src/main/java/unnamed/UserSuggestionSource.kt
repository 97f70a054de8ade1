/*
 * Supplies compose-message suggestions of conversations and users to the batch loader it extends.
 * For an empty query, fetchItems zips ranked conversations with prefetched users. For a typed
 * query, loadWithKey listens on mergedResults, pushes the query into queryChangeSubject and
 * silences the superclass callback. The pipeline built in init then zips DM search, user search
 * and the next typeahead list that applyResult pushes, removes duplicates and emits a (query,
 * suggestions) pair. The subjects are shared state, and the pipeline lives until
 * releaseCompletable completes.
 */
package unnamed

import android.content.Context
import com.twitter.util.user.UserIdentifier
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.Disposable

class UserSuggestionSource(
    context: Context,
    private val owner: UserIdentifier,
    private val userProvider: TimelineSource,
    private val rankedSuggestionDataSource: DataSource<SuggestionQuery, RankedSuggestionsResultItem>,
    private val dmSearchRepo: SearchSource,
    releaseCompletable: CompletableAction,
    private val conversationTitleFactory: Mapper2<InboxItem2, String>
) : AbstractBatchLoader<String, Suggestion>(
    context,
    1,
    DmFeatureFlags.getShareSheetSendCount(),
    false,
    PageScribeContext(context, owner, "compose_message")
) {

    companion object {
        /** Returns true if the token ends with a '1' suffix.  */
        private fun endsWithOne(token: String): Boolean {
            // An empty token gives false; "abc1" gives true and "abc2" gives false. fetchItems
            // uses this to decide whether ranked suggestions include groups.
            return token.isNotEmpty() && token.get(token.lastIndex) == '1'
        }

    }

    private val disposables = qae()

    /**
     * Receives each typeahead list from applyResult. As a PublishSubject it reaches only the
     * subscribers present when the list is emitted.
     */
    private val userResults = PublishSubject.create<List<Suggestion>>()

    private val queryChangeSubject = PublishSubject.create<String>()

    private val mergedResults = PublishSubject.create<Pair<String, List<Suggestion>>>()

    init {
        // Debounce drops queries that a newer one replaces within the flagged delay.
        // switchMapSingle drops an in-flight search once a newer query arrives, so only the latest
        // query yields a pair.
        val requestDisposable =
            queryChangeSubject
                .debounce(DmFeatureFlags.getInboxSearchDebounceMs(), TimeUnit.MILLISECONDS)
                .switchMapSingle { searchAllSources(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { mergedResults.onNext(it) }
        releaseCompletable.onCompleteRun { disposeRequest(requestDisposable) }
    }

    private fun fetchConversationsAndUsers(shouldIncludeGroups: Boolean): Single<List<Suggestion>> =
        Single.zip(
            fetchRankedSuggestions(shouldIncludeGroups),
            fetchUserSuggestions("")
        ) { conversations: List<Suggestion>, users: List<Suggestion> ->
            mergeDistinct(conversations, users)
        }


    private fun mergeDistinct(
        convos: List<Suggestion>,
        users: List<Suggestion>
    ): List<Suggestion> {
        // distinctBy keeps the first item for each dedupeKey, so a conversation wins over a user
        // with the same key.
        val mergedItems = convos
            .plus(users)
            .distinctBy(Suggestion::dedupeKey)

        return mergedItems
    }

    private fun fetchUserSuggestions(query: String): Single<List<Suggestion>> {
        return Single
            .F { fetchUsers(query) }
            .K(::mapUserSuggestions)
    }

    private fun fetchUsers(query: String): List<TwitterUser> {
        return userProvider.search(query, 10, limit)
    }

    private fun mapUserSuggestions(userSuggestions: List<TwitterUser>): List<Suggestion> {
        // Drops users that aren't displayable. Every kept user is tagged "prefetch", including
        // those that searchAllSources finds for a typed query.
        return userSuggestions
            .asSequence()
            .filter { it.isDisplayable() }
            .map { it.toSuggestionItem(source = "prefetch") }
            .toList()
    }

    private fun fetchDmSearch(query: String): Single<List<Suggestion>> {
        return dmSearchRepo.search(query, null).K(
            ::mapDmResults
        )
    }

    private fun mapDmResults(results: DmSearchResults): List<Suggestion> {
        return results.results.map {
            suggestionFromDMInboxItem(owner, it, conversationTitleFactory, "remote")
        }
    }

    private fun matchesQuery(query: String, result: Pair<String, List<Suggestion>>) =
        result.first == query

    private fun deliverResults(
        receiver: Batcher.Callback<String, Suggestion>,
        search: String,
        result: Pair<String, List<Suggestion>>
    ) {
        val values: List<Suggestion> = result.second
        // Caps the delivery at limit. For example, with a limit of 5 and 12 merged suggestions,
        // only the first 5 are delivered, keyed by the original token rather than the query.
        receiver.deliver(search, Event(values.take(limit)))
    }

    /**
     * Replaces the receiver in loadWithKey, so the superclass's own delivery for a typed query
     * goes nowhere.
     */
    private fun noopCallback(token: String, items: ItemList<Suggestion>) {
        //no op
    }

    private fun fetchRankedSuggestions(shouldIncludeGroups: Boolean): Single<List<Suggestion>> {
        val query = SuggestionQuery("", shouldIncludeGroups)

        return rankedSuggestionDataSource.fetch(query).K(RankedSuggestionsResultItem::suggestions)
    }

    private fun combineSuggestions(
        query: String,
        remoteConversations: List<Suggestion>,
        cachedSuggestions: List<Suggestion>,
        typeAheadSuggestions: List<Suggestion>
    ): Pair<String, List<Suggestion>> {
        // The order sets precedence under distinctBy: DM search results beat user search results,
        // and those beat typeahead users. For example, a user found by both DM search and
        // typeahead appears once, as the DM entry.
        val results =
            remoteConversations
                .plus(cachedSuggestions)
                .plus(typeAheadSuggestions)
                .distinctBy(Suggestion::dedupeKey)

        return query to results
    }

    private fun TwitterUser.toSuggestionItem(source: String): UserSuggestion {
        return UserSuggestion(
            user = this,
            source = source
        )
    }

    private fun searchAllSources(query: String): Single<Pair<String, List<Suggestion>>> {
        // The zip emits only after all three sources emit. The third source is the first
        // userResults list pushed after subscription, so each search waits for applyResult.
        return Single.zip(
            fetchDmSearch(query),
            fetchUserSuggestions(query),
            userResults.firstOrError()
        ) { ranked: List<Suggestion>, users: List<Suggestion>, reranked: List<Suggestion> ->
            combineSuggestions(query, ranked, users, reranked)
        }
    }

    private fun disposeRequest(requestDisposable: Disposable) {
        disposables.a()
        requestDisposable.dispose()
    }

    override fun fetchItems(token: String, addDefaultSuggestions: Boolean): ItemList<Suggestion> {
        // Only empty queries load here. A typed query returns an empty list, because loadWithKey
        // delivers those results through mergedResults.
        return if (hasMoreFor(token)) {
            ItemList.empty()
        } else {
            val searchResults =
                fetchConversationsAndUsers(endsWithOne(token)).e()

            Event(searchResults)
        }
    }

    override fun loadWithKey(
        token: String,
        receiver: Batcher.Callback<String, Suggestion>,
        keepGlobalSearchEnabled: String?
    ) {
        var callback = receiver

        if (hasMoreFor(token)) {
            val query = keyOf(token)

            // The listener is registered before the query is pushed, so the PublishSubject can't
            // emit the matching pair unobserved. filter and firstOrError take only the first pair
            // for this query.
            disposables.c(
                mergedResults
                    .filter { matchesQuery(query, it) }
                    .firstOrError()
                    .O(AndroidSchedulers.mainThread())
                    .X { deliverResults(receiver, token, it) }
            )

            queryChangeSubject.onNext(query)

            // noop callback
            callback = Batcher.Callback(::noopCallback)
        }

        super.loadWithKey(token, callback, keepGlobalSearchEnabled)
    }

    override fun keyOf(token: String): String {
        return tokenToQuery(token)
    }

    override fun applyResult(token: String, results: MediaGroups) {
        val typeahead = results.users
        val matcher = BaseTypeAheadUserMatcher()
        val collection =
            typeahead.filter { matcher.apply(it) }
                .map {
                    // A matched entry whose user is null throws NullPointerException here.
                    it.user!!.toSuggestionItem(source = "remote")
                }

        // Feeds the next pending searchAllSources zip. A list pushed while no zip is subscribed is
        // not kept.
        userResults.onNext(collection)
    }

    override fun hasMoreFor(token: String): Boolean {
        return tokenToQuery(token).isNotEmpty()
    }
}
