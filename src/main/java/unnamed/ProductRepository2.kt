/*
 * Rx Single lookups for the product list, per-id product data and purchases; both per-id lookups
 * yield ProductDetails.
 */
package unnamed

interface ProductRepository {
    fun getProducts(): Single<List<Product>>
    fun getProduct(productId: String): Single<ProductDetails>
    fun getProductDetails(productId: String): Single<ProductDetails>
    fun getPurchases(): Single<List<Purchase>>

    companion object
}
