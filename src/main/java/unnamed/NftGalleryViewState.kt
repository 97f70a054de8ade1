/*
 * Immutable view state holding NFT metadata, empty by default; withNfts returns a new state.
 */
package unnamed

data class NftGalleryViewState(val nfts: List<NftMetadata> = emptyList()) : EmptyMarker18 {
    fun withNfts(nfts: List<NftMetadata>) = NftGalleryViewState(nfts)

    override fun toString(): String = "NFTGalleryFragmentViewState(nfts=$nfts)"
}
