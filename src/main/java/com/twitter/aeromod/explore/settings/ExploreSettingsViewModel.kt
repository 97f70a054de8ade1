/*
 * Keeps the explore settings screen state in step with the repository. On creation it loads the
 * settings and turns them into view state, and on failure it marks an error and emits
 * NullSelection. Each toggle intent rebuilds the current settings with one flag changed and saves
 * them. Only a completed save writes them back into state, so later toggles build on saved values.
 */
package com.twitter.aeromod.explore.settings

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.ExploreSettings
import unnamed.ExploreSettingsEffect
import unnamed.ExploreSettingsIntent
import unnamed.ExploreSettingsRepository
import unnamed.ExploreSettingsViewState
import unnamed.MviIntentTransformerBuilder
import unnamed.NullSelection
import unnamed.ReleaseCompletable
import unnamed.UpdateLocationPref
import unnamed.UpdatePersonalizePref
import unnamed.weaver

/** The settings view model module which handle the update of the user settings. */
class ExploreSettingsViewModel
constructor(private val releaseCompletable: ReleaseCompletable, private val repository: ExploreSettingsRepository) :
    MviViewModel<ExploreSettingsViewState, ExploreSettingsIntent, ExploreSettingsEffect>(
        releaseCompletable,
        ExploreSettingsViewState.initialState(),
    ) {

    init {
        // This is called from init, so the settings load is requested as soon as the view model is
        // built.
        intoWeaver(repository.fetchSettings()) {
            doOnResult { settings ->
                setState { settings.toViewState() }
            }
            doOnComplete2 {
                setState { copy(loading = true, showError = false) }
            }
            // A failed load keeps the initial state's settings, clears loading and shows the
            // error.
            doOnError {
                setState { copy(loading = false, showError = true) }
                emitEffect(NullSelection)
            }
        }
    }

    override val intents: MviIntentTransformerBuilder<ExploreSettingsIntent> by weaver {
        // This reads the state's settings when the intent is handled. For example, with location
        // on, disabling personalization saves settings that still have location on.
        registerProcessor<UpdatePersonalizePref> { personalizePref ->
            withState { currentState ->
                saveSettings(
                    currentState.settings.newBuilder().setPersonalizationEnabled(personalizePref.enabled).build()
                )
            }
        }
        registerProcessor<UpdateLocationPref> { locationPref ->
            withState { currentState ->
                saveSettings(
                    currentState.settings.newBuilder().setLocationEnabled(locationPref.enabled).build()
                )
            }
        }
    }

    /** save settings through the repository. */
    private fun saveSettings(settings: ExploreSettings) {
        // The saved settings become the state's, so the next change is made on them.
        intoWeaver(repository.updateSettings(settings)) {
            doOnState { }
            // The new settings are stored only on completion. If the save fails, the state keeps
            // the old ones, so the failed toggle does not appear in state.
            doOnComplete { setState { copy(settings = settings, loading = false) } }
            doOnComplete2 {
                setState { copy(loading = true, showError = false) }
            }
            doOnError {
                setState { copy(loading = false, showError = true) }
                emitEffect(NullSelection)
            }
        }
    }

    /** convert user settings to UI settings from domain settings. */
    private fun ExploreSettings.toViewState() = ExploreSettingsViewState(this)
}
