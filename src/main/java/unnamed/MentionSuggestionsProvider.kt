/*
 * Builds up to maxSuggestions mention suggestions for a token in three stages: ranked results,
 * then local user search hits, then remote suggestions that SuggestionsProvider holds under the
 * same tokenToQuery key. A shared set of user ids keeps any user from appearing twice.
 */
package unnamed

import android.content.Context
import com.twitter.autocomplete.suggestion.SuggestionsProvider
import com.twitter.util.user.UserIdentifier

class MentionSuggestionsProvider(
    context: Context,
    owner: UserIdentifier,
    private val userProvider: Lifecycle,
    private val rankedSuggestionDataSource: RequestProvider<SuggestionQuery, RankedSuggestionsResultItem>,
) : AbstractBatchLoader<String, Suggestion>(
    context,
    1,
    getCachingEvictionValue(),
    true,
    ComposeMessageBatcher(context, owner, "compose_message")
) {
    override fun fetchItems(token: String, addDefaultSuggestions: Boolean): ItemList<Suggestion> {
        return suggest(token)
    }

    override fun applyResult(token: String, results: SuggestionResults) {
        SuggestionsProvider.d(keyOf(token), results.primaryItems)
    }

    override fun keyOf(token: String): String {
        return UserListUtils.tokenToQuery(token)
    }

    override fun hasMoreFor(token: String): Boolean {
        return StringUtils.isNotEmpty(token)
    }

    fun suggest(token: String): ItemList<Suggestion> {
        val sanitizedKey = UserListUtils.tokenToQuery(token)
        val query = SuggestionQuery(
            savedQuery = UserListUtils.tokenToQuery(token),
            isMention = endsWithOne(token)
        )

        // Blocks on get() until the ranked source answers; the copy is mutable so later stages can
        // append.
        val suggestions = rankedSuggestionDataSource.execute(query).get().suggestions.toMutableList()
        // Only UserSuggestion entries seed the seen-ids set; other suggestion kinds stay listed
        // but never block a user.
        val rankedUserIds = suggestions
            .filterIsInstance<UserSuggestion>()
            .map { it.id.toLong() }
            .toMutableSet()

        val itemListSize = suggestions.size
        // Example: maxSuggestions 5 with two ranked results asks searchUsers for 3 more; a hit
        // already ranked is dropped, so fewer may be added.
        if (itemListSize < maxSuggestions) {
            // top up with users from the user provider that are not suggested yet
            userProvider
                .searchUsers(sanitizedKey, 10, maxSuggestions - suggestions.size)
                .filter { !rankedUserIds.contains(it.userId) && UserListUtils.isDisplayable(it) }
                .forEach {
                    suggestions.add(UserSuggestion(it, source = "prefetch"))
                    rankedUserIds.add(it.userId)
                }
        }

        // fill the remaining slots with remote suggestions
        SuggestionsProvider.l(sanitizedKey)?.filter(RemoteSuggestionFilter()::apply)?.forEach { suggestion ->
            if (suggestions.size < maxSuggestions) {
               // The size check runs per remote item, so iteration continues once full but adds
               // nothing.
               suggestion.user?.let {
                   if (!rankedUserIds.contains(it.userId) && UserListUtils.isDisplayable(it)) {
                       suggestions.add(UserSuggestion(it, source = "remote"))
                       rankedUserIds.add(it.userId)
                   }
               }
            }
        }

        // take caps the list because the ranked source alone can exceed maxSuggestions.
        return ListWrapper(suggestions = suggestions.take(maxSuggestions))
    }

    companion object {
        private fun endsWithOne(token: String): Boolean {
            // "ab1" gives true, an empty token false.
            return token.isNotEmpty() && token[token.length - 1] == '1'
        }
    }
}
