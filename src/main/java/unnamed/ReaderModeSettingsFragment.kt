/*
 * Shows the reader mode preferences screen and stores the chosen text size for each user. Creating
 * the preferences registers this fragment as the change listener for the text size entry and logs
 * an opening event. Each accepted change is written to the user's store and logged together with
 * its value.
 */
package unnamed

import android.os.Bundle
import androidx.preference.Preference
import com.twitter.util.user.UserIdentifier

/*
 * Fragment used to change ReaderMode settings.
 */
class ReaderModeSettingsFragment : BaseSettingsFragment(), Preference.OnPreferenceChangeListener {

    /**
     * Resolved once at construction, so it stays bound to whichever user was current then.
     */
    private val preferenceStore: UserPreferences =
            UserPreferences.forUser(UserIdentifier.getCurrent2())

    override fun getPreferencesXmlResId(): Int {
        return ReaderModeSettingsXml.preferences
    }

    override fun getPreferenceKeys(): Array<String> {
        return arrayOf("reader_mode_text_size")
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)
        findPreference<Preference>("reader_mode_text_size")?.setOnPreferenceChangeListener(this)
        Analytics.log(
            ClientEventLog(ReaderModeScribe.settingsOpened())
        )
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        if (preference.getKey() == "reader_mode_text_size" && newValue is String) {
            val editor: UserPreferences.Editor =
                    this.preferenceStore.edit()
            editor.putString("reader_mode_text_size", newValue)
            editor.apply()
            Analytics.log(
                ClientEventLog(ReaderModeScribe.textSizeChanged())
                    .addScribeItem(SubscriptionScribeDetails(
                        null, null, null, null, null, null,
                        null, null, null, null,
                        null, null,
                        null, newValue
                    ))
            )
            // Returning true lets the preference accept the new value.
            return true
        }
        // Returning false rejects the change for any other key and for non-String values.
        return false
    }
}
