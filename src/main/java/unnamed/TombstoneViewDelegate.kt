/*
 * Renders a tombstone timeline item into a TombstoneView and exposes its clicks as a stream. bind
 * passes the item and the rich-text processor to the view, wires the action click, and sets the
 * divider states from the entity info only when the item has no secondary item. Rich-text clicks
 * become CtaClick events and action clicks become EmptyTimelineEvent; both go through one
 * PublishSubject that clicks() exposes.
 */
package unnamed

import android.view.View
import com.twitter.ui.widget.TombstoneView
import io.reactivex.subjects.PublishSubject

class TombstoneViewDelegate(
    view: View,
    private val userId: Long,
    private val compositeRichTextProcessor: ImplicitTopicPromptData
) : ViewDelegate<TombstoneAction, TimelineEvent, Void> {
    /**
     * Resolved once at construction; a missing view fails here because the property type is
     * non-null.
     */
    private val tombstoneView: TombstoneView = view.findViewById(R.id.interstitial_view)

    private val clickSubject: PublishSubject<TimelineEvent> = PublishSubject.create<TimelineEvent>()

    /**
     * hasAny is true when entityCount is nonzero; expandedEntity starts as the inverse of isHidden
     * and is forced false when the tweet has a quote card and its originalId equals userId.
     * Example: entityCount 2, not hidden, quoting another id gives (true, true); with the same id
     * it gives (true, false).
     */
    private fun bindEntityInfo(tombstoneItem: TombstoneItem) {
        val entityInfo = tombstoneItem.entityInfo
        val hasAny = entityInfo.entityCount != 0
        var expandedEntity = !entityInfo.isHidden

        val tweetItem = tombstoneItem.tweetItem
        val isSelfPromotedQuote = if (tweetItem != null) {
            val tweet = tweetItem.tweet
            tweet.hasQuoteCard() && tweet.originalId == userId
        } else {
            false
        }
        if (isSelfPromotedQuote) {
            expandedEntity = false
        }

        setButtonStates(hasAny, expandedEntity)
    }

    private fun emitItemClick(payload: Payload2) {
        clickSubject.onNext(TimelineEvent.CtaClick(consumer = payload))
    }

    private fun emitDismissClick(view: View) {
        clickSubject.onNext(TimelineEvent.EmptyTimelineEvent)
    }

    private fun identity(it: TimelineEvent): TimelineEvent {
        return it
    }

    override fun clicks(): io.reactivex.Observable<TimelineEvent> {
        // The map passes each event through unchanged, so subscribers see events in emission
        // order; as with any PublishSubject, only events emitted after subscribing arrive.
        return clickSubject.map { identity(it) }
    }

    override fun bind(state: TombstoneAction) {
        when (state) {
            is TombstoneAction.ShowTombstone -> {
                with(state.tombstoneItem) {
                    bindTombstone(
                        tombstoneItem = this,
                        compositeRichTextProcessor = compositeRichTextProcessor,
                        clickListener = { payload ->
                            emitItemClick(payload)
                        }
                    )
                    setActionClickListener(View.OnClickListener { view ->
                        emitDismissClick(view)
                    })

                    // Items with a secondary item always get both divider flags set to false.
                    if (this.secondaryItem == null) {
                        bindEntityInfo(this)
                    } else {
                        setButtonStates(hasAny = false, expandedEntity = false)
                    }
                }
            }
        }
    }

    fun setActionClickListener(listener: View.OnClickListener) {
        tombstoneView.setOnActionClickListener(listener)
    }

    fun setButtonStates(hasAny: Boolean, expandedEntity: Boolean) {
        tombstoneView.setDividers(hasAny, expandedEntity)
    }

    fun bindTombstone(
        tombstoneItem: TombstoneItem,
        compositeRichTextProcessor: ImplicitTopicPromptData,
        clickListener: RichTextClickHandler,
    ) {
        tombstoneView.bind(tombstoneItem, compositeRichTextProcessor, clickListener)
    }
}
