package unnamed

/**
 * A page of the reports on a community post.
 */
data class CommunityReportsSlice(val items: List<CommunityTweetReport>?)
