/*
 * Receives billing purchase updates, logs the response code and debug message, then forwards both
 * to the dispatcher.
 */
package unnamed

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

class PurchaseUpdatedListenerHandler(
    private val dispatcher: BillingEventSource,
    private val mapper: PurchaseConverter
) : PurchasesUpdateCallback {

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val billingCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Logger4.log("PurchaseUpdatedListenerHandler", "onPurchasesUpdated: $billingCode $debugMessage")
        // The purchase list may be null and goes unchanged to convertPurchases; the converted
        // result is dispatched with the code.
        dispatcher.dispatchPurchasesUpdated(billingCode, debugMessage, mapper.convertPurchases(purchases))
    }

    companion object
}
