/*
 * Decides whether double-tap-to-like is active by combining two feature switches, read once at
 * construction, with a stored boolean preference. A registered preference listener keeps that
 * cached value current and logs an analytics event naming enable or disable each time the key
 * changes. The preference counts as true when it has never been written.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class DoubleTapToLikeSettings(private val context: Context) {

    private val enabledByServer: Boolean = FeatureSwitches.get().isEnabled(SWITCH_KEY)
    private val userSettingEnabled: Boolean = FeatureSwitches.get().isEnabled(USER_SETTING_SWITCH_KEY)

    private val preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener

    private var doubleTapEnabled: Boolean = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getBoolean(DB_DOUBLE_TAP_TO_LIKE, true)

    init {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // The listener is kept in a field because SharedPreferences holds only weak references to
        // registered listeners and would otherwise let it be collected.
        preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { changedPreferences, key -> onPreferenceChanged(preferences, changedPreferences, key) }
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    private fun onPreferenceChanged(preferences: SharedPreferences, changedPreferences: SharedPreferences, key: String?) {
        // A null key never equals the constant, so such callbacks are ignored.
        if (DB_DOUBLE_TAP_TO_LIKE == key) {
            doubleTapEnabled = preferences.getBoolean(key, true)
            Analytics.log(ClientEventLog().setEventName("settings::::" + if (doubleTapEnabled) "enable_double_tap_to_like" else "disable_double_tap_to_like"))
        }
    }

    /**
     * Examples: server on, user switch on, preference false gives false; server on, user switch
     * off gives true whatever the preference; server off always gives false.
     */
    fun isDoubleTapToLikeEnabled(): Boolean {
        // if user setting switch is assigned, users get to decide its feature availability in the settings page, otherwise only follow the server switch.
            return enabledByServer && (doubleTapEnabled || !userSettingEnabled)
    }

    companion object {
        const val SWITCH_KEY = "double_tap_to_like_enabled"

        const val USER_SETTING_SWITCH_KEY = "double_tap_to_like_user_setting_enabled"
        
        const val DB_DOUBLE_TAP_TO_LIKE = "double_tap_to_like"

        @JvmStatic
        fun get(): DoubleTapToLikeSettings {
            return DoubleTapToLikeSettingsProvider.get().getDoubleTapToLikeSettings()
        }
    }
}
