package unnamed

/**
 * Represents an ad item to be deleted, with the associated impression tracking info.
 */
data class AdToDelete(
    /**
     * The ID of the ad
     */
    val entityId: String,

    /**
     * The ID of the tweet
     */
    val tweetId: Long,

    /**
     * The impression ID of this ad
     */
    val impressionId: String?
)
