/*
 * Contract for observing topics and changing a topic's follow and not-interested state. Updates
 * return Rx Completables, and toggling emits an InterestTopic through a Single.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

public interface TopicInterestManager {
    public fun observeTopics(): io.reactivex.Observable<List<InterestTopic>>

    /**
     * Updates the topic follow state for [topicId] to [isFollow].
     */
    public fun updateTopicState(
        topicId: String,
        isFollow: Boolean,
        timelineItem: TimelineItem6? = null
    ): Completable

    /**
     * Returns a Maybe, which may complete without emitting a topic.
     */
    public fun observeTopic(topicId: String): Maybe<InterestTopic>

    public fun markTopicNotInterested(
        topicId: String,
        timelineItem: TimelineItem6? = null
    ): Completable

    /**
     * Variant taking both arguments as nullable, in the reverse order of markTopicNotInterested.
     */
    public fun markTopicNotInterested2(
        timelineItem: TimelineItem6?, topicId: String?
    ): Completable

    public fun undoMarkTopicNotInterested(
        topicId: String,
        timelineItem: TimelineItem6? = null
    ): Completable

    /**
     * Overload with nullable arguments, in the reverse order of the one above.
     */
    public fun undoMarkTopicNotInterested(
        timelineItem: TimelineItem6?, topicId: String?
    ): Completable

    public fun toggleTopicFollowState(
        topicId: String,
        timelineItem: TimelineItem6? = null
    ): Single<InterestTopic>

    /**
     * Returns the [InterestTopic] for given [topicId]
     */
    public fun getTopic(topicId: String): InterestTopic
}
