/*
 * Builds user typeahead suggestions for a query from two sources. search picks a WHERE clause and
 * sort order, then reads up to 100 matching users from the local tokens_user_view as type 7
 * ("prefetch") entries. It turns any cached remote results for the same query into type 6
 * ("remote") entries. It merges the two lists by user id, which is stored in the timestamp field,
 * and cuts the result to the requested limit.
 */
package unnamed

open class UserSuggestionRepository(
    private val twitterDb: Database,
    private val searchSuggestionCache: SearchResultCache
) {

    companion object {
        /**
         * queryLocalUsers reads the cursor by position, so this order must match it: for example,
         * index 3 is the result context blob and index 4 is the user id.
         */
        private val USER_COLUMNS =
            listOf(
                "users_name",
                "users_username",
                "tokens_type",
                "tokens_result_context",
                "users_user_id",
                "users_image_url",
                "users_user_flags",
                "users_friendship",
                "users_has_nft_avatar"
            ).toTypedArray()

        fun createSuggestion(
            suggestionType: Int,
            query: String,
            username: String,
            action: String,
            name: String,
            suggestion: ScheduledItem,
            resultContext: TextItemList?
        ): UserScopedEntry {
            return when (suggestionType) {
                // Type 6 is labeled "remote" and type 7 is labeled "prefetch". Any other number
                // throws IllegalArgumentException.
                6 -> {
                    UserScopedEntry(query, username, action, name, suggestion, "remote", resultContext)
                }
                7 -> {
                    UserScopedEntry(query, username, action, name, suggestion, "prefetch", resultContext)
                }
                else -> {
                    throw IllegalArgumentException("Invalid suggestion type $suggestionType")
                }
            }
        }
    }

    private fun getRemoteSuggestions(query: String): List<UserScopedEntry> {
        val suggestions = ArrayList<UserScopedEntry>()
        // A query missing from the cache, or an entry without a user, adds nothing. A null
        // username or name becomes an empty string.
        searchSuggestionCache[query]?.primaryItems?.forEach { entry ->
            entry.user?.apply {
                // The user id goes into the timestamp slot, which mergeSuggestions uses as the key
                // for matching local and remote users.
                val score = ScheduledItem.Builder()
                    .setTimestamp(id)
                    .setTitle(name)
                    .setName(username)
                    .setSubtitle(profileImageUrl)
                    .setEnabled(verified)
                    .setFlagged(isProtected)
                    .setPriority(friendship)
                    .setOptionalFlag(hasNftAvatar)
                    .build()

                suggestions.add(
                    createSuggestion(
                        6,
                        query,
                        username ?: "",
                        "com.twitter.aeromod.action.USER_SHOW_TYPEAHEAD",
                        name ?: "",
                        score,
                        entry.resultContext
                    )
                )
            }
        }
        return suggestions
    }

    private fun buildQuerySelection(query: String): Tuple<String, String> {
        // When the parser marks the query as a username, matching uses users_name sorted by
        // lowercase name. Otherwise it uses tokens_text, requires a username and sorts by
        // lowercase username, with token weight first in both cases.
        return if (QueryParser.INSTANCE.parse(query).isUsername) {
            Pair(
                "users_name LIKE ?",
                "tokens_weight DESC, LOWER(users_name) ASC"
            )
        } else {
            Pair(
                "tokens_text LIKE ? AND users_username NOT NULL",
                "tokens_weight DESC, LOWER(users_username) ASC"
            )
        }
    }

    fun mergeSuggestions(
        localUsers: List<UserScopedEntry>,
        remoteUsers: List<UserScopedEntry>
    ): List<UserScopedEntry> {
        // associateBy keeps the last entry for each id, so duplicate ids within one list collapse
        // to the later one.
        val remoteUsersMap = remoteUsers.associateBy { it.timestamp }
        val localUsersMap = localUsers.associateBy { it.timestamp }

        val merged = ArrayList<UserScopedEntry>()
        // A local user that also came back from the server with a result context is replaced by the remote entry
        merged.addAll(localUsers.map { localUser ->
            val remoteUser = remoteUsersMap[localUser.timestamp]
            // Local order is kept. A local user replaced by its remote match is relabeled
            // "prefetch".
            if (remoteUser?.resultContext != null) remoteUser.withLabel("prefetch") else localUser
        })
        // Remote-only users come after all local ones. For example, local [A, B] and remote [B
        // with context, C] give [A, remote B labeled prefetch, C].
        merged.addAll(remoteUsers.filter { !localUsersMap.containsKey(it.timestamp) })
        return merged
    }

    fun queryLocalUsers(query: String, selection: String, order: String): List<UserScopedEntry> {
        // The trailing % turns LIKE into a prefix match, so "jo" matches "john". A % or _ typed in
        // the query also acts as a wildcard.
        val args = arrayOf("$query%")

        val cur = twitterDb.query(
            QueryBuilder.create("tokens_user_view")
                .distinct()
                .columns(USER_COLUMNS)
                .where(selection, *args)
                .orderBy(order)
                .limit("100")
                .build()
        )

        val usersA = ArrayList<UserScopedEntry>()
        while (cur.moveToNext()) {
            val username = cur.getString(1)
            val timestamp = cur.getLong(4)
            val title = cur.getString(0)
            // tokens_type 1 maps to the typeahead action, and every other value maps to the search
            // suggestion action.
            val action = if (1 == cur.getInt(2)) "com.twitter.aeromod.action.USER_SHOW_TYPEAHEAD" else "com.twitter.aeromod.action.USER_SHOW_SEARCH_SUGGESTION"
            val flags = cur.getInt(6)
            // Bit 2 of the flags sets enabled and bit 1 sets flagged, so flags 3 sets both and
            // flags 2 sets only enabled.
            val enabled = flags and 2 != 0
            val flagged = flags and 1 != 0
            val subtitle = cur.getString(5)
            val priority = cur.getInt(7)
            val hasNftAvatar = cur.getInt(8) != 0
            val resultContext = ByteSerializer.deserialize(cur.getBlob(3), TextItemList.SERIALIZER)

            val score = ScheduledItem.Builder()
                .setTimestamp(timestamp)
                .setTitle(title)
                .setName(username)
                .setSubtitle(subtitle)
                .setEnabled(enabled)
                .setFlagged(flagged)
                .setPriority(priority)
                .setOptionalFlag(hasNftAvatar)
                .build()

            usersA.add(createSuggestion(7, query, username, action, title, score, resultContext))
        }
        cur.close()
        return usersA
    }

    fun search(query: String, limit: Int): List<UserScopedEntry> {
        val namePair = buildQuerySelection(query)
        val localUsers = queryLocalUsers(query, namePair.first, namePair.second)
        val remoteSuggestions = getRemoteSuggestions(query)

        val suggestions = mergeSuggestions(localUsers, remoteSuggestions)

        // coerceAtMost keeps subList in range when there are fewer results than the limit; with 5
        // results and limit 8, all 5 are returned. A negative limit makes subList throw.
        return suggestions.subList(0, suggestions.size.coerceAtMost(limit))
    }
}
