/*
 * Holds one purchasable product's store identifier, display details, price and purchase state as a
 * value type with structural equality.
 */
package unnamed

public data class InAppPurchaseProduct(
    override val googlePlayStoreId: String,
    val name: String,
    val description: String,
    val price: Int,
    val currency: String,
    val status: PurchasableState,
    val thumbnailUrl: String,
    val metadata: Metadata?
) : Labeled2
