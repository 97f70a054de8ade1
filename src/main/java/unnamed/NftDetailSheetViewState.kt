/*
 * Immutable state for an NFT detail sheet that defaults to no metadata, no user and following
 * disabled. isFollowing is nullable but starts as false.
 */
package unnamed

data class NftDetailSheetViewState(
    val nftAvatarMetadata: NftAvatarMetadata? = null,
    val isFollowing: Boolean? = false,
    val isFollowRequestSent: Boolean = false,
    val twitterUser: TwitterUser? = null,
    val canFollow: Boolean = false
): EmptyMarker18 {
    /**
     * Replaces the data class text with its own label. isFollowing can print as null.
     */
    override fun toString(): String {
        return "NFTDetailFragmentSheetViewState(nftAvatarMetadata=$nftAvatarMetadata, isFollowing=$isFollowing, isFollowRequestSent=$isFollowRequestSent, twitterUser=$twitterUser, canFollow=$canFollow)"
    }
}
