/*
 * Immutable view state holding the NFT collections to show, empty by default.
 */
package unnamed

data class NFTCollectionsGalleryFragmentViewState(val collections: List<NftCollection?> = listOf<NftCollection>()) : EmptyMarker18
