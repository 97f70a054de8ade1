/*
 * Reads and writes one boolean preference under a fixed key, recording whether the immersive
 * explore onboarding was shown; the read passes defaultValue, false unless given.
 */
package unnamed

class ImmersiveOnboardingPrefs(
    private var twPreferences: Preferences
) {
    fun isOnboardingShown(defaultValue: Boolean = false): Boolean =
        twPreferences.getBoolean("immersive_explore_onboarding_shown", defaultValue)

    fun setOnboardingShown(isOnboardingShown: Boolean) {
        val editor = twPreferences.edit()
        editor.putBoolean("immersive_explore_onboarding_shown", isOnboardingShown)
        editor.apply()
    }

    companion object
}
