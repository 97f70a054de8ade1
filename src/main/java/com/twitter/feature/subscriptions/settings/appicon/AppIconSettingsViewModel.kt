/*
 * Keeps the app icon settings screen in step with the icon held by appIconRepository. The first
 * state and every later state are built by AppIconMapper from the repository. An IconSelected
 * intent writes the new icon id there, and state is then rebuilt from it.
 */
package com.twitter.feature.subscriptions.settings.appicon

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.AppIconMapper
import unnamed.AppIconOption
import unnamed.AppIconSettingsIntent
import unnamed.AppIconSettingsViewState
import unnamed.CompletableAction
import unnamed.StateStore
import unnamed.TextActionCallbacks
import unnamed.weaver

class AppIconSettingsViewModel(
    releaseCompletable: CompletableAction,
    private val appIconRepository: StateStore,
    private val scribeDelegate: TextActionCallbacks
) : MviViewModel<AppIconSettingsViewState, AppIconSettingsIntent, Nothing>(
    releaseCompletable, AppIconMapper.toState(appIconRepository)
) {
    init {
        scribeDelegate.onDismiss()
    }

    override val intents by weaver {
        on(AppIconSettingsIntent.IconSelected::class) { intent ->
            handleIconSelected(intent.option)
            // This runs even when handleIconSelected returned early because the icon was already
            // current.
            scribeDelegate.onTextEntered(text = intent.option.name)
        }
    }

    private fun handleIconSelected(appIconOption: AppIconOption.AppIconInfo) {
        val appIconIndex = appIconOption.id
        val currentAppIcon = appIconRepository.getCurrentIcon()

        // With current iconId 2, selecting id 2 changes nothing, while selecting id 3 stores 3 and
        // rebuilds state. A null current icon always leads to a write.
        if (currentAppIcon != null && appIconIndex == currentAppIcon.iconId()) {
            return
        }

        appIconRepository.setCurrentIcon(appIconOption.id)

        setState { AppIconMapper.toState(appIconRepository) }
    }
}
