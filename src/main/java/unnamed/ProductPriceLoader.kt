/*
 * Builds a list pairing each Spaces in-app product with a display price. observePrices waits for
 * the first ProductsUpdated billing event, reads the billing controller's sorted products at that
 * moment, and zips them with the repository's product list to map each Spaces key to a price. An
 * InitRequested event seen along the way either starts a purchase flow or dismisses an error. The
 * resulting key-to-price map is then applied to the repository's products, with an empty string
 * wherever no price is found.
 */
package unnamed

class ProductPriceLoader(
    private val productRepository: ProductRepository,
    private val billingController: PurchaseManager,
    private val billingViewModelEventDispatcher: BillingViewModel
) {

    private fun fetchPrices() =
        fetchProducts()
            .zipWith(productRepository.getProducts(purchaseSource, productType)) { products: List<Product>, purchases: List<InAppPurchaseProduct> ->
                buildPriceMap(products, purchases)
            }

    /**
     * first(emptyList()) takes only the first ProductsUpdated and yields an empty list if the
     * events complete without one; doOnNext runs before the type filter, so InitRequested events
     * are still handled.
     */
    private fun fetchProducts() =
        billingViewModelEventDispatcher.events()
            .doOnNext(this::onBillingEvent)
            .ofType(BillingEvent.ProductsUpdated::class.java)
            .map(this::mapToProducts)
            .first(emptyList())

    fun observePrices() = fetchPrices().map(this::buildPriceItems)

    private fun buildPriceMap(
        product: List<Product>,
        purchase: List<InAppPurchaseProduct>
    ): Map<String, String?> {
        // toMap keeps the last price when two products share a key.
        val productKeyPriceMap = product.map {
            Pair(it.key, it.price)
        }.toMap()
        // Only purchases with SpacesMetadata contribute; each maps its Spaces key to the price of
        // the product whose key equals the purchase label, or null if none matches, so label "a"
        // with product ("a", "1.99") and Spaces key "k" gives "k" to "1.99".
        return purchase.filter { it.metadata is SpacesMetadata }.map {
            val spaceKey = (it.metadata as SpacesMetadata).key
            Pair(spaceKey, productKeyPriceMap[it.label])
        }.toMap()
    }

    private fun onBillingEvent(event: BillingEvent) {
        if (event is BillingEvent.InitRequested) {
            ensureProductsAvailable()
        }
    }

    private fun mapToProducts(event: BillingEvent.ProductsUpdated): List<Product> {
        // The event's own payload is ignored; products are read from the billing controller at the
        // moment the event arrives.
        return sortedProducts
    }

    private fun buildPriceItems(price: Map<String, String?>): List<Pair<InAppPurchaseProduct, String>> {
        // A product without Spaces metadata, a key missing from the map and a null price all end
        // up as an empty string.
        return productRepository.getProducts(productType)
            .map { product ->
                Pair(
                    product,
                    ((product.metadata as? SpacesMetadata)?.key)?.let { price[it] } ?: ""
                )
            }
    }

    private val sortedProducts: List<Product>
        get() {
            return billingController.getPurchases(productType)
                .sortedWith(ProductComparator())
        }

    /**
     * Orders ascending by sortOrder, and sortedWith is stable, so products with equal orders keep
     * the controller's order.
     */
    private class ProductComparator : Comparator<Product> {
        override fun compare(
            lhs: Product,
            rhs: Product
        ): Int {
            return compareValues(lhs.sortOrder, rhs.sortOrder)
        }
    }

    /**
     * Runs for each InitRequested event: with no existing Spaces purchase it starts a Live
     * purchase flow of kind "inapp", and otherwise it clears the view model's error.
     */
    private fun ensureProductsAvailable() {
        if (!billingController.hasPurchase(productType)) {
            billingController.startPurchaseForUser(purchaseSource, productType, "inapp")
        } else {
            billingViewModelEventDispatcher.dismissError()
        }
    }


    /**
     * Fixed product type and environment shared by every fetch and purchase call in this class.
     */
    companion object {
        private val productType: ProductType = ProductType.Spaces
        private val purchaseSource: ApiEnvironment = ApiEnvironment.Live
    }
}
