/*
 * Builds a billing client bound to the given context that sends purchase updates to the supplied
 * handler and has pending purchases enabled.
 */
package unnamed

import android.content.Context
import com.android.billingclient.api.BillingClient

class BillingClientFactory(
    private val context: Context,
    private val purchaseUpdatedListenerHandler: PurchaseUpdatedListenerHandler
) {
    fun buildBillingClient(): BillingClient {
        return BillingClient.newBuilder(context)
            .setListener(purchaseUpdatedListenerHandler)
            .enablePendingPurchases()
            .build()
    }
}
