/*
 * Each check queries FeatureSwitches.getCurrent() at call time; nothing is cached here.
 */
package unnamed

/**
 * Feature switch checks for Reactions.
 */
object ReactionsFeatureFlags {

    fun isBackendEnabled() =
        FeatureSwitches.getCurrent().isEnabled("reactions_android_backend_enabled")

    fun isEnabled() =
        FeatureSwitches.getCurrent().isEnabled("reactions_android_enabled")
}
