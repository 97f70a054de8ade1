/*
 * An NFT collection result is either an unverified-wallet message or collections with optional
 * slice info.
 */
package unnamed

internal sealed class NftCollectionState {

    internal data class NFTUnverifiedWallet(
        val message: String
    ) : NftCollectionState()

    internal data class NFTCollectionsSlice(
        val items: List<NFTCollectionWithNFTs>,
        val sliceInfo: SliceInfo?
    ) : NftCollectionState()
}
