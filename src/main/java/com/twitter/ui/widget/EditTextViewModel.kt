/*
 * Keeps an edit field's text in MVI state; TextChanged intents and onTextChanged both write it,
 * only onTextChanged also emits UpdateText actions, and textStream reads it back as plain strings.
 */
package com.twitter.ui.widget

import com.twitter.app.arch.mvi.MviViewModel

import io.reactivex.Observable

import unnamed.ComposerAction
import unnamed.EditTextState
import unnamed.IntentProcessorRegistry
import unnamed.ReleaseCompletable
import unnamed.TextInputEvent
import unnamed.createStore

class EditTextViewModel(releaseCompletable: ReleaseCompletable) :
    MviViewModel<EditTextState, TextInputEvent, ComposerAction>(
        releaseCompletable,
        EditTextState()
    ) {

    /**
     * The intent path only updates state and sends no ComposerAction.
     */
    override val intents: IntentProcessorRegistry<TextInputEvent> by createStore<EditTextViewModel, EditTextState, TextInputEvent, ComposerAction> {
        intent<TextInputEvent.TextChanged> {
            updateTextState(it.newText)
        }
    }

    /**
     * Notifies the view model that the text has changed.
     * @param newText the new text, or null to clear it
     */
    fun onTextChanged(newText: String?) = withState { state ->
        if (newText != null && newText != state.text) {
            sendEvent(ComposerAction.UpdateText(newText))
            updateTextState(newText)
        } else if (newText == null || newText.isEmpty()) {
            sendEvent(ComposerAction.UpdateText(""))
            updateTextState("")
        }
    }

    /**
     * Null state text reads as empty, and repeated values are dropped.
     */
    fun textStream(): Observable<String> =
        stateObservable().map { it.text ?: "" }.distinctUntilChanged()

    private fun updateTextState(newText: String) = setState { withText(newText) }
}
