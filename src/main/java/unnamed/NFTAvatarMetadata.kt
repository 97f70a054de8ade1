/*
 * Pairs an NFT's metadata with its collection's metadata; either may be null.
 */
package unnamed

data class NFTAvatarMetadata(
        val nftMetadata: NftMetadata?,
        val collectionMetadata: Web3NFTCollection?
)
