/*
 * Lists what a profile screen can emit: dismissal, unfollow confirmations, opening verified
 * owners, and opening OpenSea or Etherscan links for an NFT or a token address.
 */
package unnamed

sealed class ProfileAction2 {
    object Dismissed : ProfileAction2()
    data class ConfirmUnfollow(val username: String) : ProfileAction2()
    data class ConfirmUnfollowPending(val username: String) : ProfileAction2()
    data class OpenVerifiedOwners(val userId: Long) : ProfileAction2()
    data class OpenOpenSeaLink(val nft: NftMetadata?, val type: ContentKind) : ProfileAction2()
    data class OpenEtherScanLink(val address: String, val tokenId: String?) : ProfileAction2()
}
