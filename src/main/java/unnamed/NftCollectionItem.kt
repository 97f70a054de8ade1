/*
 * Declares a data holder for an NFT collection and a sealed set of collection list events:
 * dismissal, a see-collection click and a click on one collection.
 */
package unnamed

import com.twitter.nft.subsystem.model.NFTCollection

data class NFTCollectionItem(
    val name: String,
    val imageUrl: String?,
    val nfts: List<NftMetadata>?,
    val collection: NFTCollection?,
    val address: String?
)

sealed class NftCollectionItem : EmptyMarker7 {
    object Dismissed : NftCollectionItem()

    data class NftSeeCollectionClicked(
        val address: String?,
        val slug: String?,
        val name: String?
    ) : NftCollectionItem()

    data class NftCollectionsItemClicked(val item: NftCollection) : NftCollectionItem()
}
