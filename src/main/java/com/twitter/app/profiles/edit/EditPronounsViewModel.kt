/*
 * Holds the pronouns being edited in MVI state and saves them on request. From init, text changes
 * from a looked-up EditTextViewModel flow into the state; a save intent submits that state and
 * emits a Saved effect once the submit yields its result.
 */
package com.twitter.app.profiles.edit

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.ui.widget.EditTextViewModel
import io.reactivex.Single
import unnamed.CompletableAction
import unnamed.EditPronounsDataSource
import unnamed.EditPronounsEffect
import unnamed.EditPronounsState
import unnamed.IgnoredIntent
import unnamed.RxConversions
import unnamed.SavePronounsIntent
import unnamed.ViewIds
import unnamed.ViewModelId
import unnamed.ViewModelKey
import unnamed.ViewModelRegistry
import unnamed.weaver

class EditPronounsViewModel(
    releaseCompletable: CompletableAction,
    editPronounsDataSource: EditPronounsDataSource,
    viewModelStore: ViewModelRegistry
) : MviViewModel<EditPronounsState, Any, EditPronounsEffect>(
    releaseCompletable,
    EditPronounsState()
) {

    init {
        // Mirrors the edit text's changes into the state.
        val editTextId = ViewIds.pronounsEditText
        val textChanges = RxConversions.convert(
            viewModelStore.get(
                if (editTextId != -1) ViewModelKey.WithId(ViewModelId(EditTextViewModel::class.java, ""), editTextId)
                else ViewModelKey.WithoutId(ViewModelId(EditTextViewModel::class.java, ""))
            ),
            Single::class.java
        ).flatMapStream { viewModel: EditTextViewModel -> viewModel.textChanges() }
        subscribeToStream(textChanges) { updatedText: String ->
            setState {
                // Each change replaces the whole value, so the latest text wins.
                copy(pronouns = updatedText)
            }
        }
    }

    override val intents by weaver {
        // On save, submits the current pronouns and emits them as an effect once done.
        on(SavePronounsIntent::class) {
            withState { state ->
                subscribeToResult(editPronounsDataSource.submit(EditPronounsDataSource.Request(state.pronouns))) {
                    emitEffect(EditPronounsEffect.Saved(state.pronouns))
                }
            }
        }

        on(IgnoredIntent::class) { }
    }
}
