/*
 * Names the two places from which subscription flows are entered.
 */
package unnamed

enum class SubscriptionsEntryPoint {
    SUBSCRIPTIONS_SIGN_UP,
    SUBSCRIPTIONS_SETTINGS
}
