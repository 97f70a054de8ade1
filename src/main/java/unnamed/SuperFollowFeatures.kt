/*
 * Answers Super Follow feature questions from feature switches: most checks read global switches,
 * but exclusive tweet creation reads the switches of a given user.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

object SuperFollowFeatures {
    private fun isCreatorEligible(isActiveCreator: Boolean): Boolean {
        return isActiveCreator && isWebEditPerksEnabled()
    }

    /**
     * True if either web switch is on, or if the caller is an active creator and the edit-perks
     * switch is on; for example, an inactive creator with only edit perks on gets false.
     */
    fun isSuperFollowEnabled(isActiveCreator: Boolean): Boolean {
        return isWebApplicationEnabled() || isWebOnboardingEnabled() || isCreatorEligible(isActiveCreator)
    }

    fun isExclusiveTweetCreationEnabled(userIdentifier: UserIdentifier): Boolean {
        return FeatureSwitches.forUser(userIdentifier).isEnabled("super_follow_exclusive_tweet_creation_api_enabled")
    }

    private fun isWebApplicationEnabled(): Boolean {
        return FeatureSwitches.global().isEnabled("super_follow_web_application_enabled")
    }

    private fun isWebEditPerksEnabled(): Boolean {
        return FeatureSwitches.global().isEnabled("super_follow_web_edit_perks_enabled")
    }

    private fun isWebOnboardingEnabled(): Boolean {
        return FeatureSwitches.global().isEnabled("super_follow_web_onboarding_enabled")
    }

    fun isSpaceConsumptionEnabled(): Boolean {
        return FeatureSwitches.global().isEnabled("super_follow_space_consumption_enabled")
    }
}
