/*
 * Backs the timeline's inline composer row. The initial state is built once from the item and the
 * owner's user data, and the one registered intent, AddToThread, logs a click event and then opens
 * the item's tweet URL with two extra query parameters.
 */
package com.twitter.timeline.itembinder.ui

import android.app.Activity
import android.net.Uri
import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.util.user.UserIdentifier
import unnamed.AppState
import unnamed.ClientEventLog
import unnamed.CompletableAction
import unnamed.EventName
import unnamed.EventNamespace
import unnamed.IntentProcessorRegistry
import unnamed.Analytics
import unnamed.NudgeRouter
import unnamed.ScribeAssociation2
import unnamed.SelfThreadEntrypoint
import unnamed.TimelineEntry
import unnamed.TimelineTweetItem
import unnamed.TimelineTweetItemChecks
import unnamed.ToggleSetting
import unnamed.TweetComposerIntent
import unnamed.weaver

class TimelineTweetComposerViewModel(
  item: TimelineTweetItem,
  private val owner: UserIdentifier,
  private val context: Activity,
  private val association: ScribeAssociation2?,
  releaseCompletable: CompletableAction
) : MviViewModel<TimelineEntry, TweetComposerIntent>(
  releaseCompletable,
  TimelineTweetComposerViewModel.create(item, owner)
) {

  companion object {
    private fun create(
      item: TimelineTweetItem,
      owner: UserIdentifier
    ): TimelineEntry {
      // Computed once at construction from the composer text, the self-thread check and the
      // owner's current user; nothing here recomputes it later.
      return TimelineEntry.ShowEntry(
        item.timelineTweetComposer.text,
        TimelineTweetItemChecks.isSelfThread(item),
        AppState.forUser(owner).getUser().profileUrl,
        ToggleSetting.fromUser(AppState.forUser(owner).getUser())
      )
    }
  }

  override val intents: IntentProcessorRegistry<TweetComposerIntent> by weaver {
    registerProcessor<TweetComposerIntent.AddToThread> {
      // item is the constructor parameter captured by this initializer, so every AddToThread opens
      // the item the view model was created with.
      openTweetComposer(item)
    }
  }

  fun openTweetComposer(item: TimelineTweetItem) {
    val url = item.timelineTweetComposer.tweetUrl.url()
    // Uri.Builder appends the pair after any existing query, so a URL that already has a query
    // keeps its parameters and gains these two.
    val uri = Uri.parse(url)
      .buildUpon()
      .appendQueryParameter("hide_preview", "true")
      .appendQueryParameter("self_thread_entrypoint_element", SelfThreadEntrypoint.Element.TIMELINE_COMPOSER.value)
      .build()
      .toString()

    // The section falls back to "tweet" when there is no association, so a null association logs
    // section tweet, element add_to_thread, action click.
    val clientEventLogBuilder = ClientEventLog(
      EventName.create(
        EventNamespace.create(
          association?.sectionName ?: "tweet",
          "",
          "add_to_thread",
          "cta"
        ),
        "click"
      )
    ).withAssociation(association)

    // Logging happens before navigation, so the click is recorded even if opening the topic
    // throws.
    Analytics.log(clientEventLogBuilder)
    NudgeRouter.getInstance()
      .openTopic(context, uri, null, owner, null)
  }
}
