/*
 * Holds whether collaborative composing is enabled and which collaborator is shown. A clear intent
 * first sends an absent value to the shared dispatcher and then rebuilds state with no
 * collaborator. Reset intents and clearDraft only emit a no-op effect.
 */
package com.twitter.composer.collab

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.CardStateSubject
import unnamed.CollabClearEvent
import unnamed.CollabResetEvent
import unnamed.Collaborators
import unnamed.ComposerCollabState
import unnamed.CreatorsCollabFlags
import unnamed.NoOpMarker
import unnamed.NullableOptional
import unnamed.ReleaseCompletable
import unnamed.bindIntents

class ComposerCollabViewModel (
    releaseCompletable: ReleaseCompletable,
    private val composerCollabDispatcher: CardStateSubject
) : MviViewModel<ComposerCollabState, Any, NoOpMarker>(
    releaseCompletable,
    initialState = ComposerCollabState()
) {
    override val intents by bindIntents {

        onIntent<CollabResetEvent> {
            emitEffect(NoOpMarker.NoOp)
        }

        onIntent<CollabClearEvent> {
            composerCollabDispatcher.dispatch(NullableOptional.absent())
            setCollabData(null)
        }
    }

    fun clearDraft() {
        emitEffect(NoOpMarker.NoOp)
    }

    fun setCollabData(collaborators: Collaborators?) {
        // Builds a new state rather than copying, so any field not passed here returns to its
        // default.
        setState {
            // Short-circuits, so null input yields false without reading the flag.
            val isEnabled = collaborators != null && CreatorsCollabFlags.isCollabComposeEnabled()
            // Takes the first result entry, or null when collaborators or its result is null or
            // the result is empty.
            val collabName = collaborators?.result?.firstOrNull()
            ComposerCollabState(
                isCollabComposeEnabled = isEnabled,
                collaborator = collabName
            )
        }
    }
}
