package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * The stored dark-mode choice (off, on, or following the time of day or the system), beside
 * [DarkModeAppearanceStore]'s appearance, and whether the system showed night when last seen.
 */
class DarkModeStatePreferences(context: Context) {
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    val darkModeStatePrefValue: State
        get() {
            val prefValue = preferences.getString(DARK_MODE_STATE_KEY, null) ?: return State.OFF
            return State.values().find { it.prefValue == prefValue } ?: State.OFF
        }

    fun setDarkModeState(state: State) {
        preferences.edit().putString(DARK_MODE_STATE_KEY, state.prefValue).apply()
    }

    var isDarkModeEnabled: Boolean
        get() = preferences.getBoolean(DARK_MODE_ENABLED_KEY, false)
        set(value) {
            preferences.edit().putBoolean(DARK_MODE_ENABLED_KEY, value).apply()
        }

    enum class State(val prefValue: String) {
        OFF("off"),
        ON("on"),
        AUTO("auto"),
    }

    companion object {
        private const val DARK_MODE_STATE_KEY = "dark_mode_state"
        private const val DARK_MODE_ENABLED_KEY = "dark_mode_enabled"
    }
}
