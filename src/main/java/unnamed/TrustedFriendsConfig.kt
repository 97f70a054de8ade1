/*
 * Reads two trusted-friends feature switches, one global and one per user, each false when unset.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class TrustedFriendsConfig {
    companion object {
        fun isConsumptionEnabled() : Boolean {
            return FeatureSwitches.global().getBoolean("trusted_friends_consumption_enabled", false)
        }

        /**
         * Reads the given user's switches, so the result can differ between accounts.
         */
        fun isTweetCreationEnabled(userIdentifier: UserIdentifier) : Boolean {
            return FeatureSwitches.forUser(userIdentifier).getBoolean("trusted_friends_tweet_creation_enabled", false)
        }
    }
}
