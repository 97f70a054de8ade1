package unnamed

/**
 * Decides whether the given tweet matches.
 */
interface NudgeTweetMatcher {
    /**
     * Returns true when the tweet matches; each implementation defines the rule.
     */
    fun matches(tweet: Tweet2): Boolean
}
