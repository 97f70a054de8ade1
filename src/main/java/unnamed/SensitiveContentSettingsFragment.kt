/*
 * Shows the content-preferences settings screen: it inflates the preferences, shows either the
 * sensitive media switch or a sensitive media settings entry, and sends clicks on the topics,
 * trends or explore, and search entries to navigation. Turning the switch on or off queues a
 * request that updates the account setting, then logs an enable or disable event. The fragment
 * registers itself as both the click listener and the change listener, so each callback decides by
 * the preference's key or identity.
 */
package unnamed

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import com.twitter.navigation.settings.TrendsPrefContentViewArgs
import com.twitter.util.user.UserIdentifier

class SensitiveContentSettingsFragment : BaseSettingsFragment(),
    Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
    /**
     * Looked up lazily on first use, which comes after addPreferencesFromResource in
     * onCreatePreferences; the cast throws if the key is missing or the preference is not a
     * SwitchPreference.
     */
    private val sensitiveMediaSwitch: SwitchPreference by lazy {
        findPreference<Preference>("content_you_see_display_sensitive_media")
                as SwitchPreference
    }
    private val sensitiveMediaSettings: Preference by lazy {
        findPreference<Preference>("content_you_see_display_sensitive_media_settings") as Preference
    }

    override fun onCreatePreferences(
        savedInstanceState: Bundle?,
        rootKey: String?
    ) {
        addPreferencesFromResource(R.xml.content_you_see_settings)
        // When the feature is on, the settings entry takes the switch's place on screen; the
        // switch is still bound below, only hidden.
        if (SensitiveMediaSettings.isSensitiveMediaSettingsEnabled()) {
            findPreference<Preference>("content_you_see_display_sensitive_media_settings").setVisible(true)
            findPreference<Preference>("content_you_see_display_sensitive_media").setVisible(false)
        }
        val userSettings = UserSessions.get().current.prefs
        // The switch starts from the current session's displaySensitiveMedia value.
        sensitiveMediaSwitch.setChecked(userSettings.displaySensitiveMedia)
        sensitiveMediaSwitch.setOnPreferenceChangeListener(this)
        findPreference<Preference>("content_you_see_topics").setOnPreferenceClickListener(this)
        sensitiveMediaSettings.setOnPreferenceClickListener(this)
        // apply returns the preference itself, so the click listener is set on the same entry
        // after its title is chosen.
        findPreference<Preference>("content_you_see_trends_or_explore").apply {
            if (ExploreSettingsFeature.isEnabled()) {
                setTitle(R.string.explore_settings_title)
            } else {
                setTitle(R.string.trends_settings_title)
            }
        }.setOnPreferenceClickListener(this)
        findPreference<Preference>("content_you_see_search").setOnPreferenceClickListener(this)
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        // Returns true only for the three keys handled here; any other key falls through to false.
        when (preference.getKey()) {
            "content_you_see_topics" -> {
                // The switch "topics_management_page_urp_migration_enabled" picks the page.
                TopicsManagementNavigator(navigator).openTopicsManagementPage()
                return true
            }
            "content_you_see_trends_or_explore" -> {
                // Uses the same feature check as the title above, so the destination matches the
                // title the user saw.
                if (ExploreSettingsFeature.isEnabled()) {
                    navigator.navigateTo(ExploreSettingsArgs())
                } else {
                    // This branch replaces the screen, while every other destination opens over it.
                    navigator.navigateTo(TrendsPrefContentViewArgs)
                    requireActivity().finish()
                }
                return true
            }
            "content_you_see_search" -> {
                navigator.navigateTo(SearchSettingsActivityArgs())
                return true
            }
        }
        return false
    }

    override fun onPreferenceChange(
        preference: Preference,
        newValue: Any?
    ): Boolean {
        if (preference == sensitiveMediaSwitch) {
            // newValue == true is false for null or any non-Boolean value, so anything other than
            // Boolean true counts as disabling.
            val enabled = newValue == true
            val request = UserSettingsRequests.createUpdateRequestBuilder(requireContext(), UserSessions.get().current)
                .setSensitiveMediaEnabled(enabled).build()
            // The request is only queued, and returning true accepts the change, so the switch
            // shows the new state without waiting for the server.
            RequestDispatcher.getInstance().enqueue(request)
            logSettingChange("display_sensitive_media", enabled)
            return true
        }
        return false
    }

    companion object {
        /**
         * Logs a settings/privacy client event whose last two parts are the element name and
         * "enable" or "disable"; for example, ("display_sensitive_media", false) logs element
         * display_sensitive_media with action disable.
         */
        fun logSettingChange(
            element: String,
            enabled: Boolean
        ) {
            val event = ClientEventLog(
                UserIdentifier.getCurrent(),
                EventNamespace.create(
                    "settings",
                    "privacy",
                    "",
                    element,
                    if (enabled) "enable" else "disable"
                )
            )
            Analytics.log(event)
        }
    }
}
