/*
 * Maps Play Billing purchases to BillingPurchase models in their original order; a null list
 * yields an empty list.
 */
package unnamed

import com.android.billingclient.api.Purchase

class PurchaseConverter {

    fun convertPurchases(purchases: List<Purchase>?): List<BillingPurchase> {
        return purchases?.asSequence()
            ?.map(PurchaseToModelMapper::invoke)
            ?.toList() ?: emptyList()
    }

    /**
     * Stateless mapper shared by every conversion; convertPurchases passes its invoke as a
     * function reference.
     */
    internal object PurchaseToModelMapper : Transformer3<Purchase, BillingPurchase> {
        override fun invoke(purchase: Purchase): BillingPurchase {
            // When purchase.a() is null, both accountId and profileId fall back to empty strings
            // instead of null.
            return BillingPurchase(
                originalJson = purchase.originalJson,
                orderId = purchase.orderId,
                packageName = purchase.packageName,
                skus = purchase.skus,
                purchaseTime = purchase.f(),
                purchaseToken = purchase.purchaseToken,
                purchaseState = purchase.e(),
                isAcknowledged = purchase.j(),
                isAutoRenewing = purchase.k(),
                signature = purchase.signature,
                accountId = purchase.a()?.a() ?: "",
                profileId = purchase.a()?.b() ?: ""
            )
        }
    }
}
