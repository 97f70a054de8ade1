/*
 * Logs each Play Billing SKU details response and forwards its response code, debug message and
 * mapped details to the dispatcher.
 */
package unnamed

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails

class SkuDetailsResponseHandler(
    private val dispatcher: BillingEventSource,
    private val mapper: SkuDetailsMapper,
) : SkuDetailsListener {

    companion object

    override fun onSkuDetailsResponse(billingResult: BillingResult, skuList: List<SkuDetails>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Logger7.debug("SkuDetailsResponse", "onSkuDetailsResponse: $responseCode $debugMessage")
        // skuList can be null, and it is passed to the mapper unchanged, so the mapper decides
        // what null becomes.
        dispatcher.onSkuDetailsResult(responseCode, debugMessage, mapper.mapSkuDetails(skuList))
    }
}
