/*
 * Immutable view state for a product card list, which starts empty and loading.
 */
package unnamed

internal data class ShopModuleViewState(
    val shopModuleItems: List<ProductCardData> = emptyList(),
    val loading: Boolean = true
) : ViewState2
