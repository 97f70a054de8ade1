/*
 * Closed set of product-collection events: open a URL, log an impression, or log a promoted click.
 */
package unnamed

sealed class ProductCollectionsEvent {
    data class GoToDestination(val url: String, val browserDataSource: CardData) : ProductCollectionsEvent()
    data class LogImpression(val scribeElement: String) : ProductCollectionsEvent()
    data class LogPromotedClick(val event: UnifiedCardEvent) : ProductCollectionsEvent()
}
