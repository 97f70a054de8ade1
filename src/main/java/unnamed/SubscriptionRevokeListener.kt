/*
 * A callback that reports a revoked subscription, with a reason carrying its string resource and
 * the referring page.
 */
package unnamed

import com.twitter.navigation.subscriptions.ReferringPage

interface SubscriptionRevokeListener {
    enum class RevokeReason(val reasonRes: Int) {
        SubscriptionRevoked(SubscriptionStrings.subscription_revoked)
    }

    fun onRevoked(
        reason: RevokeReason,
        referringPage: ReferringPage
    )
}
