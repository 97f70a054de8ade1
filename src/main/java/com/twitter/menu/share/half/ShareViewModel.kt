/*
 * Drives the half share menu as an MVI view model. A ShareClicked event logs a scribe entry for
 * the chosen target through the delegate. If a log comes back, it is emitted as a ScribeEvent
 * effect first, then a ShareVia effect for that target. A Cancelled outcome emits NoOp and writes
 * the intent id into the view state.
 */
package com.twitter.menu.share.half

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.ClientEventLog
import unnamed.CompletableAction
import unnamed.ExternalEffect
import unnamed.IdCreatorPair
import unnamed.ShareEvent
import unnamed.ShareTarget
import unnamed.ShareViewModelScribeDelegate
import unnamed.ShareViewState
import unnamed.createStore
import unnamed.exhaustive

class ShareViewModel(
  intentIds: IdCreatorPair,
  shareViewModelScribeDelegate: ShareViewModelScribeDelegate,
  releaseCompletable: CompletableAction
) : MviViewModel<ShareViewState, ShareEvent, ExternalEffect>(releaseCompletable, ShareViewState()) {

  /**
   * Read once at construction and reused for every share log and for the state set on cancel.
   */
  private val intentId = intentIds.id

  private val intentsDelegate = createStore {
    // The destructured value is the chosen target. Each branch emits the scribe effect before the
    // ShareVia effect.
    registerProcessor(ShareEvent.ShareClicked::class) { (option) ->
      when (option) {
        ShareTarget.Tweet -> shareViewModelScribeDelegate.logTweetShare(intentId).let { scribeContent ->
          forwardShareResult(scribeContent)
          dispatchIntent(ExternalEffect.ShareVia(ShareTarget.Tweet))
        }
        ShareTarget.DM -> shareViewModelScribeDelegate.logDmShare(intentId).let { scribeContent ->
          forwardShareResult(scribeContent)
          dispatchIntent(ExternalEffect.ShareVia(ShareTarget.DM))
        }
        ShareTarget.External -> shareViewModelScribeDelegate.logExternalShare(intentId).let { scribeContent ->
          forwardShareResult(scribeContent)
          dispatchIntent(ExternalEffect.ShareVia(ShareTarget.External))
        }
      }.exhaustive
    }
    registerProcessor(ShareEvent.ShareSheetOutcome.Cancelled::class) {
      dispatchIntent(ExternalEffect.NoOp)
      applyStateUpdate { copy(id = intentId) }
    }
  }

  override val intents by intentsDelegate

  /**
   * A null log produces no effect, so only ShareVia is emitted.
   */
  private fun forwardShareResult(scribeContent: ClientEventLog?) {
    scribeContent?.let { dispatchIntent(ExternalEffect.ScribeEvent(it)) }
  }

}
