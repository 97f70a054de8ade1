/*
 * Write-only store that sends a topic follow request and reports success as a Boolean; putAll and
 * delete throw UnsupportedOperationException. followTopic builds the request from the params, runs
 * it through requestController with ioScheduler and then mainScheduler, and yields
 * result.result.isSuccessful.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

class TopicFollowDataStore(private val requestController: RequestDispatcher, private val topicFollowRequestFactory: ConversationFactory, private val ioScheduler: Scheduler, private val mainScheduler: Scheduler,) :
  PutTarget<TopicFollowDataStore.TopicFollowParams, ConstantFunction> {
  override fun putAll(objects: Iterable<*>, muteChangeNotifications: Boolean,): Single<*>? {
    throw UnsupportedOperationException("putAll operation not supported",)
  }

  override fun followTopic(topicFollowParams: TopicFollowParams, muteChangeNotifications: Boolean,): Single<Boolean> {
    // The factory takes the following flag before the topic id, the reverse of the order in which
    // TopicFollowParams declares them.
    val request: BaseCoreDataRequest = topicFollowRequestFactory.createFollowRequest(
      topicFollowParams.following,
      topicFollowParams.topicId,
    )
    return requestController.execute(request,)
      .a0(ioScheduler,)
      .O(mainScheduler,)
      .K<Boolean> { result -> result.result.isSuccessful }
  }

  override fun delete(descriptor: ConstantFunction, muteChangeNotifications: Boolean,): Completable? {
    throw UnsupportedOperationException("delete operation not supported",)
  }

  data class TopicFollowParams(val topicId: String, val following: Boolean,)
}
