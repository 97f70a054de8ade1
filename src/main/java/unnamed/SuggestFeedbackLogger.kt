/*
 * Reports scribe events for items in a suggest-feedback carousel module: show more or less,
 * impressions and swipes. Every method forwards to CarouselHelper.reportItemScribe with the same
 * element and component names, adding a tweet id where one can be found. Impressions are
 * additionally gated by the base class's per-item-id check.
 */
package unnamed

class SuggestFeedbackLogger(
    private val eventReporter: AnalyticsLogger2,
    private val scribeAssociation: ScribeAssociation,
    userManager: AppUserManager
) : AbstractImpressionLogger<Long>(userManager) {

    /**
     * Returns null unless the item is a PagedCarouselItem2 whose content is a TweetItemContent and
     * every later step is non-null.
     */
    private fun getItemTweetId(timelineItem: TimelineItem6): Long? {
        return (timelineItem as? PagedCarouselItem2)
            ?.content
            ?.let { it as? TweetItemContent }
            ?.tweet()
            ?.data
            ?.tweetId()
    }

    /**
     * Position is always -1 here; the action is "show_more" when showMore is true and "show_less"
     * otherwise.
     */
    fun logShowMoreOrLess(item: TimelineItem6, showMore: Boolean) {
        CarouselHelper.reportItemScribe(
            item,
            if (showMore) "show_more" else "show_less",
            scribeAssociation,
            eventReporter,
            "tweet",
            "suggest_feedback_item_module",
            -1,
            getItemTweetId(item)
        )
    }

    /**
     * Reports only when isFirstImpression returns true for the item's id.
     */
    fun logImpression(item: TimelineItem6, position: Int) {
        if (isFirstImpression(item.itemId)) {
            // Uses the "impression" action when scribeInfo or its action is null.
            val eventAction = item.scribeInfo()?.action ?: "impression"
            CarouselHelper.reportItemScribe(
                item, eventAction, scribeAssociation, eventReporter,
                "tweet", "suggest_feedback_item_module", position, getItemTweetId(item)
            )
        }
    }

    /**
     * Passes neither a position nor a tweet id, unlike the other two methods.
     */
    fun logSwipeNext(item: TimelineItem6) {
        CarouselHelper.reportItemScribe(
            item,
            "swipe_next",
            scribeAssociation,
            eventReporter,
            "tweet",
            "suggest_feedback_item_module"
        )
    }
}
