package unnamed

/**
 * Sealed, so a when over these intents can be exhaustive without an else branch.
 */
sealed class SpaceIntent {

    /**
     * Shares the space through its share url.
     */
    data class ShareSpaceSubscription(
        val shareUrl: String,
        val host: String,
        val hashTags: List<HashTag>
    ) : SpaceIntent()

    /**
     * Shows a toast confirming that the host is followed.
     */
    data class ShowFollowHostConfirmationToast(val username: String, val userId: Long) : SpaceIntent()


    /**
     * Opens a user profile.
     */
    data class OpenProfile(val username: String, val userId: Long) : SpaceIntent()
}
