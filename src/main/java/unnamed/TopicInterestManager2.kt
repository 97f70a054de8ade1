/*
 * Changes a topic's follow and not-interested state. It loads the topic by id, writes the new
 * state to the local sink and the memory cache, then sends the network request. If the network
 * result is false, it writes the original topic back to both stores and fails with an IOException.
 * The timeline-item overloads also run dismissItem afterwards and flush notifier.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.io.IOException
import io.reactivex.Scheduler

class TopicInterestManager2 (
    private val notifier: UriNotifier,
    private val ioScheduler: Scheduler,
    private val dismissInfoDbWrapper: TimelineDismissalUpdater,
    private val interestsObservableDataSource: DataSource3<InterestKey, List<InterestTopic>>,
    private val interestsMaybeDataSource: SinkableObservable<InterestKey, InterestTopic>,
    private val followedTopicsObservableDataSource: DataSource3<UnitValue, List<InterestTopic>>,
    private val interestsLocalDataSink: TopicsUpdater,
    private val topicFollowNetworkDataSink: TopicFollowDataStore,
    private val topicMarkNotInterestedNetworkDataSink: TopicMarkNotInterestedNetworkDataSink,
    private val topicLRUMemoryDataSink: TopicsCache
) : TopicInterestManager {

    /**
     * Emits the followed-topics list, which is kept under the single UnitValue key.
     */
    override fun observeTopics(): io.reactivex.Observable<List<InterestTopic>> =
        followedTopicsObservableDataSource.observe(UnitValue)

    /**
     * The id goes through mu5.d before it is wrapped in InterestKey.
     */
    fun getInterestTopicById(topicId: String): Maybe<InterestTopic> =
        interestsMaybeDataSource.query(
            InterestKey(mu5.d(topicId))
        )

    /**
     * A null id returns null without a lookup. Otherwise only the memory cache is read, never the
     * data sources.
     */
    override fun getTopic(topicId: String?): InterestTopic? =
        topicId?.let {
            topicLRUMemoryDataSink.get(it)
        }

    /**
     * The first step stores the updated copy but passes on the unchanged topic. Later steps
     * therefore still hold the old state, which is used for the restore. Example: following=false
     * and isFollow=true. Both stores get following=true. If the network returns false,
     * following=false is written back and an IOException is emitted.
     */
    override fun updateTopicState(topicId: String, isFollow: Boolean, timelineItem: TimelineItem6?): Completable =
        getInterestTopicById(topicId)
            .U()
            // optimistic local update before the network call
            .A { topic ->
                val newTopic = topic.newBuilder().setFollowing(isFollow).build()
                interestsLocalDataSink.put(
                    TopicsDataSinkValue(newTopic, timelineItem))
                topicLRUMemoryDataSink.put(newTopic)
                Single.just(topic)
            }
            .A { topic ->
                val topicFollowParams = TopicFollowDataStore.TopicFollowParams(topic.id, isFollow)
                // The request uses the original topic's id and the requested flag. The boolean
                // result is paired with that topic for the next step.
                topicFollowNetworkDataSink.put(
                    topicFollowParams
                ).K {
                    topic to it
                }
            }
            // on failure the original topic state is restored
            .B { (t: InterestTopic, isSuccess: Boolean) ->
                if (isSuccess) {
                    Completable.complete()
                } else {
                    interestsLocalDataSink.put(
                        TopicsDataSinkValue(t, timelineItem))
                    topicLRUMemoryDataSink.put(t)
                    Completable.error(IOException("updateTopicState failed"))
                }
            }

    /**
     * The emitted topic is built from the copy read here with its flag flipped, not read back from
     * the stores. Example: isFollowing=true leads to updateTopicState(false) and emits a copy with
     * following=false. The topic is also fetched again inside updateTopicState.
     */
    override fun toggleTopicFollowState(topicId: String, timelineItem: TimelineItem6?): Single<InterestTopic> =
        getInterestTopicById(topicId)
            .v { t ->
                val toggleTopicState = !t.isFollowing
                updateTopicState(topicId, toggleTopicState, timelineItem)
                    .O {
                        t.newBuilder().setFollowing(toggleTopicState).build()
                    }
            }


    /**
     * Marking passes isUndo=false, so notInterested becomes true.
     */
    override fun markTopicNotInterested(topicId: String, timelineItem: TimelineItem6?): Completable {
        return markTopicState(topicId, false, timelineItem)
    }

    override fun undoMarkTopicNotInterested(topicId: String, timelineItem: TimelineItem6?): Completable {
        return markTopicState(topicId, true, timelineItem)
    }

    private fun markTopicState(topicId: String, isUndo: Boolean, timelineItem: TimelineItem6?): Completable {
        return getInterestTopicById(topicId)
            .U()
            // optimistic local update before the network call
            .A { t ->
                val newStateBuilder = t.newBuilder().setNotInterested(!isUndo)

                if (!isUndo) {
                    newStateBuilder.setFollowing(false)
                }

                interestsLocalDataSink.put(
                    TopicsDataSinkValue(newStateBuilder.build(), timelineItem)
                    )
                // build() runs a second time, so the cache gets a separate object with the same
                // values as the one given to the local sink.
                topicLRUMemoryDataSink.put(newStateBuilder.build())
                Single.just(t)
            }
            .A { t ->
                val topicMarkNotInterestedParams =
                    TopicMarkNotInterestedNetworkDataSink.TopicMarkNotInterestedParams(t.id, isUndo)
                // The isUndo flag is passed straight to the network request. The success value is
                // paired with the original topic for the restore.
                topicMarkNotInterestedNetworkDataSink.put(topicMarkNotInterestedParams)
                    .K { isSuccess ->
                        t to isSuccess
                    }
            }
            // on failure the original topic state is restored
            .B { (t: InterestTopic, success: Boolean) ->
                if (success) {
                    Completable.complete()
                } else {
                    interestsLocalDataSink.put(
                        TopicsDataSinkValue(t, timelineItem)
                    )
                    topicLRUMemoryDataSink.put(t)
                    Completable.error(IOException("markTopicNotInterested failed"))
                }
            }
    }


    /**
     * flushNotifications runs after dismissEntity, which receives the same notifier.
     */
    private fun dismissItem(tli: TimelineItem6, notInterested: Boolean) {
        dismissInfoDbWrapper.dismissEntity(tli, notInterested, DismissInfo.DismissInfoBuilder().setReason(8).build(),
            1,
            notifier,
            notInterested)
        notifier.flushNotifications()
    }

    /**
     * observeOn moves downstream signals to ioScheduler before the dismissItem step is attached.
     * An undo passes notInterested=false.
     */
    override fun undoMarkTopicNotInterested(timelineItem: TimelineItem6, topicId: String): Completable {
        return undoMarkTopicNotInterested(topicId, timelineItem)
            .observeOn(ioScheduler)
            .o { dismissItem(timelineItem, false) }
    }

    /**
     * Same as the undo overload, but dismissItem gets notInterested=true.
     */
    override fun markTopicNotInterested(timelineItem: TimelineItem6, topicId: String): Completable {
        return markTopicNotInterested(topicId, timelineItem)
            .observeOn(ioScheduler)
            .o { dismissItem(timelineItem, true) }
    }

    companion object
}
