/*
 * Four subscription states: not subscribed, subscribed, loading or error.
 */
package unnamed

enum class SubscriptionState {
    NotSubscribed,
    Subscribed,
    Loading,
    Error,
}
