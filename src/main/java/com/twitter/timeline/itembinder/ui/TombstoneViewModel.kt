/*
 * Drives a tombstone row whose state starts as ShowTombstone for the given item and is not changed
 * by these processors.
 */
package com.twitter.timeline.itembinder.ui

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.CompletableAction
import unnamed.IntentProcessorRegistry
import unnamed.ResultListener
import unnamed.TimelineEvent
import unnamed.TimelineUrlLauncher
import unnamed.TombstoneAction
import unnamed.TombstoneItem
import unnamed.weaver

class TombstoneViewModel(
  private val tombstoneItem: TombstoneItem,
  private val timelineUrlLauncher: TimelineUrlLauncher,
  private val dismissListener: ResultListener,
  releaseCompletable: CompletableAction
) : MviViewModel<TombstoneAction, TimelineEvent>(
  releaseCompletable,
  TombstoneAction.ShowTombstone(tombstoneItem)
) {

  override val intents: IntentProcessorRegistry<TimelineEvent> by weaver {
    registerProcessor<TimelineEvent.Dismiss> {
      // Sends the stored tombstone item, not data from the event, to the listener.
      dismissListener.onResult(tombstoneItem)
    }
    registerProcessor<TimelineEvent.CtaClick> {
      // The URL comes from the event, not from the tombstone item.
      timelineUrlLauncher.launch(it.timelineUrl)
    }
  }
}
