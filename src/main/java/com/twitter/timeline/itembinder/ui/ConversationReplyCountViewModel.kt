/*
 * Backs a conversation reply-count row. Its fixed state is the item wrapped in
 * ItemAction.ShowItem, and it emits no events. Its one intent, a see-more click, logs a click
 * event and then opens tweet detail. The event's page and section come from the injected
 * PageSection, and its component comes from the item.
 */
package com.twitter.timeline.itembinder.ui

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.app.arch.mvi.dsl.MviIntentTransformerBuilder
import unnamed.Analytics
import unnamed.ClientEventLog
import unnamed.ConversationReplyCountIntent
import unnamed.ConversationReplyCountItem
import unnamed.EventNameBuilder
import unnamed.ItemAction
import unnamed.PageSection
import unnamed.ReleaseCompletable
import unnamed.TweetDetailActivityLauncher
import unnamed.weaver

class ConversationReplyCountViewModel(
    item: ConversationReplyCountItem,
    private val eventSectionPrefix: PageSection,
    private val tweetDetailActivityLauncher: TweetDetailActivityLauncher,
    releaseCompletable: ReleaseCompletable,
) : MviViewModel<ConversationReplyCountIntent, Nothing, ItemAction>(releaseCompletable, ItemAction.ShowItem(item)) {

    override val intents: MviIntentTransformerBuilder<ConversationReplyCountIntent> by weaver {
        on(ConversationReplyCountIntent.SeeMoreClicked::class) {
            onSeeMoreClicked(item)
        }
    }

    fun onSeeMoreClicked(item: ConversationReplyCountItem) {
        // A missing timed key falls back to 0, and that value is still passed to the launcher as
        // the tweet id.
        val tweetId = item.timedKey?.timestamp ?: 0L
        // The item's metadata name becomes the event component; without metadata, the fixed name
        // timeline_conversation is used.
        val module = item.itemMetadata()?.name ?: "timeline_conversation"
        Analytics.log(
            ClientEventLog()
                .withEventName(
                    EventNameBuilder.create(
                        page = eventSectionPrefix.page,
                        section = eventSectionPrefix.section,
                        component = module,
                        element = "see_more",
                        action = "click"
                    )
                )
        )
        tweetDetailActivityLauncher.withTweetId(tweetId).start()
    }
}
