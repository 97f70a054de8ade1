package unnamed

/**
 * Checks if the M3 empty states UI is enabled.
 */
object EmptyStatesFeature {
    @JvmStatic
    fun isEnabled(): Boolean {
        // Evaluated on every call, never cached; false is the fallback value.
        return FeatureSwitches.getCurrent().getBoolean(
            /* key = */ "af_ui_empty_states_m3_enabled",
            /* default = */ false
        )
    }
}
