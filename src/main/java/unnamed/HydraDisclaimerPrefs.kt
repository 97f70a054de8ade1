/*
 * Records in shared preferences that the disclaimer was shown. shouldHandle reports that flag,
 * which reads false until onAction has run once.
 */
package unnamed

import android.content.SharedPreferences

open class HydraDisclaimerPrefs(private val sharedPreferences: SharedPreferences) : ActionCallback3 {

    override fun onAction() {
        // apply writes to disk in the background but updates the in-memory value at once, so a
        // later shouldHandle call already sees true.
        sharedPreferences.edit().putBoolean(KEY_HYDRA_DISCLAIMER_SHOWN, true).apply()
    }

    override fun shouldHandle() = sharedPreferences.getBoolean(KEY_HYDRA_DISCLAIMER_SHOWN, false)

    companion object {
        private const val KEY_HYDRA_DISCLAIMER_SHOWN = "pref_hydra_disclaimer_shown"
    }
}
