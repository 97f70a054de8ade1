package unnamed

/**
 * The view state of the awards action bar.
 */
class AwardsActionBarState(
        /** `true` if the receiver is enabled. */
        val isEnabled: Boolean,
        /** The tweet associated with the awards that this action bar is being shown for. */
        private val tweet: Tweet2,
        /** The source of the tweet associated with the awards that this action bar is being shown for. */
        private val tweetSource: PromotedTweet?
) : EmptyMarker18 {

    /**
     * Compares all three fields, consistent with hashCode, so equal states hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AwardsActionBarState) return false

        if (isEnabled != other.isEnabled) return false
        if (tweet != other.tweet) return false
        if (tweetSource != other.tweetSource) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: enabled, tweet hash 5 and no source gives (31 × 1 + 5) × 31 + 0 = 1116.
        var result = if (isEnabled) 1 else 0
        result = 31 * result + tweet.hashCode()
        result = 31 * result + (tweetSource?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "AwardsActionBarViewState(isEnabled=$isEnabled, tweet=$tweet, tweetSource=$tweetSource)"
}
