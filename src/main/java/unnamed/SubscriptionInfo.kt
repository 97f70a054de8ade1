/*
 * Holds a subscription's status, its optional masked email and its two policy URLs.
 */
package unnamed

class SubscriptionInfo(
    val subscriptionStatus: ContentAction,
    val maskedEmail: String?,
    val termsOfServiceUrl: String,
    val privacyPolicyUrl: String
)
