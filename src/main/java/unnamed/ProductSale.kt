package unnamed

/**
 * Represents time limited sale associated with a product.
 *
 * @param price the price of the product during the sale.
 * @param startTime the start time of the sale.
 * @param endTime the end time of the sale.
 */
data class ProductSale(
    val endTime: String?,
    val price: Price,
    val startTime: String?
)
