/*
 * Drives the screen for creating, editing and removing a community rule, keeping a
 * CommunityCreateRuleViewState built from the content view args. Name and description edits go
 * through reducers that trim and store them. A SAVE menu event sends an update request when a rule
 * was passed in, and a create request otherwise. Removal starts in onDoneClicked, which either
 * refuses or emits a confirmation dialog whose callback runs validateRule. Each repository request
 * shows the loading dialog while it runs, stores the returned community on success and emits
 * RuleSaved or RequestFailed.
 */
package com.twitter.communities.settings.rules.create

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.communities.subsystem.api.args.CommunityCreateRuleContentViewArgs
import unnamed.AsyncRequest
import unnamed.Community
import unnamed.CommunityCreateRuleInputState
import unnamed.CommunityCreateRuleViewState
import unnamed.CommunityRepository
import unnamed.CompletableAction
import unnamed.DeleteRuleDialogAction
import unnamed.MenuEventSubject

/**
 * Both isEditing flags depend on whether a rule was passed in. With no rule, the inputs start as
 * empty strings; otherwise they start from the rule's name and description.
 */
class CommunityCreateRuleViewModel(
    contentViewArgs: CommunityCreateRuleContentViewArgs,
    menuEventDispatcher: MenuEventSubject,
    private val communitiesRepository: CommunityRepository,
    releaseCompletable: CompletableAction,
) : MviViewModel<CommunityCreateRuleViewState>(
    releaseCompletable,
    CommunityCreateRuleViewState(
        community = contentViewArgs.community,
        rule = contentViewArgs.communityRule,
        inputState = CommunityCreateRuleInputState(
            defaultName = contentViewArgs.communityRule?.name ?: "",
            defaultDescription = contentViewArgs.communityRule?.description ?: "",
            isEditing = contentViewArgs.communityRule != null,
        ),
        isEditing = contentViewArgs.communityRule != null,
    ),
) {

    init {
        // Saving updates the rule being edited, or creates a new one.
        menuEventDispatcher.observe()
            .filter { isSaveEvent(it) }
            .handleEach { msg: MenuEventSubject.MenuEvent ->
                withState { state ->
                    if (state.rule != null) {
                        updateRule(state.community.restId, state.rule.ruleId, state.inputState)
                    } else {
                        createRule(state.community.restId, state.inputState)
                    }
                }
            }
    }

    /**
     * Only SAVE passes the filter in init, and every other menu event is dropped.
     */
    private fun isSaveEvent(menuEvent: MenuEventSubject.MenuEvent): Boolean {
        return menuEvent == MenuEventSubject.MenuEvent.SAVE
    }

    /**
     * Sends the current name and description, which the reducers have already trimmed. The
     * community id comes from state, not from the args.
     */
    private fun createRule(communityRestId: String, inputState: CommunityCreateRuleInputState) {
        executeRuleRequest(
            communitiesRepository.createRule(
                communityRestId = communityRestId,
                name = inputState.currentName,
                description = inputState.currentDescription,
            ),
        )
    }

    /**
     * The rule is identified by state.rule's ruleId, and none of the reducers here change
     * state.rule after construction.
     */
    private fun updateRule(communityRestId: String, ruleId: String, inputState: CommunityCreateRuleInputState) {
        executeRuleRequest(
            communitiesRepository.updateRule(
                communityRestId = communityRestId,
                ruleId = ruleId,
                name = inputState.currentName,
                description = inputState.currentDescription,
            ),
        )
    }

    /**
     * Shared by create and update. The loading dialog turns on at subscribe and is turned off
     * again on both success and failure.
     */
    private fun executeRuleRequest(operation: AsyncRequest<Community>) {
        operation.intoWeaver {
            doOnSubscribe {
                setState { state ->
                    state.copy(showLoadingDialog = true)
                }
            }
            // The returned community replaces the stored one before RuleSaved is emitted, so state
            // already reflects the save when the effect is handled.
            doOnResult { community ->
                setState { state ->
                    state.copy(community = community, showLoadingDialog = false)
                }
                emitEffect(DeleteRuleDialogAction.RuleSaved)
            }
            doOnError {
                setState { state ->
                    state.copy(showLoadingDialog = false)
                }
                emitEffect(DeleteRuleDialogAction.RequestFailed)
            }
        }
    }

    /**
     * Removes state.rule from the community through the repository. state.rule must be non-null,
     * because the !! throws otherwise. It is called only from the confirmation dialog callback
     * built in onDoneClicked.
     */
    private fun validateRule() {
        withState { state ->
            communitiesRepository.removeCommunityRule(
                communityRestId = state.community.restId,
                ruleId = state.rule!!.ruleId,
            ).intoWeaver {
                doOnSubscribe {
                    setState { state -> state.copy(showLoadingDialog = true) }
                }
                // The community returned without the rule replaces the stored one, and the same
                // RuleSaved effect as a save is emitted.
                doOnResult { newCommunity ->
                    setState { state -> state.copy(community = newCommunity, showLoadingDialog = false) }
                    emitEffect(DeleteRuleDialogAction.RuleSaved)
                }

                doOnError {
                    setState { state ->
                        state.copy(showLoadingDialog = false)
                    }
                    emitEffect(DeleteRuleDialogAction.RequestFailed)
                }
            }
        }
    }

    /**
     * Clears only the loading flag; the inputs, the community and the rule are kept.
     */
    fun dismissDialog() {
        setState(ResetStateReducer)
    }

    /**
     * Counts the rules on the stored community. With 0 or 1 rule, removal is refused with
     * CannotDeleteLastRule. With 3 rules, the confirmation dialog is emitted and nothing is
     * removed until its callback runs validateRule.
     */
    fun onDoneClicked() {
        withState { state ->
            if (state.community.rules.size <= 1) {
                emitEffect(DeleteRuleDialogAction.CannotDeleteLastRule)
            } else {
                emitEffect(DeleteRuleDialogAction.ShowDeleteRuleConfirmationDialog { validateRule() })
            }
        }
    }

    fun onNameChanged(newName: String) {
        setState(SetNameReducer(newName))
    }

    fun onDescriptionChanged(newDescription: String) {
        setState(SetDescriptionReducer(newDescription))
    }

    private object ResetStateReducer : (CommunityCreateRuleViewState) -> CommunityCreateRuleViewState {
        override fun invoke(state: CommunityCreateRuleViewState): CommunityCreateRuleViewState {
            return state.copy(showLoadingDialog = false)
        }
    }

    /**
     * Trims before storing, so an input of "  No spam " is kept as "No spam".
     */
    private class SetNameReducer(private val newName: String) : (CommunityCreateRuleViewState) -> CommunityCreateRuleViewState {
        override fun invoke(state: CommunityCreateRuleViewState): CommunityCreateRuleViewState {
            return state.copy(
                inputState = state.inputState.withName(newName.trim()),
            )
        }
    }

    /**
     * Trims the same way as SetNameReducer, so a description made only of whitespace is stored as
     * an empty string.
     */
    private class SetDescriptionReducer(private val newDescription: String) : (CommunityCreateRuleViewState) -> CommunityCreateRuleViewState {
        override fun invoke(state: CommunityCreateRuleViewState): CommunityCreateRuleViewState {
            return state.copy(
                inputState = state.inputState.withDescription(newDescription.trim()),
            )
        }
    }
}
