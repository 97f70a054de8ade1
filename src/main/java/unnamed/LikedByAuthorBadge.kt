package unnamed

object LikedByAuthorBadge {
    private fun matchesLikedByAuthor(replyBadgeType: String?): Boolean {
        // Compares the enum's string form with the badge type; a null badge type never matches.
        return TweetAuthorFilter.LikedByAuthor.toString() == replyBadgeType
    }

    /**
     * Checks whether the liked-by-author feature is enabled
     */
    private fun isLikedByAuthorFeatureEnabled(featureConfiguration: ContentStateHolder): Boolean {
        return featureConfiguration.isEnabled("conversational_replies_android_liked_by_author_enabled")
    }

    /**
     * Method checks if the given replyBadgeType should display the liked by author badge
     */
    @JvmOverloads
    fun isReplyBadgeLikedByAuthor(
        replyBadgeType: String?,
        featureConfiguration: ContentStateHolder = FeatureSwitches.getCurrentMemoizing()
    ): Boolean {
        // The feature check runs first, and && skips the badge comparison when it is off.
        return isLikedByAuthorFeatureEnabled(
            featureConfiguration
        ) && matchesLikedByAuthor(replyBadgeType)
    }
}
