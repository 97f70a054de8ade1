package unnamed

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.twitter.navigation.users.BlockedUsersContentViewArgs
import com.twitter.settings.widget.LinkablePreferenceCompat
import com.twitter.settings.widget.LinkableSwitchPreferenceCompat

class SafetyModeSettingsFragment : BaseSettingsFragment(),
        Preference.OnPreferenceClickListener,
        Preference.OnPreferenceChangeListener {

    /**
     * Set by a click on the duration list; a duration change is published only while this is set.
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

    private val autoBlockRequestSubject by lazy {
        RequestFactory.create((getObjectSubgraph(ViewHost::class.java) as ViewHost).coordinator, SafetyModeSettingsRequest::class.java)
    }

    private val safetyModeSettingsSubject by lazy {
        RequestFactory.create((getObjectSubgraph(ViewHost::class.java) as ViewHost).coordinator, SafetyModeSettingsMutation::class.java)
    }

    /**
     * Last loaded or confirmed settings, restored on the controls when a mutation fails. Starts
     * disabled, with the default duration and no end time.
     */
    private var currentState = SequencedValue(
        false,
        SafetyModeDuration.DEFAULT,
        null
    )

    /**
     * Now plus whole days in milliseconds, e.g. THREE_DAYS adds 3 × 86,400,000 = 259,200,000 ms.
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
        autoBlockRequestSubject.send(SafetyModeSettingsRequest(owner))
    }

    private fun publishSafetyModeSettings(safetySettings: SequencedValue) {
        safetyModeSettingsSubject.send(SafetyModeSettingsMutation(owner, safetySettings))
    }

    /**
     * Matches the list's "1", "3" and "7" values; any other string or null gives DEFAULT.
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

        // Stored before the early return, so the rollback state is kept even without an end time.
        currentState = safetySettings

        // Show when safety mode ends above the switch's summary
        val summary = StringBuilder()
        val endTime = safetySettings.token ?: return

        // One hour is 3,600,000 ms; an end time already past also takes this branch.
        if (endTime - Clock3.currentTimeMillis() <= 60 * 60 * 1000) {
            summary.append(getString(SafetyModeStrings.endsWithinHour))
        } else {
            summary.append(getString(
                SafetyModeStrings.endsAt,
                RelativeTimeFormatter.formatMonthDay(M1(), endTime),
                RelativeTimeFormatter.formatDateLong(M1(), endTime)))
        }

        val preferenceText = summary.toString()
        val enableSummaryText = safetyModeSwitch.Q0()
        val summaryText = SpannableString((preferenceText + "\n\n" + enableSummaryText))


        // Shrinks the second newline to a quarter size, so the gap between the end-time line and
        // the Q0 text is smaller than a full blank line.
        val newlineIndex = summaryText.indexOf("\n\n")
        summaryText.setSpan(RelativeSizeSpan(0.25f), newlineIndex + 1, newlineIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        safetyModeSwitch.W0(summaryText)
    }

    private fun showEnableFailed() {
        Metrics.get().show(getString(ErrorMessages.settingsUpdateFailed), 1)
    }

    private fun openSafetyModeInfo() {
        Analytics.log(ClientEventLog(owner).withEvent(SafetyModeEvents.Types.learnMoreClick()))

        ServiceProvider2.get().session.launch(requireActivity())
    }

    private fun showUpdateFailedToast() {
        Metrics.get().show(getString(CommonMessages.loadFailed), 1)
    }

    /**
     * A null or failed result puts the controls back to currentState and shows an error.
     */
    private val safetyModeMutationListener = ThrowingConsumer<SafetyModeSettingsMutation> { event ->
        if (event != null && event.isSucceeded) {
            updateSummary(event.safetyModeSettings)
        } else {
            bindState(currentState)
            showEnableFailed()
        }
    }

    /**
     * A null event or null settings shows the load-failed message; otherwise both controls and
     * summary are updated.
     */
    private val autoBlockStateListener = ThrowingConsumer<SafetyModeSettingsRequest> { event ->
        event?.safetySettings?.let {
            bindState(it)
            updateSummary(it)
        } ?: showUpdateFailedToast()
    }

    /**
     * Writes the state into the controls without triggering onPreferenceChange, so applying it
     * does not publish a mutation.
     */
    private fun bindState(state: SequencedValue) {

        // Detach the change listeners while the state is applied
        safetyModeSwitch.setOnPreferenceChangeListener(null)
        durationPreference.setOnPreferenceChangeListener(null)

        safetyModeSwitch.T0(state.isFlagged)
        durationPreference.u0(state.isFlagged)
        durationPreference.e1(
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

    override fun onCreatePreferences(bundle: Bundle?, key: String?) {
        super.onCreatePreferences(bundle, key)
        u4(PreferenceXml.safetyModeSettings)

        safetyModeSwitch.setOnPreferenceChangeListener(this)
        durationPreference.setOnPreferenceChangeListener(this)
        durationPreference.setOnPreferenceClickListener(this)
        autoBlockedAccountsPreference.setOnPreferenceClickListener(this)

        (findPreference<Preference>("safety_mode_description") as LinkablePreferenceCompat)
                .setLinkSpan(object: ClickableLinkSpan(
                    ColorResolver2.resolveColor(requireContext(), ThemeAttrs.linkColor),
                    null,
                    true,
                    false
                ) {
                    override fun onClick(widget: View) = openSafetyModeInfo()
                })
    }

    override fun onPreferenceClick(preference: Preference): Boolean = when (preference) {
        durationPreference -> {
            // Allows the next change of the duration list to be published.
            awaitingDurationChange = true
            true
        }
        autoBlockedAccountsPreference -> {
            navigator.navigateTo(BlockedUsersContentViewArgs(true))
            true
        }
        else -> false
    }

    override fun H2(bundle: Bundle?) {
        super.H2(bundle)
        Analytics.log(ClientEventLog(owner).withEvent(SafetyModeEvents.Types.impression()))
    }

    override fun onStartSubscriptions() {
        super.onStartSubscriptions()
        val autoBlockStates = autoBlockRequestSubject.observe()
        val autoBlockRelease = releaseCompletable
        val autoBlockDisposable = DisposableHolder()
        // Dispose the subscription once the release completable fires
        autoBlockRelease.asCompletable().subscribe { autoBlockDisposable.dispose() }
        autoBlockDisposable.set(autoBlockStates.subscribe(autoBlockStateListener))

        val mutationResults = safetyModeSettingsSubject.observe()
        val mutationRelease = releaseCompletable
        val mutationDisposable = DisposableHolder()
        // Same release handling as the auto-block subscription.
        mutationRelease.asCompletable().subscribe { mutationDisposable.dispose() }
        mutationDisposable.set(mutationResults.subscribe(safetyModeMutationListener))

        // Sent after both subscriptions so the listener is in place for the response.
        requestAutoBlockState()
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean = when (preference) {
        safetyModeSwitch -> {
            // Any value other than Boolean true counts as disabled.
            val autoBlockEnabled = newValue == true
            val duration = parseDuration(durationPreference.a1())
            durationPreference.u0(autoBlockEnabled)

            Analytics.log(ClientEventLog(owner)
                    .withEvent(if (autoBlockEnabled) SafetyModeEvents.Types.enable() else SafetyModeEvents.Types.disable()))
            // The end time is recomputed from the selected duration on every toggle, including
            // when disabling.
            publishSafetyModeSettings(SequencedValue(autoBlockEnabled, duration, computeEndTime(duration)))

            // Accepts the switch change at once; a failed mutation reverts it through bindState.
            true
        }
        durationPreference -> {
            // Without a preceding click the change is rejected and the list keeps its value.
            if (awaitingDurationChange) {
                val duration = parseDuration(newValue as? String)
                Analytics.log(ClientEventLog(owner)
                        .withEvent(SafetyModeEvents.Types.durationChange()))
                publishSafetyModeSettings(SequencedValue(duration, computeEndTime(duration)))
                // Cleared so each click permits only one published change.
                awaitingDurationChange = false
                true
            } else false
        }
        else -> false
    }

    companion object
}
