package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Subscribes to the pipeline client for live content events of the current user
 * and re-emits each one as a [ScreenEvent3] until released.
 */
class LiveContentEventSource(pipelineClient: PipelineClient, currentUser: Tweet3, releaseCompletable: CompletableAction) {
    /** Listen to these for a change event on live content  */
    val events: Observable<ScreenEvent3>
        get() = liveContentEvents
    private val liveContentEvents: PublishSubject<ScreenEvent3>
    private fun releaseSubscription(subscription: SafeNextSubscriber<*>, eventSource: LiveContentEventSource) {
        subscription.dispose()
        eventSource.liveContentEvents.onComplete()
    }

    init {
        // The subject is created before subscribing because handleNext emits into it.
        liveContentEvents = PublishSubject.create()

        // subscribe to live content updates of the current user
        val subscription = pipelineClient.liveContent(currentUser.userId, PipelineTopic.LIVE_CONTENT)
                .subscribeWith(object : SafeNextSubscriber<GenericEvent>() {
                    override fun handleNext(payload: GenericEvent) {
                        // The payload is ignored. Every live content event maps to the same
                        // DefaultEvent.
                        liveContentEvents.onNext(ScreenEvent3.DefaultEvent)
                    }
                })
        // On release, the upstream subscription is disposed first. Then the subject completes, so
        // listeners of events receive onComplete.
        releaseCompletable.onCompleteRun { releaseSubscription(subscription, this) }
    }
}
