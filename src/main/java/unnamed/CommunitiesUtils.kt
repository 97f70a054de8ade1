/*
 * Decides whether communities features apply to the current user by combining CommunitiesFeatures
 * settings with a per-user "has_community" boolean preference. setCommunityPreference writes that
 * preference, and the private hasCommunity getter reads it back, defaulting to false. Both always
 * resolve UserIdentifier.current at call time, so the answer follows whichever user is current.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class CommunitiesUtils {
    private val hasCommunity: Boolean
        /**
         * Reads the current user's preferences, which setCommunityPreference also writes.
         */
        private get() {
            val userId = UserIdentifier.current
            return AccountProviders.getForUser(userId).userPreferences
                    .getBoolean("has_community", false)
        }

    fun isCommunityEnabled(): Boolean {
        return CommunitiesFeatures.isCommunitiesEnabled && hasCommunity
    }

    fun setCommunityPreference(hasCommunity: Boolean) {
        val prefs = AccountProviders.getForUser(UserIdentifier.current).userPreferences
        val editor = prefs.edit()
        editor.putBoolean("has_community", hasCommunity)
        editor.apply()
    }

    val isCommunityAllowedByPolicy: Boolean
        get() {
            val policy = CommunitiesFeatures.policy ?: return false
            // A missing policy and any unrecognized value both give false, and only "members_only"
            // depends on the stored preference.
            return when (policy) {
                "never" -> false
                "members_only" -> hasCommunity
                "always" -> true
                else -> false
            }
        }

    companion object {
        val communitiesUtils: CommunitiesUtils
            get() = locateComponent().communitiesUtils
    }
}
