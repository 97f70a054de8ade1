/*
 * Reads boolean feature switches for a user, who defaults to the current user. A key with no value
 * counts as false.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class ExperimentFeatures {
    companion object {
        @JvmStatic
        fun isEnabled(experimentFeatureSwitchKey: String): Boolean {
            // Uses getBoolean for the current user.
            return isEnabledForUser(experimentFeatureSwitchKey)
        }

        @JvmStatic
        fun isEnabled(experimentFeatureSwitchKey: String, defaultOption: Boolean): Boolean {
            return isEnabledForUser(experimentFeatureSwitchKey, defaultOption)
        }

        fun isEnabledForUser(experimentFeatureSwitchKey: String, peek: Boolean = false, userIdentifier: UserIdentifier = UserIdentifier.getCurrent()): Boolean {
            // peek chooses peekBoolean over getBoolean. isDebugOverride always returns false, so
            // it never overrides the switch value.
            return !isDebugOverride() && if (peek) FeatureSwitches.get(userIdentifier).peekBoolean(experimentFeatureSwitchKey, false) else FeatureSwitches.get(userIdentifier).getBoolean(experimentFeatureSwitchKey, false)
        }

        private fun isDebugOverride(): Boolean {
            return false
        }
    }
}
