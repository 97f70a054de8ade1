/*
 * A settings screen with a switch for sharing listening data and an entry for history management,
 * each hidden when its feature flag is off. The switch starts from the current session's stored
 * prefs. It is then updated from user settings observed on the session, read on the io scheduler
 * and applied on the main thread. Turning the switch enqueues an update request, and a settings
 * fetch is enqueued once that update succeeds. Clicking history management opens its own screen.
 */
package unnamed

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import com.twitter.rooms.subsystem.api.args.RoomHistoryManagementArgs
import com.twitter.util.user.UserIdentifier

class SpacesPreferencesFragment : BaseSettingsFragment(), Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {

    lateinit var spacesShareListeningPref: SwitchPreference
    lateinit var spacesHistoryManagementPref: Preference

    override fun onCreatePreferences(bundle: Bundle?, rootKey: String?) {
        addPreferencesFromResource(PreferenceXml.spacesSettings)

        // The cast throws if this key is not a SwitchPreference. The change listener must be
        // attached here because onPreferenceChange handles only this key.
        spacesShareListeningPref = findPreference<Preference>(PREF_KEY_SHARE_LISTENING_DATA) as SwitchPreference
        spacesShareListeningPref.onPreferenceChangeListener = this
        spacesShareListeningPref.isChecked = UserSessions
            .get().current
            .prefs
            .shareListening

        if (!RoomsFeatureFlags.isShareListeningDataEnabled()) {
            spacesShareListeningPref.setVisible(false)
        }

        spacesHistoryManagementPref = findPreference<Preference>(PREF_HISTORY_MANAGEMENT)!!
        spacesHistoryManagementPref.setOnPreferenceClickListener(this)
        if (!RoomsFeatureFlags.isHistoryManagementEnabled()) {
            spacesHistoryManagementPref.setVisible(false)
        }

        // Each emitted settings value overwrites the switch state, so server-side values win over
        // the value set from prefs above.
        addDisposable(
            UserSessions.get().current
                .observeUserSettings()
                .subscribeOn(Schedulers2.io())
                .observeOn(Schedulers2.mainThread())
                .subscribe { settings -> onSettingsLoaded(settings) }
        )
    }

    /**
     * Returns true only for the history management key, after starting its screen. Any other click
     * is left unhandled.
     */
    override fun onPreferenceClick(preference: Preference?): Boolean {
        if (preference?.key == PREF_HISTORY_MANAGEMENT) {
            navigator.start(RoomHistoryManagementArgs.instance)
            return true
        }
        return false
    }

    /**
     * Returning true lets the switch take the new value at once, before the request finishes. A
     * null or non-Boolean newValue counts as false.
     */
    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
        if (preference?.key == PREF_KEY_SHARE_LISTENING_DATA) {
            val shareListening = newValue == true
            val request = SpacesSettingsUpdateRequest(owner, shareListening)
            request.withListener(object : TrackedTask.Listener<ApiResponse<ConstantFunction, EntityList>> {
                override fun onSuccess(result: ApiResponse<ConstantFunction, EntityList>) {
                    fetchSettings()
                }

                override fun onUpdate(observer: TaskObserver<ApiResponse<ConstantFunction, EntityList>>) {}
                override fun onComplete(wasSuccessful: Boolean) {}
                override fun onStart() {}
            })
            RequestDispatcher
                .getInstance()
                .enqueue(request)
            return true
        }
        return false
    }

    private fun onSettingsLoaded(settings: UserSettings) {
        spacesShareListeningPref.isChecked = settings.shareListening
    }

    /**
     * Casts the value returned by enqueue to SpacesSettingsFetchRequest, which throws if another
     * type comes back.
     */
    private fun fetchSettings(): SpacesSettingsFetchRequest =
        RequestDispatcher
        .getInstance()
        .enqueue(
            SpacesSettingsFetchBuilder.create(requireContext(), owner)
                .build()
        ) as SpacesSettingsFetchRequest

    companion object {

        private const val PREF_KEY_SHARE_LISTENING_DATA = "pref_audiospaces_share_listening_data"
        private const val PREF_HISTORY_MANAGEMENT = "pref_audiospaces_history_management"
    }
}
