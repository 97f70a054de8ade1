/*
 * Binds one carousel feedback page. The page shows a quoted tweet, or a tombstone when the tweet
 * is missing, with positive, negative and skip buttons. Each button gets a listener from
 * ClickListenerFactory, built from the item, its action, the page-change relay and the impression
 * logger. So bindPageChangeRequestListener must run before bindView. Impressions and forward
 * swipes go to the logger, and the nested factory takes only paged carousel items that hold
 * FeedbackQuoteContent.
 */
package unnamed

import android.view.View

import com.twitter.tweetview.core.QuoteView
import com.twitter.ui.components.button.compose.HorizonComposeButton
import com.twitter.ui.widget.TombstoneView
import javax.inject.Provider

class TweetViewHandler : CarouselItemViewHandler {
    private val contentHostFactories: ContentHostFactories
    /**
     * Set to true in the constructor and never changed.
     */
    override val enabled: Boolean
    private val impressionHelper: SuggestFeedbackLogger
    /**
     * Every item uses the same feedback prompt layout.
     */
    override val layout: Int
        get() = FeedbackLayouts.feedbackPrompt
    /**
     * Set by bindPageChangeRequestListener, and reading it in bindView before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pageChangeRequestListener: DirectionRelay
    private val tweetViewClickHandler: TweetInlineActionsListener
    private val clickListenerFactory: ClickListenerFactory

    constructor(
        tweetViewClickHandler: TweetInlineActionsListener,
        contentHostFactories: ContentHostFactories,
        clickListenerFactory: ClickListenerFactory,
        impressionHelper: SuggestFeedbackLogger
    ) {
        this.tweetViewClickHandler = tweetViewClickHandler
        this.contentHostFactories = contentHostFactories
        this.clickListenerFactory = clickListenerFactory
        this.impressionHelper = impressionHelper
        enabled = true
    }

    /**
     * Content that is null or not FeedbackQuoteContent throws IllegalArgumentException, matching
     * what the factory's canHandle accepts.
     */
    private fun requireQuoteContent(timelineItem: PagedCarouselItem2): FeedbackQuoteContent {
        val content = timelineItem.content as? FeedbackQuoteContent
            ?: throw IllegalArgumentException("Required value was null.")
        return content
    }

    override fun bindPageChangeRequestListener(directionRelay: DirectionRelay) {
        pageChangeRequestListener = directionRelay
    }

    override fun onSwipeNext(timelineItem: TimelineItem6, userInitiated: Boolean) {
        impressionHelper.logSwipeNext(timelineItem)
    }

    /**
     * A new TweetViewSwipeHelper is built on every bind, and the cast to PagedCarouselItem2 throws
     * ClassCastException for any other item type.
     */
    override fun bindView(view: View, timelineItem: TimelineItem6, i: Int) {
        val tombstoneView = view.findViewById<View>(FeedbackIds.tombstone) as TombstoneView
        val quoteView = view.findViewById<View>(TweetViewIds.quoteView) as QuoteView
        val tweetViewSwipeHelper = TweetViewSwipeHelper(view, tweetViewClickHandler, contentHostFactories)
        val content = requireQuoteContent(timelineItem as PagedCarouselItem2)
        val tweet: Tweet2? = content.tweet
        // Exactly one of the two views is visible. The quote view shows when a tweet exists, and
        // otherwise the tombstone shows with its label.
        if (tweet != null) {
            tombstoneView.setVisibility(View.GONE)
            quoteView.setVisibility(View.VISIBLE)
            tweetViewSwipeHelper.bindTweet(tweet)
            tweetViewSwipeHelper.setPosition(i)
        } else {
            tombstoneView.setVisibility(View.VISIBLE)
            quoteView.setVisibility(View.GONE)
            tombstoneView.setLabelText(view.getResources().getString(FeedbackStrings.tombstoneLabel))
        }
        val positiveButton = view.findViewById<View>(FeedbackIds.positiveButton) as HorizonComposeButton
        // All three listeners are replaced on each bind, so the buttons act on the item bound
        // last.
        positiveButton.setOnClickListener(clickListenerFactory.create(timelineItem, FeedbackAction.POSITIVE, pageChangeRequestListener, impressionHelper))
        positiveButton.setText(content.positiveText)
        val negativeButton = view.findViewById<View>(FeedbackIds.negativeButton) as HorizonComposeButton
        negativeButton.setOnClickListener(clickListenerFactory.create(timelineItem, FeedbackAction.NEGATIVE, pageChangeRequestListener, impressionHelper))
        negativeButton.setText(content.negativeText)
        (view.findViewById<View>(FeedbackIds.skipButton) as HorizonComposeButton)
            .setOnClickListener(clickListenerFactory.create(timelineItem, FeedbackAction.SKIP, pageChangeRequestListener, impressionHelper))
    }

    override fun onItemImpression(timelineItem: TimelineItem6, i: Int) {
        impressionHelper.logImpression(timelineItem, i)
    }

    /**
     * Every item can be swiped, whatever its content.
     */
    override fun isSwipeable(timelineItem: TimelineItem6): Boolean {
        return true
    }

    /**
     * Provider.get runs on each create, so whether handlers are shared depends on the Provider's
     * binding.
     */
    class LazyViewHandlerFactory(private val lazyViewHandler: Provider<TweetViewHandler>) : CarouselItemViewHandler.Factory {
        override fun canHandle(timelineItem: TimelineItem6): Boolean {
            return timelineItem is PagedCarouselItem2 && timelineItem.content is FeedbackQuoteContent
        }

        override fun create(): CarouselItemViewHandler {
            val tweetViewHandler = lazyViewHandler.get()
            return tweetViewHandler
        }
    }
}
