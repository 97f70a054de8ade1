/*
 * Event asking to open a product web view, with click and commerce scribe details.
 */
package unnamed

sealed class ProductWebEvent {
    data class ShowProductWebView(
        val clickData: ProductClickedData,
        val commerceScribeDetails: CommerceScribeDetails
    ) : ProductWebEvent()
}
