/*
 * Binds a product-details component into its view delegate. After the base binder's own binding,
 * it sets the product name, formatted price and vanity URL.
 */
package unnamed

import com.twitter.card.unified.UnifiedCardViewModel

class UnifiedCardComponentViewHolder(
    viewDelegate: ProductViewHolder,
    componentClickListenerFactory: ClickListenerFactory2,
    viewModel: UnifiedCardViewModel
) : BaseComponentBinder<ProductDetailsComponent, ProductViewHolder>(viewDelegate, componentClickListenerFactory, viewModel) {
    override fun bind(item: ComponentItem<ProductDetailsComponent>) {
        // The base bind runs first, and the product fields are set after it.
        super.bind(item)
        viewDelegate.setName(item.component.productName)
        viewDelegate.setPrice(item.component.formattedPrice)
        viewDelegate.setUrl(item.component.vanityUrl)
    }
}
