package unnamed

import android.os.Build

/**
 * Holds dark-mode related flags.
 */
object DarkModeFlags {

    /**
     * Checks the feature switch and build version to enable dark mode.
     * The value is computed once and reused by later calls.
     */
    @JvmStatic
    fun isDarkModeEnabled(): Boolean {
        return darkModeLazy.value
    }

    private val darkModeLazy = lazy {
        // Below Q the feature switch is never read. The result is fixed for the life of the
        // process.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && FeatureSwitches.get().getBoolean(
            "af_ui_system_driven_darkmode_enabled", false
        )
    }
}
