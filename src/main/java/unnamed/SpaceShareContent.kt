package unnamed

/**
 * Content to share for an audio space, with or without the contextual Tweet.
 */
sealed class SpaceShareContent(open val audioSpaceSharing: AudioSpaceSharing) {

    data class NoExtraInformation(override val audioSpaceSharing: AudioSpaceSharing) : SpaceShareContent(audioSpaceSharing)

    data class TweetContent(
        override val audioSpaceSharing: AudioSpaceSharing,
        val contextualTweet: Tweet,
    ) : SpaceShareContent(audioSpaceSharing)

    /**
     * Comes only from audioSpaceSharing, so TweetContent's contextual Tweet never changes the
     * share text.
     */
    val shareText: String
        get() = audioSpaceSharing.shareText
}
