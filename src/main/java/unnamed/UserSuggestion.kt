package unnamed

/**
 * A user that a search field suggests: the user, the suggestion's type and where it came from (by default,
 * as DMGroupSuggestion's, injected into the DM typeahead). Its id is the user's id; it shows the username.
 */
data class UserSuggestion(
    val user: TwitterUser,
    val type: Int = 10000,
    private val source: String = "dm_injected"
) : Suggestion {
    override fun getStringId() = user.userId.toString()
    override fun getDisplayValue(): String = user.username ?: ""
    override fun getId() = user.userId
    override fun getSuggestionSource() = source
}
