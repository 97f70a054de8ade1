/*
 * Keeps one boolean flag in the app's default SharedPreferences; getInstance wraps those
 * preferences, and the getter returns false until the setter has stored a value.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

class ProfessionalUpdatePrefs private constructor(
        private val preferences: SharedPreferences) {

    fun getShouldUpdateUser(): Boolean {
        return preferences.getBoolean(PREF_NAME, false)
    }

    fun setShouldUpdateUser(shouldUpdate: Boolean) {
        // apply() updates memory at once and writes to disk asynchronously.
        preferences.edit()
                .putBoolean(PREF_NAME, shouldUpdate)
                .apply()
    }

    companion object {
        private val PREF_NAME = "professional_should_update_user"

        @JvmStatic
        fun getInstance(context: Context): ProfessionalUpdatePrefs {
            return ProfessionalUpdatePrefs(PreferenceManager.getDefaultSharedPreferences(context))
        }
    }


}
