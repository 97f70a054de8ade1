/*
 * Backs the room settings screen by seeding its view state from two stored booleans, then keeping
 * it current from two streams: transcription preference changes and the room's clipping state.
 * User toggles arrive as SettingChange intents. Each toggle processor compares the request with
 * the current state, and writes the preference and the state only when the value differs. The
 * toggle is reported either way. A SettingsUnchanged intent asks the host to close settings, and
 * every read and write uses the keys defined in the companion object.
 */
package com.twitter.rooms.audiospace.setting

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.rooms.manager.RoomStateManager
import unnamed.CompletableAction
import unnamed.FeatureFlags2
import unnamed.IntentProcessorRegistry
import unnamed.Preferences
import unnamed.RoomHostEventDispatcher
import unnamed.RoomSettingsViewState
import unnamed.RoomState
import unnamed.RoomsScribeReporter
import unnamed.SettingChange
import unnamed.createStore
import unnamed.isClippable
import unnamed.isClippableWithClippingOn
import unnamed.isClippingAvailable

class RoomSettingsViewModel(
    private val preferences: Preferences,
    releaseCompletable: CompletableAction,
    private val roomsScribeReporter: RoomsScribeReporter,
    roomStateManager: RoomStateManager,
    private val hostEventDispatcher: RoomHostEventDispatcher
) :
    MviViewModel<RoomSettingsViewState, SettingChange, Nothing>(
        releaseCompletable = releaseCompletable,
        initialState = RoomSettingsViewState()
    ) {

    init {
        // When a key is absent, transcription defaults to off and sound effects to on; the
        // transcription default is the same false that readTranscriptionSetting falls back to.
        val transcriptionEnabled = preferences.getBoolean(ROOM_TRANSCRIPTION_DISPLAY, false)
        val soundEffectsEnabled = preferences.getBoolean(ROOM_SOUND_EFFECTS_ENABLED, true)
        setState {
            RoomSettingsViewState(
                transcriptionEnabled,
                soundEffectsEnabled
            )
        }

        // Only the transcription key is watched here, so an outside change to the sound effects
        // preference does not reach the state through this subscription.
        this.subscribeTo(
            preferences.observe()
                .filter { it.isTranscriptionChange }
                .map { it.readTranscriptionSetting() }
        ) {
            setState {
                copy(transcriptionShow = it)
            }
        }

        val clippingSettings = roomStateManager.observeProperties(RoomState::spaceClippingState, RoomState::roomManagerType);

        this.subscribeTo(clippingSettings) { roomClippingEnabled ->
            setState {
                // Clip settings are shown only when the feature flag is on, clipping is available
                // and the state is clippable; with the flag on but the state not clippable they
                // are hidden, while clippingEnabled is still set from the state.
                val clippingEnabled = roomClippingEnabled.spaceClippingState.isClippableWithClippingOn
                copy(
                    showClipSettings = FeatureFlags2.isSpaceClippingEnabled() &&
                            roomClippingEnabled.isClippingAvailable() && roomClippingEnabled.spaceClippingState.isClippable,
                    clippingEnabled = clippingEnabled
                )
            }
        }
    }

    override val intents: IntentProcessorRegistry<SettingChange> by createStore(this) {
            registerProcessor(SettingChange.TranscriptionShowChanged::class) { intent ->
                updateState { state ->
                    // Only persist and publish when the value actually changed
                    if (intent.isChecked != state.transcriptionShow) {
                        preferences.edit().run {
                            putBoolean(ROOM_TRANSCRIPTION_DISPLAY, intent.isChecked)
                            commit()
                        }
                        setState { copy(transcriptionShow = intent.isChecked) }
                    }
                }
                // Reported for every toggle intent, including those where the value already
                // matched and nothing was written.
                roomsScribeReporter.scribeTranscriptionToggle()
            }

            registerProcessor(SettingChange.SoundEffectsEnabledChanged::class) { intent ->
                updateState { state ->
                    if (intent.isChecked != state.soundEffectsEnabled) {
                        preferences.edit().run {
                            putBoolean(ROOM_SOUND_EFFECTS_ENABLED, intent.isChecked)
                            commit()
                        }
                        setState { copy(soundEffectsEnabled = intent.isChecked) }
                    }
                }
                // As with transcription, this is reported even when the value was unchanged.
                roomsScribeReporter.scribeSoundEffectsToggle()
            }

            registerProcessor(SettingChange.SettingsUnchanged::class) {
                // No preference or state is touched; the host is only asked to close settings.
                hostEventDispatcher.dispatch(RoomHostEventDispatcher.Event.CloseSettings)
            }
        }

    companion object {
        private const val ROOM_TRANSCRIPTION_DISPLAY = "room_transcription_display"
        private const val ROOM_SOUND_EFFECTS_ENABLED = "room_sound_effects_enabled"

        private val Preferences.Change.isTranscriptionChange: Boolean
            get() = key == ROOM_TRANSCRIPTION_DISPLAY

        /**
         * Reads the changed value, with false as the fallback.
         */
        private fun Preferences.Change.readTranscriptionSetting(): Boolean =
            getBoolean(false)
    }
}
