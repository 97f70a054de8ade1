/*
 * Builds DM type-ahead suggestions for the owner by merging several sources. Local loading joins
 * ranked suggestions from rankedSuggestionDataSource with prefetched users from userProvider.
 * Remote loading joins a DM search with the base class's remote type-ahead results. Both sides run
 * on ioScheduler. Each merge keeps the first entry per id and caps the result at maxSuggestions.
 * Construction immediately requests suggestions for an empty query.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable
import io.reactivex.Scheduler

class ConversationTypeAheadProvider(
        typeAheadRepository: TypeAheadRepository,
        maxSuggestions: Int,
        private val owner: UserIdentifier,
        private val userProvider: TimelineSource2,
        private val rankedSuggestionDataSource: DataSource<SuggestionQuery, RankedSuggestionsResultItem>,
        private val dmSearchRepo: SearchSource,
        private val conversationTitleFactory: Mapper2<InboxItem2, String>,
        releaseCompletable: CompletableAction,
        ioScheduler: Scheduler
) : TypeAheadSuggestionProvider<DmSuggestionToken, Suggestion>(
        1,
        maxSuggestions,
        false,
        typeAheadRepository,
        releaseCompletable,
        ioScheduler
) {

    override fun loadLocalSuggestions(
            token: DmSuggestionToken,
            addDefaultSuggestions: Boolean
    ): Single<Collection<Suggestion>> {
        // Single.zip needs both sources to succeed; if either errors, the combined Single errors
        // and the other source's results are lost too.
        return Single.zip(
                getLocalSuggestions(token),
                getUserSuggestions(token)
        ) { convos, users ->
            mergeConversationsAndUsers(convos, users)
        }
    }

    /** Fetch ranked suggestions from the local data source */
    private fun getLocalSuggestions(token: DmSuggestionToken): Single<List<Suggestion>> {
        return rankedSuggestionDataSource.fetch(SuggestionQuery(token.query, token.isEmptyQuery))
                .subscribeOn(ioScheduler)
                .map(RankedSuggestionsResultItem::suggestions)
    }

    private fun mergeConversationsAndUsers(
            conversations: List<Suggestion>,
            users: List<Suggestion>
    ): Collection<Suggestion> {
        // Conversations come first, so an id shared with a user keeps the conversation. Example:
        // conversations [a, b], users [b, c, d], maxSuggestions 3 gives [a, b, c].
        return (conversations + users)
                .distinctBy { it.id }
                .take(maxSuggestions)
    }

    /** Fetch users to prefetch in a user's suggestions */
    private fun getUserSuggestions(token: DmSuggestionToken): Single<List<Suggestion>> {
        // fromCallable defers the blocking user lookup until subscription, and subscribeOn runs it
        // on ioScheduler; a thrown exception becomes an error.
        return Single.fromCallable { fetchUserSuggestions(token) }
                .subscribeOn(ioScheduler)
                .map(::buildPrefetchUsers)
    }

    private fun fetchUserSuggestions(token: DmSuggestionToken) =
            userProvider.findUsers(token.query, 8, maxSuggestions)

    /**
     * Drops users that UserListUtils.isSuggestibleUser rejects and tags the rest with source
     * "prefetch", keeping lookup order.
     */
    private fun buildPrefetchUsers(userSuggestions: List<TwitterUser>) =
            userSuggestions.asSequence()
                    .filter(SuggestionUserFilter)
                    .map { user -> buildUserSuggestion(user, "prefetch") }
                    .toList()

    /**
     * Converted to an Observable so it can be zipped with the base class's remote stream.
     */
    private fun getRemoteConversations(token: DmSuggestionToken): Observable<List<Suggestion>> {
        return dmSearchRepo.search(token.query, null)
                .subscribeOn(ioScheduler)
                .toObservable()
                .map { toDmSuggestions(it) }
    }

    /**
     * Each inbox item becomes one suggestion tagged "remote", with the owner and
     * conversationTitleFactory passed along.
     */
    private fun toDmSuggestions(results: DmSearchResults): List<Suggestion> {
        return results.inboxItems.map { inboxItem ->
            UserListUtils.suggestionFromDMInboxItem(
                    owner,
                    inboxItem,
                    conversationTitleFactory,
                    "remote"
            )
        }
    }

    private fun mergeRemoteSuggestions(
            remoteConversations: List<Suggestion>,
            typeAheadSuggestions: Iterable<Suggestion>
    ): Iterable<Suggestion> {
        // Remote conversations precede the type-ahead results, so they win on duplicate ids before
        // the cap is applied.
        return (remoteConversations + typeAheadSuggestions)
                .distinctBy { it.id }
                .take(maxSuggestions)
    }

    private fun buildUserSuggestion(user: TwitterUser, source: String): UserSuggestion =
            UserSuggestion(user, source = source)

    override fun loadRemoteSuggestions(
            token: DmSuggestionToken,
            contextText: String?
    ): Observable<Iterable<Suggestion>> {
        // zip pairs emissions by index, and the DM search emits at most once, so only the first
        // type-ahead emission is ever merged.
        return Observable.zip(
                getRemoteConversations(token),
                super.loadRemoteSuggestions(token, contextText)
        ) { remoteConversations, typeAheadSuggestions ->
            mergeRemoteSuggestions(remoteConversations, typeAheadSuggestions)
        }
    }

    override fun getQueryText(token: DmSuggestionToken): String {
        return token.query
    }

    override fun isQueryBlank(token: DmSuggestionToken): Boolean {
        return token.query.isBlank()
    }

    override fun searchResultMapper(): (MediaGroups) -> Iterable<Suggestion> = resultMapper

    /**
     * Results failing UserResultPredicate, or with a null user, are dropped; a new predicate is
     * created on every run.
     */
    private val resultMapper = { results: MediaGroups ->
        results.users
                .filter(UserResultPredicate()::apply)
                .mapNotNull { result ->
                    result.user?.let { user -> buildUserSuggestion(user, "remote") }
                }
    }

    // Runs after resultMapper is assigned, as the base class may need it
    init {
        // Issues the first request with EMPTY_TOKEN during construction, before any caller
        // supplies a query.
        requestSuggestions(EMPTY_TOKEN, null)
    }

    companion object {
        private val EMPTY_TOKEN = DmSuggestionToken(query = "", isEmptyQuery = true)
    }

    private object SuggestionUserFilter : (TwitterUser) -> Boolean {
        override fun invoke(user: TwitterUser) = UserListUtils.isSuggestibleUser(user)
    }
}
