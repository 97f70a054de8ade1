/*
 * Sheet state: closed, or open with optional NFT avatar metadata and user.
 */
package unnamed

sealed class NftDetailBottomSheetState {

    object ClosedNftDetailBottomSheet : NftDetailBottomSheetState()

    data class OpenNFTDetailBottomSheet(
        val nftAvatarMetadata: NftAvatarMetadata?,
        val twitterUser: Tweet3?
    ) : NftDetailBottomSheetState()
}
