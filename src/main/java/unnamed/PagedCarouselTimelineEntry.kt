/*
 * Turns a paged carousel item into an unbuilt timeline event builder. createBuilder copies the
 * inherited entry fields into a PagedCarouselEntry.Builder. It then picks the content by its
 * runtime type: a CarouselPlaceholder goes in as it is, and any other content is wrapped in a
 * FeedbackPromptEntity.
 */
package unnamed

/**
 * Timeline entry for a paged carousel.
 */
class PagedCarouselTimelineEntry(
    entryId: String,
    sortIndex: Long,
    scribeInfo: ClientEventInfo?,
    feedbackInfo: ContactSelection?,
    expiryTime: Long,
    isDispensable: Boolean,
    private val pagedCarouselItem: PagedCarouselItem
) : BaseTimelineEntry(entryId, sortIndex, scribeInfo, feedbackInfo, expiryTime, isDispensable),
    BaseTimelineEntry.BuilderFactory {
    override fun createBuilder(
        globalObjects: GlobalObjects,
        responseObjects: TimelineMetadataMap
    ): EventBase.Builder<*, *> {
        val entryBuilder =
            PagedCarouselEntry.Builder().setSortIndex(sortIndex)
                .setExpiryTime(expiryTime).setEntryId(entryId).setFeedbackInfo(
                    feedbackInfo?.let {
                        // The feedback info is turned into a timeline header through the response
                        // objects; when it is null, null is passed to setFeedbackInfo.
                        responseObjects.toTimelineHeader(it)
                    }
                ).setScribeInfo(scribeInfo).setDispensable(isDispensable)
                .setTreeDisplay(treeDisplay) as PagedCarouselEntry.Builder
        when (pagedCarouselItem.content) {
            is CarouselPlaceholder -> {
                entryBuilder.setContent(pagedCarouselItem.content as CarouselPlaceholder)
            }
            else -> {
                // Cover the case of non-placeholder entries
                entryBuilder.setContent(
                    FeedbackPromptEntity.Builder().run {
                        // Any content that is not a placeholder is cast to CarouselTweetItem, so
                        // content of another type throws ClassCastException here.
                        with(pagedCarouselItem.content as CarouselTweetItem) {
                            // A feedback tweet is set only when the item is a TweetTombstone whose
                            // tweet id is found in the global objects; otherwise the prompt holds
                            // just the button texts, callbacks and triggers.
                            if (item is TweetTombstone && globalObjects.getApiTweet(item.tweetId) != null) {
                                setFeedbackTweet(globalObjects.getApiTweet(item.tweetId)!!)
                            }
                            setNegativeButtonText(negativeButtonText)
                            setPositiveButtonText(positiveButtonText)
                            setNegativeCallback(negativeCallback)
                            setPositiveCallback(positiveCallback)
                            setReactiveTriggers(reactiveTriggers)
                        }
                        build()
                    }
                )
            }
        }
        return entryBuilder
    }
}
