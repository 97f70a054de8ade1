/*
 * Receives a billing library consume result, logs its response code and debug message under a
 * fixed tag, then forwards both values to the event source given at construction.
 */
package unnamed

import com.android.billingclient.api.BillingResult

class ConsumeListener(
    private val dispatcher: BillingEventSource
) : ConsumeResultHandler {

    override fun onConsumeResponse(billingResult: BillingResult, token: String) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Logger.log(TAG, "onConsumeResponse: $responseCode $debugMessage")
        dispatcher.onPurchaseConsumedResponse(responseCode, debugMessage)
    }

    companion object {
        private const val TAG = "ConsumeAsyncListenerHandler"
    }
}
