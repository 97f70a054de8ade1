/*
 * Runs the safety education prompt screen by logging an impression when it is built, then turning
 * done or back presses into a close log followed by a close effect. The page from the args goes
 * into every logged event name, so every event is tied to the page that opened the prompt.
 */
package com.twitter.app.educationprompts

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.Analytics
import unnamed.ClientEventLog
import unnamed.CompletableAction
import unnamed.EditDoneEffect
import unnamed.EditDoneEvent
import unnamed.EventName
import unnamed.IntentProcessorRegistry
import unnamed.SafetyEducationPromptViewState
import unnamed.createStore

class SafetyEducationPromptViewModel(
    releaseCompletable: CompletableAction,
    args: SafetyEducationPromptContentViewArgs
) : MviViewModel<SafetyEducationPromptViewState, EditDoneEvent, EditDoneEffect>(
    releaseCompletable = releaseCompletable,
    initialState = SafetyEducationPromptViewState(false)
) {

    private val eventPage: String = args.eventPage

    init {
        // Runs during construction, so each view model instance logs exactly one impression.
        logEvent(eventPage, "impression")
    }

    fun logEvent(page: String, action: String) {
        Analytics.get().log(
            ClientEventLog().setEventName(
                EventName.create(
                    page, "safety_education_prompt", "", "", action
                )
            )
        )
    }

    /**
     * Done and back are handled the same way, and the close is logged before the close effect is
     * sent.
     */
    private val registry by createStore {
        registerProcessor(EditDoneEvent.DonePressed::class) {
            logEvent(eventPage, "close")
            sendAction(EditDoneEffect.CloseEffect)
        }
        registerProcessor(EditDoneEvent.BackPressed::class) {
            logEvent(eventPage, "close")
            sendAction(EditDoneEffect.CloseEffect)
        }
    }

    override fun intentRegistry(): IntentProcessorRegistry<EditDoneEvent> {
        return registry
    }
}
