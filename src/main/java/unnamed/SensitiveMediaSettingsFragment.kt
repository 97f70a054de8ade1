/*
 * Settings screen with one switch for marking the user's media sensitive. When the GDPR
 * consistency feature switch is on, the switch mirrors the current session prefs and each change
 * is enqueued as a user settings update request; otherwise the switch is removed.
 */
package unnamed

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.SwitchPreference

public class SensitiveMediaSettingsFragment : BaseSettingsFragment(), Preference.OnPreferenceChangeListener {

    /**
     * Lazy, so the lookup runs after addPreferencesFromResource has inflated the screen; the cast
     * throws if the key is absent.
     */
    private val markMediaSensitive: SwitchPreference by lazy {
        findPreference("mark_media_sensitive") as SwitchPreference
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.sensitive_media_settings)

        if (FeatureSwitches.get().isEnabled("settings_config_gdpr_consistency")) {
            val settings = UserSessions.get().current.prefs

            // Restricted accounts see the switch on and locked; limited accounts see it on and can
            // change it.
            markMediaSensitive.setChecked(settings.restricted || settings.limited)
            markMediaSensitive.setEnabled(!settings.restricted)
            markMediaSensitive.setSelectable(!settings.restricted)
            markMediaSensitive.onPreferenceChangeListener = this
        } else {
            getPreferenceScreen().removePreference(markMediaSensitive)
        }
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        when (preference) {
            markMediaSensitive -> {
                // Anything but Boolean true, including null, sends false.
                val markSensitive = newValue == true
                val request = UserSettingsRequests.createUpdateRequestBuilder(requireContext(), UserSessions.get().current)
                        .setMarkMediaSensitive(markSensitive)
                        .build()
                RequestDispatcher.getInstance().enqueue(request)
                return true
            }

            else -> return false
        }
    }

    companion object
}
