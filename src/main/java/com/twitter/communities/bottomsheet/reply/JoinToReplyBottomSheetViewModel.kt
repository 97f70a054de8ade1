/*
 * Holds the join-to-reply sheet's view state, which starts at its default, and reports a dismissal
 * to observers as an idle session effect.
 */
package com.twitter.communities.bottomsheet.reply

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.CompletableAction
import unnamed.JoinToReplyBottomSheetViewState
import unnamed.SessionState

class JoinToReplyBottomSheetViewModel(releaseCompletable: CompletableAction) : MviViewModel<JoinToReplyBottomSheetViewState>(
    releaseCompletable, JoinToReplyBottomSheetViewState()
) {
    fun onDismiss() {
        emitEffect(SessionState.Idle)
    }
}
