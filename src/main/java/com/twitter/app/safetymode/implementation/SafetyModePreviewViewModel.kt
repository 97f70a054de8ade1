/*
 * Drives a safety mode preview screen through an intent-to-state-and-effect view model.
 * Construction logs an impression and starts two repository loads, and each load merges its own
 * result into the state. Toggle and duration intents update the state. When the intent asks for
 * it, they also log an event and save the enabled flag and the duration together as one value. The
 * other intents log events, may reload the safety status, and emit one-shot effects for the screen
 * to act on.
 */
package com.twitter.app.safetymode.implementation

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.app.safetymode.api.SafetyModePreviewContentViewArgs
import unnamed.Analytics
import unnamed.ClientEventBuilder
import unnamed.EventName
import unnamed.ReleaseCompletable
import unnamed.SafetyModeDuration
import unnamed.SafetyModeEvents
import unnamed.SafetyModePreviewEffect
import unnamed.SafetyModePreviewIntent
import unnamed.SafetyModePreviewState
import unnamed.SafetyModeRepository
import unnamed.SequencedValue
import unnamed.weaver

/**
 * Loads the safety mode settings into the preview state and saves the changes made in the preview.
 */
class SafetyModePreviewViewModel(
    releaseCompletable: ReleaseCompletable,
    args: SafetyModePreviewContentViewArgs,
    repository: SafetyModeRepository
) :
    MviViewModel<SafetyModePreviewState, SafetyModePreviewIntent, SafetyModePreviewEffect>(
        releaseCompletable,
        SafetyModePreviewState(emptyList(), 0L, false, SafetyModeDuration.DEFAULT, false)
    ) {

    /**
     * Read once from the view arguments and passed to every analytics event this class logs.
     */
    private val eventPage = args.eventPage

    init {
        postEvent(SafetyModeEvents.impressionPromptEvent(eventPage))
        // The two loads are started independently, so either may finish first. Each copies only
        // its own fields into the state.
        intoWeaver(repository.loadSettings()) {
            doOnSuccess {
                    response ->
                setState {
                    copy(profileImageUrls = response.profileImageUrls, count = response.count)
                }
            }
        }
        intoWeaver(repository.loadSafetyMode()) {
            doOnSuccess {
                    response ->
                setState {
                    // isLoaded becomes true only here, so it tracks the safety mode load and not
                    // the settings load.
                    copy(
                        isEnabled = response.isFlagged,
                        duration = response.owner,
                        isLoaded = true
                    )
                }
            }
        }
    }

    override val intents by weaver {
        // When shouldSave is set, the new enabled flag is saved together with the duration
        // currently held in state, because both go out as one value. A failed save only emits
        // ErrorEffect; the state is not reverted.
        registerProcessor(SafetyModePreviewIntent.ToggleIntent::class) { intent ->
            withState { state ->
                if (intent.shouldSave) {
                    if (intent.enabled) {
                        postEvent(
                            SafetyModeEvents.enabledPromptEvent(eventPage)
                        )
                    } else {
                        postEvent(
                            SafetyModeEvents.disabledPromptEvent(eventPage)
                        )
                    }
                    intoWeaver(
                        repository.saveSafetyMode(
                            SequencedValue(
                                intent.enabled,
                                state.duration,
                                null
                            )
                        )
                    ) {
                        doOnError { emitEffect(SafetyModePreviewEffect.ErrorEffect) }
                    }
                }
            }

            // Runs whether or not shouldSave is set, so the preview follows the switch even when
            // nothing is saved.
            setState { copy(isEnabled = intent.enabled) }
        }

        registerProcessor(SafetyModePreviewIntent.ChangeIntent::class) { intent ->
            withState { state ->
                if (intent.shouldSave) {
                    postEvent(
                        SafetyModeEvents.durationPromptEvent(eventPage)
                    )
                    // Mirrors the toggle save: the new duration is paired with the enabled flag
                    // currently in state.
                    intoWeaver(
                        repository.saveSafetyMode(
                            SequencedValue(
                                state.isEnabled,
                                intent.duration,
                                null
                            )
                        )
                    ) {
                        doOnError {
                            emitEffect(SafetyModePreviewEffect.ErrorEffect)
                        }
                    }
                }
            }
            // Applied regardless of shouldSave, as in the toggle processor.
            setState { copy(duration = intent.duration) }
        }

        registerProcessor(SafetyModePreviewIntent.ViewIntent::class) {
            emitEffect(
                SafetyModePreviewEffect.ViewEffect
            )
        }
        // Logs the education sheet event before emitting ExitEffect.
        registerProcessor(SafetyModePreviewIntent.ExitIntent::class) {
            postEvent(
                SafetyModeEvents.educationSheetPromptEvent(eventPage)
            )
            emitEffect(
                SafetyModePreviewEffect.ExitEffect
            )
        }

        // The status is reloaded only when safety mode is enabled in state, and its result is
        // ignored. DismissEffect is emitted in both cases.
        registerProcessor(SafetyModePreviewIntent.DismissIntent::class) {
            withState { state ->
                if (state.isEnabled) {
                    intoWeaver(repository.loadSafetyStatus()) {}
                }
            }
            emitEffect(
                SafetyModePreviewEffect.DismissEffect
            )
        }

        // Handled the same way as DismissIntent, including emitting DismissEffect rather than an
        // effect of its own.
        registerProcessor(SafetyModePreviewIntent.ConfirmIntent::class) {
            withState { state ->
                if (state.isEnabled) {
                    intoWeaver(repository.loadSafetyStatus()) {}
                }
            }
            emitEffect(
                SafetyModePreviewEffect.DismissEffect
            )
        }
    }

    /**
     * Wraps the event name in a new client event builder and logs it through the shared Analytics
     * instance.
     */
    private fun postEvent(event: EventName) {
        Analytics.get().log(ClientEventBuilder().setEventName(event))
    }
}
