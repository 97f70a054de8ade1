package unnamed

/**
 * Chooses between values based on [ProfileModuleFlags].
 */
object FeatureFlagChooser {

    /**
     * Chooses either [generic] or [v0] based on [ProfileModuleFlags.isModuleEditingGenericConfigEnabled].
     */
    @JvmStatic
    fun <T> chooseByEnabled(
        generic: () -> T,
        v0: () -> T
    ): T {
        // The thunks are lazy, so only the chosen one is ever invoked.
        return if (ProfileModuleFlags.isModuleEditingGenericConfigEnabled()) {
            generic.invoke()
        } else {
            v0.invoke()
        }
    }

    /**
     * Chooses either [us] or [global] based on [ProfileModuleFlags.isModuleEditingGlobalEnabled].
     */
    @JvmStatic
    fun <T> chooseByDisabled(
        global: T,
        us: T
    ): T {
        // Unlike chooseByEnabled, both values are built before the flag is read.
        return if (!ProfileModuleFlags.isModuleEditingGlobalEnabled()) {
            us
        } else {
            global
        }
    }
}
