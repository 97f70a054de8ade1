/*
 * Builds ranked share suggestions by loading trusted inbox items first, then the share history,
 * with both results observed on the io scheduler. load chains the two data sources, so history is
 * requested only after the inbox items arrive. buildSuggestionList then filters and maps each
 * list, places history entries first, drops duplicate keys and applies the query filter when
 * needed.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ShareSuggestionDataSource(
    private val shareHistoryDataSource: DataSource<ConstantFunction, List<SuggestionIdentifier>>,
    private val inboxItemsWithParticipantsDataSource: DataSource<FilterState, List<InboxItem2>>,
    private val userProvider: TimelineSource2,
    private val perspectiveUser: UserIdentifier,
    private val conversationTitleFactory: DisplayNameResolver
) : DataSource<SuggestionQuery, RankedSuggestionsResultItem> {

    override fun load(args: SuggestionQuery): Single<RankedSuggestionsResultItem> =
        inboxItemsWithParticipantsDataSource
            .load(FilterState.TRUSTED)
            .observeOn(Schedulers.io())
            .flatMap { inboxItemList ->
                loadShareSuggestions(args, inboxItemList)
            }

    private fun loadShareSuggestions(
        args: SuggestionQuery,
        inboxItems: List<InboxItem2>
    ): Single<RankedSuggestionsResultItem> =
        shareHistoryDataSource
            .load(ConstantFunction)
            .observeOn(Schedulers.io())
            .map { shareHistorySuggestionList ->
                buildSuggestionList(inboxItems, this, args, shareHistorySuggestionList)
            }

    companion object {
        private fun buildSuggestionList(
            inboxItems: List<InboxItem2>,
            dataSource: ShareSuggestionDataSource,
            args: SuggestionQuery,
            shareHistorySuggestions: List<SuggestionIdentifier>,
        ): RankedSuggestionsResultItem {
            // Inbox items are indexed by itemId for the filter and the mapper, and with duplicate
            // ids the last item wins.
            val inboxItemsMap = inboxItems.associateBy { it.itemId }
            // The same mutable map instance is handed to both the filter and the mapper.
            val usersMap: MutableMap<Any, Any> = mutableMapOf()
            val userSuggestionFilter = UserSuggestionFilter(
                inboxItems = inboxItemsMap,
                users = usersMap,
                perspectiveUserId = dataSource.perspectiveUser.id,
                userProvider = dataSource.userProvider,
            )

            val conversationToSuggestionMapper = ConversationListItemMapper(
                inboxItems = inboxItemsMap,
                users = usersMap,
                displayNameResolver = dataSource.conversationTitleFactory
            )

            val inboxItemTransformer = InboxItemTransformer(dataSource.perspectiveUser.id)

            // The sequence is lazy, so only the first six history entries that pass the filter are
            // kept and mapped.
            val shareHistorySuggestions =
                shareHistorySuggestions.asSequence()
                .filter(userSuggestionFilter::apply)
                .take(6)
                .map(conversationToSuggestionMapper::transform)

            // Unlike history entries, inbox items are transformed before filtering and are not
            // capped.
            val inboxSuggestions =
                inboxItems
                .asSequence()
                .map(inboxItemTransformer::transform)
                .filter(userSuggestionFilter::apply)
                .map(conversationToSuggestionMapper::transform)

            // History suggestions come first, so when a key appears in both lists, the history
            // version is the one kept.
            var suggestions = (shareHistorySuggestions + inboxSuggestions).distinctBy { it.key() }

            // The query filter runs when there is query text or when groups must be left out;
            // otherwise every merged suggestion is returned.
            if (args.hasQuery() || !args.shouldIncludeGroups) {
                val queryFilter = SuggestionFilter(args, dataSource.conversationTitleFactory, dataSource.perspectiveUser.id)
                suggestions = suggestions.filter(queryFilter::apply)
            }

            return RankedSuggestionsResultItem(args, suggestions.toList())
        }
    }
}
