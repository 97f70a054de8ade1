/*
 * View model for the voice player dock: it copies each state from the voice state manager's stream
 * into its own dock state and turns user outcomes into manager calls. The initial state reads the
 * audio tweets feature gate once, at construction. A dismissal hides the dock and stops playback,
 * and an acceptance re-attaches the current attachment.
 */
package com.twitter.voice.docker

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.app.arch.mvi.dsl.MviIntentTransformerBuilder
import com.twitter.voice.state.VoiceStateManager
import unnamed.AudioTweetsFeatureGate
import unnamed.CompletableAction
import unnamed.SealedOutcome
import unnamed.VoicePlayerDockState
import unnamed.weaver

class VoicePlayerDockViewModel(
	releaseCompletable: CompletableAction,
	private val voiceStateManager: VoiceStateManager
	) : MviViewModel<SealedOutcome, VoicePlayerDockResult, VoicePlayerDockState>(
		releaseCompletable, VoicePlayerDockState(AudioTweetsFeatureGate.isEnabled()))
{
	init
	{
        subscribe(voiceStateManager.stateObservable()) { state ->
            setState
            {
                copy(isActive = state.isActive, attachment = state.attachment, state = state.state, progress = state.progress)
            }
        }
	}

	override val intents: MviIntentTransformerBuilder<SealedOutcome> by weaver {
	    registerProcessor(SealedOutcome.Dismissed::class) { setState { copy(isActive = false) }; voiceStateManager.stopPlayback() }
	    // With a null attachment an acceptance does nothing.
	    registerProcessor(SealedOutcome.Accepted::class) { withState { state -> state.attachment?.let { voiceStateManager.attachPlayer(it) } } }
	}
}
