/*
 * When triggerLikeReactivity finds a tweet and timeline item eligible and reactivity is allowed,
 * it sends a trigger event and remembers the like metric value it sent. A response subscription
 * made at construction increments fatigue whenever a response's reactionId matches a remembered
 * value. That subscription is disposed once releaseCompletable completes.
 */
package unnamed

class LikeReactivityController(
    triggerEventResponse: SubjectWrapper,
    private val triggerEvent: TriggerEventSink,
    private val persistenceMgr: ReactivityFatigueTracker,
    private val releaseCompletable: CompletableAction
) {

    /**
     * Holds every value sent in a trigger event; it only grows, and a repeated value is stored
     * once.
     */
    val likedTweetIds: MutableSet<Long> = mutableSetOf()

    init {
        val triggerEventResponseSubscription = triggerEventResponse.subject.subscribe(
            { response: TriggerEventResponse ->
                if (likedTweetIds.contains(response.reactionId)) {
                    persistenceMgr.tryIncrementFatigue()
                }
            },
            {})
        releaseCompletable.onCompleteRun {
            triggerEventResponseSubscription.dispose()
        }
    }

    fun triggerLikeReactivity(tweet: Tweet2, timelineItem: TimelineItem5) {
        if (isEligibleForLike(tweet, timelineItem) &&
            persistenceMgr.isReactivityAllowed
        ) {
            // Runs only when the tweet has a like metric entry; that value is both remembered and
            // passed as the trigger event's first argument.
            tweet.metricCounts[FeedbackAction.TweetAction.TweetActionKind.Like]?.run {
                likedTweetIds.add(this)
                triggerEvent.triggerEvent(
                    TriggerEvent(
                        this,
                        timelineItem.entityInfo,
                        EventNamespace.EMPTY
                    )
                )
            }
        }
    }

    fun isEligibleForLike(tweet: Tweet2, timelineItem: TimelineItem5): Boolean {
        if (tweet.metricCounts[FeedbackAction.TweetAction.TweetActionKind.Like] == null) return false
        if (!timelineItem.isSocialProofOnly) return false

        val supportedEntries = listOf(
            17,
            34
        )
        // A null entityInfo gives a null item type, which is not in the list, so such an item is
        // rejected before the feature switches are read.
        if (!supportedEntries.contains(timelineItem.entityInfo?.itemType)) return false

        return FeatureSwitches.get().isEnabled("timeline_reactivity_enabled") &&
            FeatureSwitches.get().isEnabled("home_timeline_like_reactivity_enabled")
    }
}
