/*
 * Singleton, stateless subscription events, split into two groups: start, cancel, retry, refresh,
 * dismiss and confirm, and then load, error and success.
 */
package unnamed

sealed class SubscriptionEvent : StatelessObject() {
    object SubscriptionEventStart : SubscriptionEvent()
    object SubscriptionEventCancel : SubscriptionEvent()
    object SubscriptionEventRetry : SubscriptionEvent()
    object SubscriptionEventRefresh : SubscriptionEvent()
    object SubscriptionEventDismiss : SubscriptionEvent()
    object SubscriptionEventConfirm : SubscriptionEvent()

    object SubscriptionEventLoad : SubscriptionEvent()
    object SubscriptionEventError : SubscriptionEvent()
    object SubscriptionEventSuccess : SubscriptionEvent()
}
