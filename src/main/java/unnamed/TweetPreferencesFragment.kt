/*
 * Settings screen with two undo switches, one for tweets and one for replies, plus a drop-down for
 * the undo timer. onCreatePreferences finds each preference by key, fills in the timer choices and
 * binds each switch both ways to its Setting from the lazily resolved UndoTweetSettings. A stored
 * change updates the switch, while a switch change logs an enable or disable event and then stores
 * the new value. Timer picks arrive through onPreferenceChange, which logs and stores the period,
 * and every subscription goes through addDisposable with errors sent to ErrorReporter3.
 */
package unnamed

import android.os.Bundle
import androidx.preference.DropDownPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat

class TweetPreferencesFragment :
    BaseSettingsFragment(),
    Preference.OnPreferenceChangeListener {

    /**
     * Set in onCreatePreferences; if the lookup for its key yields nothing it stays null, and its
     * binding is skipped.
     */
    private var undoTweetPreference: SwitchPreferenceCompat? = null
    private var undoRepliesPreference: SwitchPreferenceCompat? = null
    private var undoTimerPreference: DropDownPreference? = null
    /**
     * Lazy, so the settings are looked up (in the host screen's graph) on first use, not at construction.
     */
    private val viewModel: kotlin.Lazy<UndoTweetSettings> = lazy {
        getViewSubgraph(UndoTweetSettingsSubgraph::class.java).undoTweetSettings
    }

    private fun getViewModel(): UndoTweetSettings {
        return viewModel.value
    }

    private fun bindSwitchPreference(
        switchPreference: SwitchPreferenceCompat,
        twitterBluePreference: Setting<Boolean>,
        enableEvent: EventNameBuilder,
        disableEvent: EventNameBuilder
    ) {
        // The stored value is applied before subscribing, so the switch shows it even if the
        // observable does not emit at once.
        switchPreference.setChecked(twitterBluePreference.value)
        addDisposable(
            twitterBluePreference.observable.subscribe(
                { newValue -> updateSwitchFromValue(switchPreference, newValue) },
                { e -> logPreferenceError(e) }
            )
        )
        addDisposable(
            ViewClicks.checkedChanges(switchPreference).subscribe(
                { switchState -> onSwitchChanged(enableEvent, disableEvent, twitterBluePreference, switchState) },
                { e -> logSwitchError(e) }
            )
        )
    }

    // Keeps the switch in sync when the stored value changes elsewhere.
    private fun updateSwitchFromValue(switchPreference: SwitchPreferenceCompat, newValue: Boolean) {
        // Skips the write when the switch already shows the value, as happens when the change came
        // from this switch.
        if (newValue != switchPreference.isChecked()) {
            switchPreference.setChecked(newValue)
        }
    }

    private fun logPreferenceError(e: Throwable) {
        ErrorReporter3.get().report(e)
    }

    private fun onSwitchChanged(
        enableEvent: EventNameBuilder,
        disableEvent: EventNameBuilder,
        twitterBluePreference: Setting<Boolean>,
        switchState: Boolean
    ) {
        // The event is logged before the value is stored: true logs the enable event and false the
        // disable event.
        UndoEventScribe.Companion.logEvent(if (switchState) enableEvent else disableEvent)
        twitterBluePreference.setValue(switchState)
    }

    private fun logSwitchError(e: Throwable) {
        ErrorReporter3.get().report(e)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)
        this.undoTweetPreference = CastUtils.cast(findPreference("allow_undo_tweet"))
        this.undoRepliesPreference = CastUtils.cast(findPreference("allow_undo_replies"))
        val preference: DropDownPreference? = CastUtils.cast(findPreference("undo_tweet_timer"))
        this.undoTimerPreference = preference
        if (preference != null) {
            UndoSendPreferences2.Companion.populateTimerPreference(
                getResources(),
                preference,
                UndoSendPreferences2.Companion.isAccessibilityOn(getContext())
            )
            preference.setOnPreferenceChangeListener(this)
            // The stored timeout is selected as the string of its integer value, so a stored 5
            // selects the entry "5". Setting the value in code does not call onPreferenceChange,
            // so this does not log an event or store the value again.
            preference.setValue((getViewModel().undoTimeoutSetting.value as Number).toInt().toString())
        }
        val undoTweet = this.undoTweetPreference
        if (undoTweet != null) {
            bindSwitchPreference(
                undoTweet,
                getViewModel().allowUndoTweetSetting,
                UndoScribeEvents.undoTweetEnabled(),
                UndoScribeEvents.undoTweetDisabled()
            )
        }
        val undoReplies = this.undoRepliesPreference
        if (undoReplies != null) {
            bindSwitchPreference(
                undoReplies,
                getViewModel().allowUndoRepliesSetting,
                UndoScribeEvents.undoRepliesEnabled(),
                UndoScribeEvents.undoRepliesDisabled()
            )
        }
    }

    override fun getPreferenceKeys(): Array<String> {
        return SubscriptionFeatures.Companion.featureKeys()
    }

    override fun getPreferencesXmlResId(): Int {
        return ResourceIds23.SUBTITLE_STYLE
    }

    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        // Only the timer is routed here; any other key returns false, which rejects the change.
        if (preference.getKey() != "undo_tweet_timer") {
            return false
        }
        // Entry values are numeric strings, so "10" becomes 10, which is logged and then stored; a
        // non-numeric value would throw NumberFormatException.
        val undoPeriod = (newValue as String).toInt()
        UndoEventScribe.Companion.logEvent(
            UndoScribeEvents.undoTimerChanged(),
            undoPeriod = undoPeriod
        )
        getViewModel().undoTimeoutSetting.setValue(undoPeriod)
        // Returning true lets the drop-down keep the new selection.
        return true
    }

    companion object
}
