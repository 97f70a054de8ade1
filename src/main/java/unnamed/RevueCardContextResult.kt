/*
 * Carries card context; only subscriptionStatus is var, so it can change after construction.
 */
package unnamed

data class RevueCardContextResult(
    var subscriptionStatus: SubscriptionState?,
    val maskedEmail: String?,
    val termsOfServiceUrl: String,
    val privacyPolicyUrl: String
)
