/*
 * Immutable state of nullable NFT avatar metadata, image color and user.
 */
package unnamed

data class NFTDetailViewState(
    val nftAvatarMetadata: NftAvatarMetadata? = null,
    val profileImageColor: Int? = null,
    val twitterUser: TwitterUser? = null
) : EmptyMarker18
