/*
 * Redeems a BillingPurchase, with an optional space ID, as a Single.
 */
package unnamed

interface PurchaseRedeemer {
    fun redeemPurchase(purchase: BillingPurchase, spaceId: String? = null): Single<ConstantFunction>
}
