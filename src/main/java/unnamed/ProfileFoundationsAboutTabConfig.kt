/*
 * Reads the profile_foundations_about_tab_enabled feature switch on every call, exposed statically
 * to Java.
 */
package unnamed

object ProfileFoundationsAboutTabConfig {
    @JvmStatic
    fun isAboutTabEnabled(): Boolean = FeatureSwitches.get().isEnabled("profile_foundations_about_tab_enabled")
}
