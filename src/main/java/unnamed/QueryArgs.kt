package unnamed

/**
 * Only listId is required. slugName and screenName may be omitted.
 */
data class QueryArgs(
    val listId: Long,
    val slugName: String = "",
    val screenName: String = ""
)
