/*
 * Saves topic values and then notifies observers and records timeline item ids; deletion is
 * rejected. updateItems wraps saveTopics in a Completable that is subscribed on ioScheduler and
 * observed on mainScheduler, and passes onTopicsSaved into that chain.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Scheduler

class TopicsUpdater(
    val notifier: UriNotifier,
    private val topicsStore: TopicStore,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val topicStateLastUpdatedHelper: ResettableLong
) : BaseDataSink<TopicsDataSinkValue, ConstantFunction>() {

    /**
     * Completable.fromCallable discards this return value, so only an exception thrown by
     * containsTopics affects the chain.
     */
    private fun saveTopics(items: Iterable<TopicsDataSinkValue>): Any? {
        val topicsToSave = items.map { it.interestTopic }.toMutableList()
        return topicsStore.containsTopics(topicsToSave)
    }

    /**
     * Sends the default notification, then passes each non-null timeline item's id to the helper
     * in item order, and flushes the notifier last.
     */
    private fun onTopicsSaved(items: Iterable<TopicsDataSinkValue>) {
        StoreChangeNotifierExt.notifyDefault(notifier)
        items.mapNotNull { it.timelineItem }.forEach { topicStateLastUpdatedHelper.setValue(it.id) }
        notifier.flush()
    }

    /**
     * notifyChange is not read here, and the save runs on ioScheduler whatever its value.
     */
    override fun updateItems(items: Iterable<TopicsDataSinkValue>, notifyChange: Boolean) {
        Completable.fromCallable { saveTopics(items) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .o { onTopicsSaved(items) }
            .E()
    }

    override fun deleteItems(descriptor: ConstantFunction, notifyChange: Boolean) = throw UnsupportedOperationException("delete operation not supported")
}
