/*
 * Pairs one NFT collection with the metadata list of its NFTs.
 */
package unnamed

import com.twitter.nft.subsystem.model.NFTCollection

data class NFTCollectionWithNFTs(
    val collection: NFTCollection,
    val nfts: List<NftMetadata>
)
