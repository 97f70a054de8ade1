/*
 * Settings screen with a single switch for third-party data sharing. The switch starts from the
 * current session's stored preference. Each change sends a settings update request carrying the
 * new opt-in value through the shared request dispatcher, then logs a toggle client event. The
 * preference is looked up lazily, so it must not be read before the preferences have been added
 * from the XML resource.
 */
package unnamed

import android.os.Bundle
import androidx.preference.Preference
import com.twitter.settings.widget.LinkableSwitchPreferenceCompat
import com.twitter.util.user.UserIdentifier

class ThirdPartySharingSettingsFragment : BaseSettingsFragment(), Preference.OnPreferenceChangeListener {
    /**
     * The lookup is cast to LinkableSwitchPreferenceCompat, so the XML entry with this key must be
     * of that type.
     */
    private val thirdPartySharingPreference by lazy {
        findPreference<Preference>(
            "third_party_data_sharing"
        ) as LinkableSwitchPreferenceCompat
    }

    override fun onCreatePreferences(bundle: Bundle?, s: String?) {
        addPreferencesFromResource(R.xml.third_party_data_sharing_settings)
        thirdPartySharingPreference.onPreferenceChangeListener = this
        thirdPartySharingPreference.isChecked = UserSessions.get().current.prefs.thirdPartySharingEnabled
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        if (preference == thirdPartySharingPreference) {
            val session = UserSessions.get().current
            // Any value other than Boolean true, including null, counts as opting out.
            val optIn = newValue == true
            val thirdPartySettingsUpdateRequest: UserSettingsUpdateRequest =
                UserSettingsRequests.createUpdateRequestBuilder(requireContext(), session)
                    .setOptIn(optIn)
                    .build()
            RequestDispatcher.getInstance().enqueue(thirdPartySettingsUpdateRequest)
            logToggle("sharing_data_personalization", optIn)
            // Returning true lets the switch keep its new state.
            return true
        }
        return false
    }

    companion object {
        fun logToggle(element: String, optIn: Boolean) {
            Analytics.log(
                ClientEventLog(UserIdentifier.getCurrent())
                    .withEventName(
                        EventNamespace.create(
                            "settings_personalization",
                            "",
                            "toggle",
                            element,
                            if (optIn) "opt_in" else "opt_out"
                        )
                    )
            )
        }
    }
}
