/*
 * Holds slice request parameters for a rest id, with count defaulting to 20 and nextPage to false.
 */
package unnamed

data class TrustedFriendsSlicesParams(
    val restId: Long,
    val count: Int = 20,
    val nextPage: Boolean = false
)
