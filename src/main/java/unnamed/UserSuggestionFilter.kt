/*
 * Decides whether a suggestion may be shown. A conversation suggestion passes only if its inbox
 * item exists, is neither read-only nor a group conversation, and has more than one participant. A
 * user suggestion passes if its resolved user is not the logged-out sentinel. Resolution reads the
 * userMap cache first, then falls back to lookupUser. The result, sentinel included, is written
 * back to that shared map, so an id is looked up at most once.
 */
package unnamed

class UserSuggestionFilter(
    private val inboxItemMap: Map<String, InboxItem>,
    private val userMap: MutableMap<String, TwitterUser>,
    private val perspectiveUserId: Long,
    private val userProvider: UserProvider,
    private val userSuggestionChecker: Function1<TwitterUser, Boolean> = DEFAULT_SUGGESTION_CHECKER
) : Predicate2<SuggestionItem> {
    /**
     * Order: a read-only one-to-one conversation yields the sentinel. Otherwise the first
     * participant other than the perspective user that passes the checker is used. Otherwise the
     * provider's user is used if it passes the checker. A non-numeric id makes toLong throw.
     */
    private fun lookupUser(lookupUserId: String): TwitterUser {
        // try to pull out a real user from the suggestion value.  If it can't be found for whatever reason, then return the logged-out user
        val itemId: String =
            ConversationTypes.getOneToOneConversationId(perspectiveUserId, lookupUserId.toLong())
        val item: InboxItem? = inboxItemMap.get(itemId)
        if (item != null && item.isReadOnly) {
            return LOGGED_OUT_USER
        }
        val participants = item?.participants
        if (participants != null) {
            for (entry in participants) {
                val user: TwitterUser? = entry.user
                if (user != null && user.userId != perspectiveUserId && userSuggestionChecker.invoke(
                        user
                    )
                ) {
                    return user
                }
            }
        }
        val userId = lookupUserId.toLong()
        val user: TwitterUser? = userProvider.getUsers(listOf(userId)).get(userId)
        return if (user != null && userSuggestionChecker.invoke(user)) {
            user
        } else {
            // cannot suggest the given user
            LOGGED_OUT_USER
        }
    }

    override fun apply(input: SuggestionItem): Boolean {
        if (input.isConversation) {
            var item: InboxItem? = inboxItemMap.get(input.referenceId)
            // Setting item to null makes userCount 0, so read-only and group conversations are
            // rejected.
            if (item != null && (item.isReadOnly || ConversationTypes.isGroupConversationId(item.conversationId))) {
                item = null
            }
            val userCount: Int = item?.participants?.size ?: 0
            return userCount > 1
        } else {
            val referenceId: String = input.referenceId
            var user: TwitterUser? = userMap.get(referenceId)
            if (user == null) {
                user = lookupUser(referenceId)
                // cache the looked-up user
                userMap.put(referenceId, user)
            }
            return user != LOGGED_OUT_USER
        }
    }

    companion object {
        private val LOGGED_OUT_USER: TwitterUser = TwitterUser.LOGGED_OUT
        private val DEFAULT_SUGGESTION_CHECKER = UserListUtils::isValidUserSuggestion
    }
}
