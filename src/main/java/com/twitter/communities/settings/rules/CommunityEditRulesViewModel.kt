/*
 * Holds the edit-rules screen state: a community and a working rulesList that starts as that
 * community's rules. Repository membership updates and toolbar menu events (reorder, done, cancel)
 * drive the state, while the public methods handle list clicks and drag moves. Reorder mode is
 * kept in the state and mirrored through reorderModeDispatcher, and each path that enters or
 * leaves it updates both. DONE saves the new order only when it differs from the saved one.
 * Navigation goes out through sendEvent.
 */
package com.twitter.communities.settings.rules

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.communities.subsystem.api.args.CommunityEditRulesContentViewArgs
import unnamed.CommunityEditRulesViewState
import unnamed.CommunityRepository
import unnamed.CommunityRule
import unnamed.CommunityRuleNavigation
import unnamed.CompletableAction
import unnamed.FalseBooleanState
import unnamed.MenuEventSubject
import unnamed.ValidationLimits

internal class CommunityEditRulesViewModel(
    contentViewArgs: CommunityEditRulesContentViewArgs,
    menuEventDispatcher: MenuEventSubject,
    private val reorderModeDispatcher: FalseBooleanState,
    private val communitiesRepository: CommunityRepository,
    releaseCompletable: CompletableAction,
) : MviViewModel<CommunityEditRulesViewState, EmptyViewEffect, CommunityRuleNavigation>(
    releaseCompletable,
    CommunityEditRulesViewState(
        contentViewArgs.community,
        contentViewArgs.community.rules
    )
) {
    init {
        // Each membership emission replaces the community and resets rulesList to its rules, which
        // also drops any unsaved reordering.
        subscribe(communitiesRepository.observeMembership(contentViewArgs.community.restId)) {
            setState {
                copy(
                    community = it,
                    rulesList = it.rules
                )
            }
        }

        subscribe(menuEventDispatcher.observe()) {
            when (it) {
                MenuEventSubject.MenuEvent.REORDER -> {
                    setState { copy(isReordering = true) }
                    reorderModeDispatcher.dispatch(true)
                }

                MenuEventSubject.MenuEvent.DONE -> saveRules()
                MenuEventSubject.MenuEvent.CANCEL -> {
                    // Inside copy, community is the community stored in the state, so the working
                    // list goes back to the last saved order.
                    setState { copy(isReordering = false, rulesList = community.rules) }
                    reorderModeDispatcher.dispatch(false)
                }
                else -> { }
            }
        }
    }

    private fun saveRules() {
        withState { state ->
            // Only send the new order when it differs from the community's current rules
            if (state.community.rules != state.rulesList) {
                // Sends only the rule ids, in working order; on success rulesList is left as it
                // is, since it already holds that order.
                intoWeaver(
                    communitiesRepository.reorderRules(
                        state.community.restId,
                        state.rulesList.map { rule -> rule.id }
                    )
                ) {
                    onLoading {
                        setState { copy(showLoadingDialog = true) }
                    }
                    onSuccess { newCommunity ->
                        setState {
                            copy(
                                community = newCommunity,
                                isReordering = false,
                                showLoadingDialog = false
                            )
                        }
                        reorderModeDispatcher.dispatch(false)
                    }
                    // A failed save hides the dialog and closes the screen instead of leaving
                    // reorder mode.
                    onError {
                        setState { copy(showLoadingDialog = false) }
                        sendEvent(CommunityRuleNavigation.Close)
                    }
                }
            } else {
                setState {
                    copy(isReordering = false)
                }
                reorderModeDispatcher.dispatch(false)
            }
        }
    }

    fun dismissError() {
        setState { copy(showLoadingDialog = false) }
    }

    fun onAddRuleClicked() {
        withState {
            // With a limit of N, adding is refused once the list already holds N rules.
            if (it.rulesList.size >= ValidationLimits.maxRuleCount()) {
                sendEvent(CommunityRuleNavigation.Dismiss)
            } else {
                sendEvent(CommunityRuleNavigation.OpenCreateRulePage(it.community))
            }
        }
    }

    fun onRuleEditClicked(communityRule: CommunityRule) {
        withState {
            sendEvent(CommunityRuleNavigation.OpenEditRulePage(it.community, communityRule))
        }
    }

    fun moveRule(fromPosition: Int, toPosition: Int) {
        withState { state ->
            val rules = state.rulesList.toMutableList()
            val rule = rules[fromPosition]
            // remove drops the first equal element. Example: moving [A, B, C] from 0 to 2 removes
            // A to give [B, C], then inserts at 2 for [B, C, A]; an index outside the list throws.
            rules.remove(rule)
            rules.add(toPosition, rule)
            setState { copy(rulesList = rules.toList()) }
        }
    }

    fun onUrlClicked(url: String) {
        withState {
            sendEvent(CommunityRuleNavigation.OpenUrl(url))
        }
    }
}
