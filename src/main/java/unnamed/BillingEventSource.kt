/*
 * Turns each billing callback into the matching BillingEvent2 value and publishes it through the
 * setValue inherited from BehaviorValue, one event per call. Each method passes its arguments
 * unchanged into the event's constructor.
 */
package unnamed

class BillingEventSource : BehaviorValue<BillingEvent2>() {
    fun onConnect(responseCode: Int) = setValue(BillingEvent2.ConnectEvent(responseCode))

    fun onPurchaseConsumedResponse(responseCode: Int, debugMessage: String) =
        setValue(BillingEvent2.PurchaseConsumedResponseEvent(responseCode, debugMessage))

    /**
     * The disconnect event takes no arguments, so every disconnect publishes the same
     * ServiceDisconnectedEvent value.
     */
    fun onServiceDisconnected() = setValue(BillingEvent2.ServiceDisconnectedEvent)

    fun onPurchasesUpdated(
        responseCode: Int,
        debugMessage: String,
        purchasesList: List<BillingPurchase>
    ) = setValue(BillingEvent2.PurchasesUpdatedEvent(responseCode, debugMessage, purchasesList))

    fun onPurchasesAsyncResponse(
        responseCode: Int,
        debugMessage: String,
        purchases: List<BillingPurchase>
    ) = setValue(BillingEvent2.PurchasesAsyncResponseEvent(responseCode, debugMessage, purchases))

    fun onSkuDetailsResponse(
        responseCode: Int,
        debugMessage: String,
        products: List<Product2>
    ) = setValue(BillingEvent2.SkuDetailsResponseEvent(responseCode, debugMessage, products))
}
