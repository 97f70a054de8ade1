/*
 * Keeps a media index and a slide index in the MVI view state, updating each by copying the
 * current state and reading both back from the current state.
 */
package com.twitter.card.unified

import com.twitter.app.arch.mvi.MviViewModel
import io.reactivex.Observable
import unnamed.CompletableAction
import unnamed.UnifiedCardViewState

class UnifiedCardViewModel(
    releaseCompletable: CompletableAction
) : MviViewModel<UnifiedCardViewState, Any, Any>(releaseCompletable, UnifiedCardViewState()) {

    val firstIndex: Int
        get() = stateHolder().currentState().mediaIndex

    // One-based slide position, or -1 when none is set
    val secondPosition: Int
        get() {
            val secondIndex = stateHolder().currentState().slideIndex
            // For example, slideIndex 0 gives position 1, and the -1 marker passes through
            // unchanged.
            return if (secondIndex != -1) secondIndex + 1 else -1
        }

    override fun stateStream(): Observable<UnifiedCardViewState> {
        return super.stateStream()
    }

    fun setFirstIndex(pos: Int) {
        setState { copy(mediaIndex = pos) }
    }

    fun setSecondIndex(pos: Int) {
        setState { copy(slideIndex = pos) }
    }
}
