/*
 * Routes each sheet action to a NudgeHandler callback and keeps the feedback-sheet flags of
 * NudgeSheetViewState in step. Some processors first change state through updateVisibility or
 * openSheet. These helpers read the show and hasResponded flags and write back a copied state.
 * show and hide switch the top-level showSheet flag.
 */
package com.twitter.features.nudges.base

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.CompletableAction
import unnamed.IntentProcessorRegistry
import unnamed.NudgeHandler
import unnamed.NudgeSheetViewState
import unnamed.SheetAction3
import unnamed.VisibilityControls
import unnamed.weaver

class NudgeSheetViewModel(
    val delegate: NudgeHandler,
    releaseCompletable: CompletableAction
) : MviViewModel<NudgeSheetViewState>(
    releaseCompletable,
    NudgeSheetViewState(),
), VisibilityControls {
    /**
     * Each processor hands this view model to the delegate, which can then call show, hide or
     * replaceState on it.
     */
    override val intents: IntentProcessorRegistry<SheetAction3> by weaver {
        registerProcessor(SheetAction3.Bookmark::class) {
            delegate.onBookmark(this@NudgeSheetViewModel)
        }
        registerProcessor(SheetAction3.Unmute::class) {
            delegate.onUnmute(this@NudgeSheetViewModel)
        }
        registerProcessor(SheetAction3.Report::class) {
            delegate.onReport(this@NudgeSheetViewModel)
        }
        registerProcessor(SheetAction3.Dismiss::class) {
            delegate.onDismiss(this@NudgeSheetViewModel)
        }
        registerProcessor(SheetAction3.Copy::class) {
            // openSheet runs before the delegate is called.
            openSheet()
            delegate.onCopy(this@NudgeSheetViewModel)
        }
        registerProcessor(SheetAction3.Share::class) {
            delegate.onShare(this@NudgeSheetViewModel)
        }
        registerProcessor(SheetAction3.Mute::class) {
            withState {
                delegate.onHidden(this@NudgeSheetViewModel)
            }
        }
        registerProcessor(SheetAction3.Pin::class) {
            // This closes a showing feedback sheet and marks hasResponded true before the delegate
            // runs.
            updateVisibility(visible = true)
            delegate.onPin(this@NudgeSheetViewModel)
        }
        registerProcessor(SheetAction3.Edit::class) {
            updateVisibility(visible = true)
            delegate.onEdit(this@NudgeSheetViewModel)
        }
        registerProcessor(SheetAction3.Delete::class) {
            withState {
                val hasResponded =
                    it.expandedNudgeState.feedbackSheetState.hasResponded
                // With hasResponded false, onDelete runs and the showing sheet closes with
                // hasResponded still false. With true, onDelete is skipped.
                if (!hasResponded) {
                    delegate.onDelete(this@NudgeSheetViewModel)
                }
                updateVisibility(hasResponded)
            }
        }
    }

    /**
     * Overwrites the whole state, all flags included.
     */
    fun replaceState(state: NudgeSheetViewState) = setState { state }

    /**
     * A hidden sheet is left as is, with hasResponded unchanged.
     */
    private fun updateVisibility(visible: Boolean) = withState {
        if (!it.expandedNudgeState.feedbackSheetState.show) {
            return@withState
        }
        val updated = it.expandedNudgeState.feedbackSheetState.copy(
            show = false, hasResponded = visible
        )
        setState {
            copy(
                expandedNudgeState = expandedNudgeState.copy(
                    feedbackSheetState = updated
                )
            )
        }
    }

    /**
     * A sheet already answered never reopens, and an open one is left alone.
     */
    private fun openSheet() = withState {
        if (it.expandedNudgeState.feedbackSheetState.hasResponded) {
            return@withState
        }
        if (!it.expandedNudgeState.feedbackSheetState.show) {
            val updated = it.expandedNudgeState.feedbackSheetState.copy(
                show = true, hasResponded = false
            )
            setState {
                copy(
                    expandedNudgeState = expandedNudgeState.copy(
                        feedbackSheetState = updated
                    )
                )
            }
        }
    }

    /**
     * The guard makes repeated calls notify onShown only once for each hidden-to-shown change, and
     * hide does the same for onHidden.
     */
    override fun show() { withState {
        if (!it.showSheet) {
            setState { copy(showSheet = true) }
            delegate.onShown(this@NudgeSheetViewModel)
        }
    } }

    override fun hide() { withState {
        if (it.showSheet) {
            setState { copy(showSheet = false) }
            delegate.onHidden(this@NudgeSheetViewModel)
        }
    } }

}
