package unnamed

/**
 * Whether the settings lead to the explore settings (else to the trends settings): the title of
 * their row and the screen that it opens.
 */
object ExploreSettingsFeature {

    @JvmStatic
    fun isEnabled(): Boolean = FeatureSwitches.get().isEnabled("explore_settings_enabled")
}
