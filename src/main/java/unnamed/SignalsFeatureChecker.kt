/*
 * Decides whether notification signals apply, from feature switches read per user.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

object SignalsFeatureChecker {
    @JvmStatic
    fun isSignalsEnabledForSoleAccount(loggedInAccounts: List<UserIdentifier>): Boolean {
        // Empty or multi-account lists give false, so last() is the single account.
        if (loggedInAccounts.size != 1) {
            return false
        }
        return FeatureSwitches.forUser(loggedInAccounts.last())
            .isEnabled("android_notifications_signals_enabled")
    }

    fun isSignalsEligible(notificationInfo: NotificationInfo): Boolean {
        // Substring match, so any category containing this text qualifies; the enabled switch must
        // also be on and the no-op switch off, both defaulting to false.
        val isRecommendationPushSource = notificationInfo.category.contains("magic_rec")

        return isRecommendationPushSource &&
                FeatureSwitches.forUser(notificationInfo.userIdentifier)
                    .getBoolean("android_notifications_signals_enabled", false) &&
                !FeatureSwitches.forUser(notificationInfo.userIdentifier)
                    .getBoolean("android_notifications_signals_enable_no_op", false)
    }
}
