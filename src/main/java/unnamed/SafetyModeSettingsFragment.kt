/*
 * Loads a safety mode state from the repository, binds it into a switch and a duration list, and
 * saves a new state when the user changes either control. Results return on the main thread to two
 * listener lambdas. These rebind the controls, redraw the switch summary with the end time, or
 * show a failure message. A failed save rebinds currentState, the last state given to
 * updateSummary, to undo the user's change.
 */
package unnamed

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.twitter.app.safetymode.api.SafetyModePreviewContentViewArgs
import com.twitter.navigation.users.BlockedUsersContentViewArgs
import com.twitter.settings.widget.LinkablePreferenceCompat
import com.twitter.settings.widget.LinkableSwitchPreferenceCompat
import io.reactivex.android.schedulers.AndroidSchedulers

class SafetyModeSettingsFragment : BaseSettingsFragment(),
        Preference.OnPreferenceClickListener,
        Preference.OnPreferenceChangeListener {

    /**
     * Set by a click on the duration list; onPreferenceChange saves a duration change only while
     * this is true, then clears it.
     */
    private var awaitingDurationChange = false

    private val safetyModeSwitch: LinkableSwitchPreferenceCompat by lazy {
        findPreference<Preference>("safety_mode_enabled") as LinkableSwitchPreferenceCompat
    }

    private val durationPreference: ListPreference by lazy {
        findPreference<Preference>("safety_mode_duration") as ListPreference
    }

    private val autoBlockedAccountsPreference: Preference by lazy {
        findPreference<Preference>("safety_mode_autoblocked_accounts") as Preference
    }

    /** Loads and saves the settings through their requests (SafetyModeSettingsRequest, SafetyModeSettingsMutation). */
    private val repository by lazy { SafetyModeRepositoryImpl(owner) }

    /** The switch's own on-summary, read before any end-time line is put above it. */
    private val baseSummaryOn: CharSequence? by lazy { safetyModeSwitch.summaryOn }

    /**
     * Starts as off, with the default duration and no end time; it is replaced by every state
     * passed to updateSummary.
     */
    private var currentState = SequencedValue(
        false,
        SafetyModeDuration.DEFAULT,
        null
    )

    /**
     * Adds whole days of 86,400,000 ms to now, e.g. THREE_DAYS gives now plus 259,200,000 ms; the
     * when lists just the three durations.
     */
    private fun computeEndTime(duration: SafetyModeDuration): Long {
        val endTime = Clock3.currentTimeMillis() + 86400000L * when(duration) {
            SafetyModeDuration.ONE_DAY -> 1
            SafetyModeDuration.THREE_DAYS -> 3
            SafetyModeDuration.SEVEN_DAYS -> 7
        }

        return endTime
    }

    private fun requestAutoBlockState() {
        addDisposable(repository.loadSafetyMode().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ autoBlockStateListener(it) }, { autoBlockStateListener(null) }))
    }

    /**
     * On success the listener gets the state that was sent, not a server reply; an error passes
     * null, which rolls the controls back.
     */
    private fun publishSafetyModeSettings(safetySettings: SequencedValue) {
        addDisposable(repository.saveSafetyMode(safetySettings).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ safetyModeMutationListener(safetySettings) }, { safetyModeMutationListener(null) }))
    }

    /**
     * Reverses the list values written by bindState, e.g. "3" gives THREE_DAYS; null or any other
     * string falls back to DEFAULT.
     */
    private fun parseDuration(s: String?): SafetyModeDuration {
        return when (s) {
            "1" -> SafetyModeDuration.ONE_DAY
            "3" -> SafetyModeDuration.THREE_DAYS
            "7" -> SafetyModeDuration.SEVEN_DAYS
            else -> SafetyModeDuration.DEFAULT
        }
    }

    private fun updateSummary(safetySettings: SequencedValue) {

        currentState = safetySettings

        // Show when safety mode ends above the switch's summary
        val summary = StringBuilder()
        // With no end time the method stops here, so the switch keeps its previous on-summary even
        // though currentState was updated.
        val endTime = safetySettings.token ?: return

        // Anything within 3,600,000 ms, or already past, shows the fixed within-an-hour text; e.g.
        // 45 minutes left never shows a date.
        if (endTime - Clock3.currentTimeMillis() <= 60 * 60 * 1000) {
            summary.append(getString(R.string.safety_mode_ends_within_hour))
        } else {
            summary.append(getString(
                R.string.safety_mode_ends_at,
                DateUtils.formatDateTime(requireContext(), endTime, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR),
                DateUtils.formatDateTime(requireContext(), endTime, DateUtils.FORMAT_SHOW_TIME)))
        }

        val preferenceText = summary.toString()
        // Building on baseSummaryOn instead of the switch's current summaryOn keeps repeated calls
        // from stacking end-time lines.
        val enableSummaryText = baseSummaryOn
        val summaryText = SpannableString((preferenceText + "\n\n" + enableSummaryText))


        // Shrinks the second newline to a quarter size, so the gap between the end-time line and
        // the switch's own on-summary is smaller than a full blank line.
        val newlineIndex = summaryText.indexOf("\n\n")
        // For an end-time line of 9 characters the pair starts at index 9, so the span covers only
        // index 10, the second newline.
        summaryText.setSpan(RelativeSizeSpan(0.25f), newlineIndex + 1, newlineIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        safetyModeSwitch.setSummaryOn(summaryText)
    }

    private fun showEnableFailed() {
        Metrics.get().show(getString(R.string.safety_mode_update_failed), 1)
    }

    private fun openSafetyModeInfo() {
        Analytics.log(ClientEventLog(owner).withEventName(SafetyModeEvents.educationSheetEvent))

        navigator.navigateTo(SafetyModePreviewContentViewArgs("settings"))
    }

    private fun showUpdateFailedToast() {
        Metrics.get().show(getString(R.string.safety_mode_load_failed), 1)
    }

    /**
     * Called after a save: a saved state only redraws the summary, since the controls already show
     * the user's choice; null rebinds currentState to undo that choice and reports the failure.
     */
    private val safetyModeMutationListener = { saved: SequencedValue? ->
        if (saved != null) {
            updateSummary(saved)
        } else {
            bindState(currentState)
            showEnableFailed()
        }
    }

    /**
     * Called after a load: binds the loaded state to the controls, then draws its summary; null
     * shows the load-failed toast instead.
     */
    private val autoBlockStateListener = { loaded: SequencedValue? ->
        loaded?.let {
            bindState(it)
            updateSummary(it)
        } ?: showUpdateFailedToast()
    }

    private fun bindState(state: SequencedValue) {

        // Detach the change listeners while the state is applied
        safetyModeSwitch.setOnPreferenceChangeListener(null)
        durationPreference.setOnPreferenceChangeListener(null)

        safetyModeSwitch.setChecked(state.isFlagged)
        // The duration list is enabled only while the switch is on.
        durationPreference.setEnabled(state.isFlagged)
        // These strings match the ones parseDuration reads, so a value written here parses back to
        // the same duration.
        durationPreference.setValue(
            when (state.owner) {
                SafetyModeDuration.ONE_DAY -> "1"
                SafetyModeDuration.THREE_DAYS -> "3"
                SafetyModeDuration.SEVEN_DAYS -> "7"
            }
        )

        // Reattach the change listeners
        safetyModeSwitch.setOnPreferenceChangeListener(this)
        durationPreference.setOnPreferenceChangeListener(this)

    }

    /**
     * The XML must be loaded before the lazy preference properties are first touched, or their
     * lookups find nothing and the casts throw. Only the duration list and the blocked-accounts
     * row get click listeners.
     */
    override fun onCreatePreferences(bundle: Bundle?, key: String?) {
        super.onCreatePreferences(bundle, key)
        addPreferencesFromResource(R.xml.safety_mode_settings)

        safetyModeSwitch.setOnPreferenceChangeListener(this)
        durationPreference.setOnPreferenceChangeListener(this)
        durationPreference.setOnPreferenceClickListener(this)
        autoBlockedAccountsPreference.setOnPreferenceClickListener(this)

        (findPreference<Preference>("safety_mode_description") as LinkablePreferenceCompat)
                .setLinkClickListener(object: ClickableLinkSpan(
                    ColorResolver2.resolveColor(requireContext(), ThemeAttrs.linkColor),
                    null,
                    true,
                    false
                ) {
                    override fun onClick(widget: View) = openSafetyModeInfo()
                })
    }

    /**
     * A duration click only arms awaitingDurationChange; the blocked-accounts row opens the
     * blocked users screen; any other preference is reported as not handled.
     */
    override fun onPreferenceClick(preference: Preference): Boolean = when (preference) {
        durationPreference -> {
            awaitingDurationChange = true
            true
        }
        autoBlockedAccountsPreference -> {
            navigator.navigateTo(BlockedUsersContentViewArgs(true))
            true
        }
        else -> false
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        Analytics.log(ClientEventLog(owner).withEventName(SafetyModeEvents.impressionEvent))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Each result comes back to its listener until the screen is destroyed (addDisposable).
        requestAutoBlockState()
    }

    /**
     * A switch change saves at once, using the list's current duration and a fresh end time. A
     * list change is saved only after a click armed it; otherwise false rejects the new value.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean = when (preference) {
        safetyModeSwitch -> {
            // Only a Boolean true counts as on; null or any other value is treated as off.
            val autoBlockEnabled = newValue == true
            val duration = parseDuration(durationPreference.getValue())
            durationPreference.setEnabled(autoBlockEnabled)

            Analytics.log(ClientEventLog(owner)
                    .withEventName(if (autoBlockEnabled) SafetyModeEvents.enabledClickEvent else SafetyModeEvents.disabledClickEvent))
            publishSafetyModeSettings(SequencedValue(autoBlockEnabled, duration, computeEndTime(duration)))

            true
        }
        durationPreference -> {
            if (awaitingDurationChange) {
                val duration = parseDuration(newValue as? String)
                Analytics.log(ClientEventLog(owner)
                        .withEventName(SafetyModeEvents.durationClickEvent))
                // Saved as enabled, since the list is enabled only while the switch is on.
                publishSafetyModeSettings(SequencedValue(true, duration, computeEndTime(duration)))
                awaitingDurationChange = false
                true
            } else false
        }
        else -> false
    }

    companion object
}
