/*
 * Sealed set of shop module actions, whose ProductClicked case carries a product click's data.
 */
package unnamed

sealed class ShopModuleAction : EmptyMarker7{
    data class ProductClicked(val clickData : ProductClickedData):ShopModuleAction() {

        override fun toString(): String {
            return "ShopModuleProductClicked(clickData=$clickData)"
        }
    }
}
