package unnamed

/**
 * Response of a DM search.
 *
 * @param numResults The number of results
 * @param query The search query
 * @param conversations The conversations that match the search query
 * @param users The users that match the search query
 * @param cursor The cursor of the next page
 */
data class DmSearchResponse2(
    val numResults: Int,
    val query: String,
    val conversations: List<FetchRequest2>,
    val users: List<Tweet3>,
    val cursor: String?
) {
    /**
     * Prints under the name DMSearchResponse rather than this class's name; all five fields still
     * appear.
     */
    override fun toString() =
        "DMSearchResponse(numResults=$numResults, query=$query, conversations=$conversations, users=$users, cursor=$cursor)"
}
