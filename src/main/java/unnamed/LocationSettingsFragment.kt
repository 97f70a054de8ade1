/*
 * Shows the location settings screen: a trends-or-explore entry, a location-history switch and,
 * when the user's location features allow it, a precise-location switch plus two message entries
 * shown only while location permission is missing or location services are off. Location-history
 * changes are sent as a settings update request and logged as opt-in or opt-out. Precise-location
 * changes are stored per user and, when switched on, lead to a permission request or a services
 * prompt. The permission launcher is registered in onCreate before any switch change can use it,
 * and its result either moves on to the services prompt or turns the switch back off.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import androidx.preference.Preference
import androidx.preference.SwitchPreference

import com.twitter.aeromod.settings.TrendsPrefActivity
import com.twitter.settings.widget.LinkablePreferenceCompat
import com.twitter.util.user.UserIdentifier

public class LocationSettingsFragment constructor() : BaseSettingsFragment(), Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

    /**
     * Assigned in onCreate; because it is lateinit, launching it before then would throw.
     */
    private lateinit var permissionContract: ActivityResultLauncher<Array<String>>

    /**
     * Looked up on first use, after onCreatePreferences has inflated the XML, and then kept for
     * the fragment's life.
     */
    private val locationHistoryPreference: SwitchPreference by lazy {
        findPreference("allow_location_history_personalization") as SwitchPreference
    }

    private val preciseLocationPreference: SwitchPreference by lazy {
        findPreference("allow_precise_location") as SwitchPreference
    }

    /**
     * Keeping these references matters because refreshLocationPrefs removes and re-adds the
     * message entries, and a fresh lookup after removal would not find them to add back.
     */
    private val permissionMessagePreference: LinkablePreferenceCompat by lazy {
        findPreference("pref_location_permission_message") as LinkablePreferenceCompat
    }

    private val systemLocationMessagePreference: LinkablePreferenceCompat by lazy {
        findPreference("pref_system_location_message") as LinkablePreferenceCompat
    }

    public companion object {
        /**
         * Combined in onPreferenceChange with the history element and an opt_in or opt_out action
         * to name the logged event.
         */
        private val SCRIBE_PREFIX: EventComponentPrefix = EventComponentPrefix.create("settings_location_information", "", "toggle")
        private val LOCATION_HISTORY_ELEMENT: String = "location_history_personalization"
        private val ACTION_OPT_IN: String = "opt_in"
        private val ACTION_OPT_OUT: String = "opt_out"

        /**
         * Any granted permission, fine or coarse, counts as success and moves on to the services
         * check. Only when none is granted, an empty result map included, are the switch and the
         * stored setting turned back off, the navigator told, and the message entries refreshed.
         */
        private fun onPermissionResult(fragment: LocationSettingsFragment, result: Map<String, Boolean>) {
            if (result.values.any{ it }) {
                fragment.showPermissionRationale(fragment.requireContext())
            } else {
                fragment.preciseLocationPreference.setChecked(false)
                PreciseLocationSettings.forUser(UserIdentifier.getCurrent()).setEnabled(false)
                LocationSettingsNavigator.onPermissionDenied(fragment.requireContext())
                fragment.refreshLocationPrefs()
            }
        }

        /**
         * Only the positive button opens the system location settings; the negative button takes
         * no further action here.
         */
        private fun onRationaleClick(context: Context, dialogInterface: DialogInterface, which: Int) {
            if (DialogInterface.BUTTON_POSITIVE == which) {
                LocationSettingsNavigator.openSystemLocationSettings(context)
            }
        }
    }

    public override fun onCreatePreferences(bundle: Bundle?, str: String?) {
        // Must run before any lazy preference is first read, since they all look entries up in
        // this inflated hierarchy.
        addPreferencesFromResource(R.xml.location_settings)
        val trendsPreference = findPreference<Preference>("trends_or_explore")
        // The same flag picks the destination in onPreferenceClick, so the title and the screen it
        // opens agree.
        if (ExploreSettingsFeature.isEnabled()) {
            trendsPreference.setTitle(R.string.explore_settings_title)
        } else {
            trendsPreference.setTitle(R.string.trends_settings_title)
        }
        trendsPreference.setOnPreferenceClickListener(this)
        locationHistoryPreference.setChecked(UserSessions.get().current.prefs.allowLocationHistoryPersonalization)
        locationHistoryPreference.setOnPreferenceChangeListener(this)
        // Without the precise-location feature the switch is removed and gets no listener, so
        // onPreferenceChange never sees its key.
        if (LocationFeatures.forUser(UserIdentifier.getCurrent()).isPreciseLocationEnabled()) {
            preciseLocationPreference.setChecked(PreciseLocationSettings.forUser(UserIdentifier.getCurrent()).isEnabled())
            preciseLocationPreference.setOnPreferenceChangeListener(this)
            refreshLocationPrefs()
        } else {
            getPreferenceScreen().removePreference(preciseLocationPreference)
        }
    }

    public override fun onPreferenceClick(preference: Preference): Boolean {
        // Returning false leaves clicks on other keys to default handling.
        if (preference.getKey() != "trends_or_explore") {
            return false
        }
        if (ExploreSettingsFeature.isEnabled()) {
            getNavigator().navigateTo(ExploreSettingsArgs())
        } else {
            startActivity(Intent(requireContext(), TrendsPrefActivity::class.java))
        }
        return true
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registered here because AndroidX requires result launchers to be registered before the
        // fragment is started.
        permissionContract = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result -> onPermissionResult(this, result) }
    }

    public override fun onResume() {
        super.onResume()
        // Re-syncs the message entries whenever the screen returns, for example from the system
        // settings or the permission dialog.
        refreshLocationPrefs()
    }

    private fun showPermissionRationale(context: Context) {
        // Does nothing when location services are already on; otherwise it shows a dialog that
        // back or an outside touch cannot cancel, so the user must choose OK or Cancel.
        if (!LocationPermissions.forUser(UserIdentifier.getCurrent()).isLocationServiceEnabled()) {
            val onClickListener = DialogInterface.OnClickListener { dialogInterface, i ->
                onRationaleClick(
                    context, dialogInterface, i)
            }
            RoundedDialogBuilder(context).setMessage(LocationStringIds.enableLocationServices).setPositiveButton(
                android.R.string.ok, onClickListener).setNegativeButton(
                android.R.string.cancel,
                onClickListener).setCancelable(false).create().show()
        }
    }

    private fun refreshLocationPrefs() {
        // Each message entry is on screen exactly while its condition fails: the permission
        // message while permission is missing, the services message while services are off.
        if (LocationPermissions.forUser(UserIdentifier.getCurrent()).hasLocationPermission()) {
            getPreferenceScreen().removePreference(permissionMessagePreference)
        } else {
            getPreferenceScreen().addPreference(permissionMessagePreference)
        }
        if (LocationPermissions.forUser(UserIdentifier.getCurrent()).isLocationServiceEnabled()) {
            getPreferenceScreen().removePreference(systemLocationMessagePreference)
        } else {
            getPreferenceScreen().addPreference(systemLocationMessagePreference)
        }
    }

    public override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        val currentSettings = UserSessions.get().current
        // Anything other than Boolean true, null included, counts as off.
        val booleanValue = newValue == true
        val x = preference.getKey()
        if (x == "allow_location_history_personalization") {
            // For example, switching history on enqueues an update with true and logs the opt_in
            // action; switching it off sends false and logs opt_out.
            RequestDispatcher.getInstance().enqueue( UserSettingsRequests.createUpdateRequestBuilder(requireContext(), currentSettings).
                setLocationHistoryPersonalization(booleanValue).
                build())
            Analytics.log(ClientEventLog(UserIdentifier.getCurrent()).setEventName(
                EventName.forAction(SCRIBE_PREFIX, LOCATION_HISTORY_ELEMENT, if (booleanValue) ACTION_OPT_IN else ACTION_OPT_OUT)))
            return true
        } else if (!("allow_precise_location" == x)) {
            return false
        } else {
            // Switching on without permission asks for fine and coarse location; with permission
            // already held it goes straight to the services prompt. Switching off asks nothing.
            if (booleanValue) {
                if (!LocationPermissions.forUser(UserIdentifier.getCurrent()).hasLocationPermission()) {
                    val strArr = arrayOf("android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION")
                    permissionContract.launch(strArr)
                } else {
                    showPermissionRationale(requireContext())
                }
            }
            // Stored at once, before any permission result arrives; a later denial in
            // onPermissionResult sets it back to false.
            PreciseLocationSettings.forUser(UserIdentifier.getCurrent()).setEnabled(booleanValue)
            return true
        }
    }
}
