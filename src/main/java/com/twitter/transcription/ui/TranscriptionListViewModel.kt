/*
 * A view model whose state starts as a default CaptionView.State and which takes TranscriptionItem
 * events from a provider's change stream.
 */
package com.twitter.transcription.ui

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.CaptionView
import unnamed.CompletableAction
import unnamed.DmSettingsProvider
import unnamed.TranscriptionItem

class TranscriptionListViewModel (
    transcriptionProvider: DmSettingsProvider,
    releaseCompletable: CompletableAction
): MviViewModel<CaptionView.State, TranscriptionItem>(
    releaseCompletable,
    CaptionView.State()
) {
    init {
        // Each emitted item goes straight to dispatchEvent, unchanged.
        transcriptionProvider.observeChanges().observe { newState: TranscriptionItem -> dispatchEvent(newState) }
    }
}
