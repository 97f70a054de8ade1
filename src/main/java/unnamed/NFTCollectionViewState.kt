/*
 * View state for an NFT collection; name and address both default to null.
 */
package unnamed

data class NFTCollectionViewState(
    val name: String? = null,
    val address: String? = null
) : ViewState2
