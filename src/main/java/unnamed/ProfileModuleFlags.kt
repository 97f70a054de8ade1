/*
 * Reads named feature switches through FeatureSwitches.get() on every call, so each result follows
 * the switch state at that moment and nothing is cached. Most methods report a single switch. The
 * two that take isViewingSelf combine the launch-holdback suppression switch with who is viewing:
 * while suppression is on, only a self-view passes that check.
 */
package unnamed

/**
 * Feature switch checks for profile modules.
 */
class ProfileModuleFlags {
    companion object {
        @JvmStatic
        fun isModulesFetchEnabled(): Boolean =
            FeatureSwitches.get().isEnabled("android_profile_modules_fetch_enabled")

        fun isJourneysLinkSpotlightEnabled(): Boolean =
            FeatureSwitches.get().isEnabled("professional_journeys_link_spotlight_android_display_enabled")

        fun isAboutModuleEnabled(): Boolean =
            FeatureSwitches.get().isEnabled("android_profile_business_modules_about_module_enabled")

        fun isModuleEditingEntrypointEnabled(): Boolean =
            FeatureSwitches.get().isEnabled("android_professional_module_editing_entrypoint_enabled")

        fun isModuleEditingGenericConfigEnabled(): Boolean =
            FeatureSwitches.get().isEnabled("android_professional_module_editing_generic_config_enabled")

        fun isModuleEditingGlobalEnabled(): Boolean =
            FeatureSwitches.get().isEnabled("android_professional_module_editing_global_enabled")

        fun isLaunchHoldbackSuppressionEnabled(): Boolean =
            FeatureSwitches.get().isEnabled("professionals_launch_holdback_profile_suppression_enabled")

        /**
         * Reads the same switch as isModulesFetchEnabled, gated by the isProfileVisibleTo rule.
         * For example, with suppression on and someone else's profile, the left side is false, so
         * the fetch switch is never read and the result is false.
         */
        fun isModulesFetchVisible(isViewingSelf: Boolean): Boolean =
            (!isLaunchHoldbackSuppressionEnabled() || isViewingSelf) &&
                FeatureSwitches.get().isEnabled("android_profile_modules_fetch_enabled")

        /**
         * True when suppression is off, or when the viewer is looking at their own profile.
         */
        @JvmStatic
        fun isProfileVisibleTo(isViewingSelf: Boolean): Boolean =
            !isLaunchHoldbackSuppressionEnabled() || isViewingSelf
    }
}
