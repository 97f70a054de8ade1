/*
 * Persists the dark-mode appearance in the default shared preferences under one string key. Reads
 * map the stored string back to an enum value by prefValue. If nothing is stored, the lights-out
 * default is written and then used, and an unrecognised string is reported and falls back to
 * lights-out.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

class DarkModeAppearanceStore(context: Context) {
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun getDarkModeAppearance(): DarkModeAppearance {
        // A read with no stored value writes the default as a side effect, so later reads find it.
        val prefValue = preferences.getString(DARK_MODE_APPEARANCE_KEY, null)
                ?: getDefaultDarkModeAppearance().prefValue

        return DarkModeAppearance.values().find { it.prefValue == prefValue } ?: run {
            ErrorReporter.reportError(Throwable("Failed to find DarkModeAppearance value for '$prefValue'"))
            DarkModeAppearance.LIGHTS_OUT_THEME
        }
    }

    fun getDefaultDarkModeAppearance(): DarkModeAppearance {
        val defaultValue = DarkModeAppearance.LIGHTS_OUT_THEME
        setDarkModeAppearance(defaultValue)
        return defaultValue
    }

    fun setDarkModeAppearance(value: DarkModeAppearance) {
        preferences.edit().putString(DARK_MODE_APPEARANCE_KEY, value.prefValue).apply()
    }

    enum class DarkModeAppearance(val labelResId: Int, val prefValue: String) {
        DIM_THEME(R.string.dark_mode_dim, "dim"),
        LIGHTS_OUT_THEME(R.string.dark_mode_lights_out, "lights_out"),
    }

    companion object {
        private const val DARK_MODE_APPEARANCE_KEY = "dark_mode_appearance"
    }
}
