package unnamed

import androidx.preference.Preference
import androidx.preference.PreferenceGroup

/**
 * Helpers for a settings screen's rows.
 */
object PreferenceHelper {

    /** Takes the row under key off the screen (from the group that holds it), when there is one. */
    @JvmStatic
    fun remove(screen: PreferenceGroup, key: String) {
        screen.findPreference<Preference>(key)?.let { it.parent?.removePreference(it) }
    }
}
