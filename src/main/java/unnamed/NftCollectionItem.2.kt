package unnamed

sealed class NftCollectionItem : EmptyMarker7 {
    object Dismissed : NftCollectionItem()
    /**
     * All three fields are nullable, so a click may lack any of them.
     */
    data class NftSeeCollectionClicked(
        val address: String?,
        val slug: String?,
        val name: String?
    ) : NftCollectionItem()

    data class NftCollectionsItemClicked(val item: NftCollection) : NftCollectionItem()
}
