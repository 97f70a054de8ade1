/*
 * Immutable data record carrying one integer count of tweet cases.
 */
package unnamed

data class CommunityModeration(
    val tweetCaseCount: Int,
)
