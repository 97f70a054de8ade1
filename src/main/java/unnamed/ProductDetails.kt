package unnamed

/**
 * Details associated with a product.
 */
data class ProductDetails(
    /** (Optional) Image associated with the product.  */
    val coverMedia: CoverMedia?,
    /** (Required) The external URL of the product.  */
    val externalUrl: ProductUrl,
    /** (Optional) The mobile URL of the product.  */
    val mobileUrl: ProductUrl?,
    /** (Required) The current product price.  */
    val price: Price,
    /** (Required) The title associated with the product.  */
    val title: String,
    val availability: ProductAvailability,
    /** (Optional) The current sale price.  */
    val productSale: ProductSale?,
)
