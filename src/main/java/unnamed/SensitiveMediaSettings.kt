/*
 * Reads two sensitive-media feature switches from the current switch set on every call, and
 * @JvmStatic lets Java code call them as static methods.
 */
package unnamed

object SensitiveMediaSettings {

    @JvmStatic
    fun isSensitiveMediaSettingsEnabled(): Boolean =
        FeatureSwitches.getCurrent().isEnabled("sensitive_media_settings_enabled")

    @JvmStatic
    fun isSensitiveTweetWarningsEnabled(): Boolean =
        FeatureSwitches.getCurrent().isEnabled("sensitive_tweet_warnings_enabled")
}
