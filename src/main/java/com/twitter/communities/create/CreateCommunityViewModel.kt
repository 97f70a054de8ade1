/*
 * Drives the create-community form: it stores the name, description and access level, validates
 * each text edit, and creates the community when a save menu event arrives. A save shows the
 * loading dialog and sends the current inputs to the repository. On success it flags the checklist
 * for the new community and emits CommunityCreated. On failure it hides the dialog and emits
 * SaveFailed. After a success the dialog flag is left set, and only resetLoading clears it.
 */
package com.twitter.communities.create

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.AccessLevel
import unnamed.CommunityChecklistPrefs
import unnamed.CommunityRepository
import unnamed.CompletableAction
import unnamed.ComposerInputValidator
import unnamed.CreateCommunityViewState
import unnamed.CreateEffect
import unnamed.MenuEventSubject
import unnamed.NudgeDisplayField

class CreateCommunityViewModel(
    private val inputValidator: ComposerInputValidator,
    private val communitiesRepository: CommunityRepository,
    private val createCommunityChecklistRepository: CommunityChecklistPrefs,
    menuEventDispatcher: MenuEventSubject,
    releaseCompletable: CompletableAction
) : MviViewModel<CreateCommunityViewState>(releaseCompletable, CreateCommunityViewState()) {

    init {
        menuEventDispatcher.observe()
            .filter {
                // Only SAVE events start a creation; all other menu events are dropped.
                it == MenuEventSubject.MenuEvent.SAVE
            }.collectIn {
                // The request uses the state snapshot taken here, so edits made while it is in
                // flight are not sent.
                applyStateChange { state ->
                    updateState { copy(showLoadingDialog = true) }
                    rxConverter(
                        communitiesRepository.createCommunityWithAccess(
                            name = state.inputState.name,
                            description = state.inputState.description,
                            access = state.communityAccess
                        )
                    ) {
                        doOnResult {
                            // The checklist flag is keyed by the new community's rest id and set
                            // before the effect is emitted.
                            createCommunityChecklistRepository.setShowChecklist(it.restId, true)
                            emitEffect(CreateEffect.CommunityCreated(it))
                        }
                        doOnError {
                            updateState { copy(showLoadingDialog = false) }
                            emitEffect(CreateEffect.SaveFailed)
                        }
                    }
                }
            }
    }

    fun resetLoading() {
        updateState { copy(showLoadingDialog = false) }
    }

    /**
     * Emits the currently chosen access level without changing state.
     */
    fun emitSavePayload() {
        applyStateChange { state ->
            emitEffect(CreateEffect.SaveSucceeded(state.communityAccess))
        }
    }

    fun setAccess(access: AccessLevel) {
        updateState {
            copy(communityAccess = access)
        }
    }

    /**
     * Each edit stores the text together with the validator's error for that field, so the error
     * always matches the latest text.
     */
    fun setInput(inputType: NudgeDisplayField, text: String) {
        updateState {
            copy(
                inputState = inputState.update(
                    field = inputType,
                    text = text,
                    error = inputValidator.validate(
                        field = inputType,
                        text = text
                    )
                )
            )
        }
    }
}
