/*
 * Receives the billing client's query-purchases callback, logs the response code and debug
 * message, and forwards both to the dispatcher together with the converted purchases.
 */
package unnamed

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

class PurchasesResponseHandler(private val dispatcher: BillingEventSource, private val mapper: PurchaseConverter) : QueryPurchasesListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        val responseCode = billingResult.responseCode
        val message = billingResult.debugMessage
        Logger7.log("PurchasesAsyncListenerHandler", "onQueryPurchasesResponse: $responseCode $message")
        // The dispatcher receives the converter's output rather than the billing library's
        // Purchase list.
        dispatcher.dispatchQueryPurchasesResult(responseCode, message, mapper.convertPurchases(purchases))
    }

    companion object {
    }
}
