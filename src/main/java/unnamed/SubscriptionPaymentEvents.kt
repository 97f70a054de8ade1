/*
 * Fixed event names for subscription marketing payment steps. All share the subscriptions,
 * marketing, empty, payment prefix and differ only in the final action: start, success, cancel,
 * failure, defer, redeem or missing_claims, the last kept private to the object.
 */
package unnamed

internal object SubscriptionPaymentEvents {
    val paymentStartEvent = EventName.create("subscriptions", "marketing", "", "payment", "start")
    val paymentSuccessEvent = EventName.create("subscriptions", "marketing", "", "payment", "success")
    val paymentCancelEvent = EventName.create("subscriptions", "marketing", "", "payment", "cancel")
    val paymentFailureEvent = EventName.create("subscriptions", "marketing", "", "payment", "failure")
    val paymentDeferEvent = EventName.create("subscriptions", "marketing", "", "payment", "defer")
    val paymentRedeemEvent = EventName.create("subscriptions", "marketing", "", "payment", "redeem")
    private val paymentMissingClaimsEvent = EventName.create("subscriptions", "marketing", "", "payment", "missing_claims")
}
