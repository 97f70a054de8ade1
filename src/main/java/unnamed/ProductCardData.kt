/*
 * Data class for one product card: title, optional category and sale price, price, image and
 * product entities, index and key.
 */
package unnamed

data class ProductCardData(
    val title: String,
    val category: String?,
    val price: String,
    val salePrice: String?,
    val imageURL: ButtonEntity,
    val productURL: ButtonEntity,
    val index: Int,
    val productKey: String
)
