/*
 * Holds the community theme chosen on the settings screen and saves it when the menu sends SAVE.
 * The initial state takes the community from the screen arguments and derives the starting theme
 * from that community. setTheme replaces the pending theme. On SAVE, the handler reads the current
 * state, sets isSaving, and passes the community's restId and theme to updateTheme. It then
 * reports SaveSuccess or SaveError as intents.
 */
package com.twitter.communities.settings.theme

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.communities.subsystem.api.args.CommunityThemeSettingsContentViewArgs
import unnamed.BaseCommunitiesResult
import unnamed.BottomSheetType
import unnamed.CommunitiesRepository
import unnamed.CommunityThemeIntent
import unnamed.CommunityThemeState
import unnamed.MenuEventDispatcher
import unnamed.ReleaseCompletable

class CommunityThemeSettingsViewModel(
    contentViewArgs: CommunityThemeSettingsContentViewArgs,
    menuEventDispatcher: MenuEventDispatcher,
    communitiesRepository: CommunitiesRepository,
    releaseCompletable: ReleaseCompletable
) : MviViewModel<CommunityThemeState, CommunityThemeIntent, BaseCommunitiesResult>(
    releaseCompletable, CommunityThemeState(contentViewArgs.community, BottomSheetType.fromCommunity(contentViewArgs.community))
) {
    init {
        // All other menu events are filtered out, so only SAVE starts a save.
        bindEvent(menuEventDispatcher.observe().filter { it == MenuEventDispatcher.MenuEvents.SAVE }) {
            // Saves the theme currently held in the view state.
            withState {
                setState { copy(isSaving = true) }
                intoWeaver(communitiesRepository.updateTheme(it.community.restId, it.theme)) {
                    doOnComplete { setState { copy(isSaving = false) } }
                    doOnResult { sendIntent(CommunityThemeIntent.SaveSuccess) }
                    // On failure, isSaving is cleared before SaveError is sent, so the flag does
                    // not stay set after a failed save.
                    doOnError {
                        setState { copy(isSaving = false) }
                        sendIntent(CommunityThemeIntent.SaveError)
                    }
                }
            }
        }
    }

    fun setTheme(theme: BottomSheetType) {
        setState { copy(theme = theme) }
    }

    fun clearSaving() {
        setState { copy(isSaving = false) }
    }
}
