/*
 * Holds the state of a screen that edits one text field of a community, either its name or its
 * purpose, and saves it on request. The initial state takes the community and field type from the
 * content view arguments and seeds the text from the matching community property. Each text change
 * stores the new value along with its validation result. A SAVE menu event shows the loading
 * dialog and sends the current text through the interactor. The dialog is cleared on completion or
 * failure, and a failure also emits an error dialog effect.
 */
package com.twitter.communities.settings.edittextinput

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.communities.subsystem.api.args.CommunityEditTextInputSettingsContentViewArgs
import com.twitter.communities.subsystem.api.args.CommunityEditTextInputSettingsContentViewArgs.EditTextInputContentType
import unnamed.CommunityEditTextInputSettingsViewState
import unnamed.CommunityEditTextInteractor
import unnamed.CompletableAction
import unnamed.EditInputAction
import unnamed.MenuEventSubject
import unnamed.TextValidator

/**
 * Performs management of edit input settings.
 */
internal class CommunityEditTextInputSettingsViewModel(
    contentViewArgs: CommunityEditTextInputSettingsContentViewArgs,
    releaseCompletable: CompletableAction,
    private val editTextInputValidator: TextValidator,
    menuEventDispatcher: MenuEventSubject,
    editTextInputUpdater: CommunityEditTextInteractor,
) : MviViewModel<
    CommunityEditTextInputSettingsViewState,
    EditInputResult,
    EditInputAction
    >(
    releaseCompletable = releaseCompletable,
    initialState = CommunityEditTextInputSettingsViewState(
        community = contentViewArgs.community,
        editInputType = contentViewArgs.type,
        currentEditTextInputValue = when (contentViewArgs.type) {
            EditTextInputContentType.NAME ->
                contentViewArgs.community.name

            // A null description becomes an empty string as the starting text.
            EditTextInputContentType.PURPOSE ->
                contentViewArgs.community.description ?: ""
        }
    )
) {

    init {
        menuEventDispatcher
            .observe()
            .filter { it == MenuEventSubject.MenuEvent.SAVE }
            .subscribeEvents {
                // withState reads the state when the SAVE event arrives, so the saved text and
                // community id are those current at that moment, not at construction.
                withState { state ->
                    setState(SetSavingTrueReducer)
                    // The field type comes from the constructor arguments rather than the state;
                    // both hold the same value, since the state was seeded from them and nothing
                    // here changes it.
                    editTextInputUpdater.updateCommunityField(
                        inputType = contentViewArgs.type,
                        communityId = state.community.restId,
                        text = state.currentEditTextInputValue
                    ).intoWeaver {
                        doOnComplete {
                            setState(ClearSavingFlagReducer)
                        }
                        doOnResult {
                            emitEffect((EditInputAction.NoOp))
                        }
                        // On failure the loading dialog is hidden before the error dialog effect
                        // is emitted, and that effect carries the field type.
                        doOnError {
                            setState(ClearSavingFlagOnFailure)

                            emitEffect(EditInputAction.ShowErrorDialog(contentViewArgs.type))
                        }
                    }
                }
            }
    }

    // Hides the loading dialog without cancelling the update call.
    fun clearPendingSave() {
        setState(ClearSavingFlagReducer)
    }

    // Invalid text is still stored; the validator's verdict is only recorded beside it in
    // validationResult.
    fun onTextChanged(text: String) {
        setState {
            copy(
                currentEditTextInputValue = text,
                validationResult = editTextInputValidator.validate(text)
            )
        }
    }

    private object SetSavingTrueReducer : (CommunityEditTextInputSettingsViewState) -> CommunityEditTextInputSettingsViewState {
        override fun invoke(state: CommunityEditTextInputSettingsViewState): CommunityEditTextInputSettingsViewState =
            state.copy(showLoadingDialog = true)
    }

    private object ClearSavingFlagReducer : (CommunityEditTextInputSettingsViewState) -> CommunityEditTextInputSettingsViewState {
        override fun invoke(
            state: CommunityEditTextInputSettingsViewState
        ): CommunityEditTextInputSettingsViewState =
            state.copy(showLoadingDialog = false)
    }

    // Yields the same state as ClearSavingFlagReducer by setting showLoadingDialog to false, and
    // is applied only on the error path.
    private object ClearSavingFlagOnFailure : (CommunityEditTextInputSettingsViewState) -> CommunityEditTextInputSettingsViewState {
        override fun invoke(
            state: CommunityEditTextInputSettingsViewState
        ): CommunityEditTextInputSettingsViewState =
            state.copy(showLoadingDialog = false)
    }
}
