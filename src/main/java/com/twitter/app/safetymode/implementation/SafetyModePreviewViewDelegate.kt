/*
 * Binds the safety mode preview screen to its view model. render hands each state to a
 * StateWatcher that redraws a view only when the field it shows has changed. intents merges the
 * switch, the duration group and the two buttons into one stream. handleEffect shows an error
 * toast, opens the flagged accounts screen, or finishes the activity. The rendering flag is shared
 * by the watcher and the duration listener, so a duration drawn from state never comes back as an
 * intent.
 */
package com.twitter.app.safetymode.implementation

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import com.twitter.app.safetymode.api.FlaggedAccountsContentViewArgs
import io.reactivex.Observable
import unnamed.ContentViewArgsIntentFactory
import unnamed.R
import unnamed.SafetyModeDuration
import unnamed.SafetyModePreviewEffect
import unnamed.SafetyModePreviewIntent
import unnamed.SafetyModePreviewState
import unnamed.StateWatcher
import unnamed.ViewClicks
import unnamed.ViewDelegate
import unnamed.watch

/**
 * Shows the safety mode preview's state (how many accounts it would hold off, whether it is on and
 * for how long), sends the switch, the duration picked and the buttons as intents, and carries out
 * the view model's effects on the activity.
 */
class SafetyModePreviewViewDelegate(
    rootView: View,
    private val activity: Activity
) : ViewDelegate<SafetyModePreviewState, SafetyModePreviewIntent, SafetyModePreviewEffect> {

    private val countView: TextView = rootView.findViewById(R.id.safety_mode_preview_count)
    private val toggle: CompoundButton = rootView.findViewById(R.id.safety_mode_preview_toggle)
    private val durations: RadioGroup = rootView.findViewById(R.id.safety_mode_preview_duration)
    private val viewButton: Button = rootView.findViewById(R.id.safety_mode_preview_view)
    private val doneButton: Button = rootView.findViewById(R.id.safety_mode_preview_done)

    /**
     * True only while the duration group is checked from state; the listener in intents drops
     * every change it sees then.
     */
    private var rendering = false

    private val stateWatcher: StateWatcher<SafetyModePreviewState> = watch {
        distinct(SafetyModePreviewState::count) {
            countView.text = activity.getString(R.string.safety_mode_preview_count, count)
        }
        distinct(SafetyModePreviewState::isEnabled) {
            toggle.isChecked = isEnabled
            durations.visibility = if (isEnabled) View.VISIBLE else View.GONE
        }
        distinct(SafetyModePreviewState::duration) {
            // Showing the state's duration is no choice of the user's: it sends no intent.
            rendering = true
            // getValue throws if the state holds a duration that has no button id in DURATION_IDS.
            durations.check(DURATION_IDS.getValue(duration))
            // Reset straight after check, because the group's listener runs inside check; a user's
            // later pick must get through.
            rendering = false
        }
        // The switch takes changes only once the settings have loaded.
        distinct(SafetyModePreviewState::isLoaded) {
            toggle.isEnabled = isLoaded
        }
    }

    override fun render(state: SafetyModePreviewState) {
        stateWatcher.update(state)
    }

    /**
     * The switch intent reads isChecked when the click arrives. A group id that matches no entry,
     * such as -1 after the check is cleared, finds no duration and sends nothing.
     */
    override fun intents(): Observable<SafetyModePreviewIntent> = Observable.mergeArray(
        ViewClicks.clicks(toggle).map { SafetyModePreviewIntent.ToggleIntent(toggle.isChecked, true) },
        Observable.create<SafetyModeDuration> { emitter ->
            durations.setOnCheckedChangeListener { _, id ->
                DURATION_IDS.entries.firstOrNull { it.value == id }?.takeUnless { rendering }?.let { emitter.onNext(it.key) }
            }
            // Disposing the stream removes the listener, so the group no longer emits into an
            // ended emitter.
            emitter.setCancellable { durations.setOnCheckedChangeListener(null) }
        }.map { SafetyModePreviewIntent.ChangeIntent(it, true) },
        ViewClicks.clicks(viewButton).map { SafetyModePreviewIntent.ViewIntent },
        ViewClicks.clicks(doneButton).map { SafetyModePreviewIntent.ConfirmIntent }
    )

    /**
     * ExitEffect and DismissEffect both end the screen; ViewEffect builds its Intent from
     * FlaggedAccountsContentViewArgs through the content view args factory.
     */
    override fun handleEffect(effect: SafetyModePreviewEffect) {
        when (effect) {
            SafetyModePreviewEffect.ErrorEffect ->
                Toast.makeText(activity, R.string.safety_mode_preview_error, Toast.LENGTH_SHORT).show()
            SafetyModePreviewEffect.ViewEffect ->
                activity.startActivity(ContentViewArgsIntentFactory.get().createIntent(activity, FlaggedAccountsContentViewArgs()))
            SafetyModePreviewEffect.ExitEffect, SafetyModePreviewEffect.DismissEffect -> activity.finish()
        }
    }

    interface Factory {
        fun create(rootView: View): SafetyModePreviewViewDelegate
    }

    private companion object {
        /**
         * Pairs each duration with its radio button. render looks it up by duration to check a
         * button; the listener searches it by id to turn a checked button back into a duration.
         */
        val DURATION_IDS = mapOf(
            SafetyModeDuration.ONE_DAY to R.id.safety_mode_preview_one_day,
            SafetyModeDuration.THREE_DAYS to R.id.safety_mode_preview_three_days,
            SafetyModeDuration.SEVEN_DAYS to R.id.safety_mode_preview_seven_days
        )
    }
}
