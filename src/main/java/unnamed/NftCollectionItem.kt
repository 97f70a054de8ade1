package unnamed

import com.twitter.nft.subsystem.model.NFTCollection

/**
 * Only name is required; the image, NFTs, collection and address may each be null.
 */
data class NFTCollectionItem(
    val name: String,
    val imageUrl: String?,
    val nfts: List<NftMetadata>?,
    val collection: NFTCollection?,
    val address: String?
)
