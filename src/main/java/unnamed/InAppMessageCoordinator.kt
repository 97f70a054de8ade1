/*
 * Feeds every sent message from the queue to the presenter registered at that moment and binds the
 * outcome back into the queue. The presenter is held weakly, so once it is collected, messages are
 * dropped just as when none is registered. registerPresenter and unregisterPresenter change which
 * presenter the init subscription sees; releaseCompletable ends that subscription.
 */
package unnamed

import android.view.View
import java.lang.ref.WeakReference

/**
 * Coordinates in-app messages: queues incoming messages and provides an API for presenters to attach themselves.
 * Messages are dropped when no presenter is registered.
 */
class InAppMessageCoordinator(
    inAppMessageQueueManager: MessageQueue,
    private val releaseCompletable: CompletableAction
) : DataViewFactory {

    private val messageQueueManager: MessageQueue = inAppMessageQueueManager
    /**
     * Only one presenter is tracked at a time; a later registration replaces the earlier one.
     */
    private var presenterRef: WeakReference<MessageBinder>? = null

    init {
        // getData() is read twice, and both reads must give the same message so that the result is
        // bound to the message it came from.
        val messageSentDisposable = messageQueueManager.messageSentEvents
            .subscribe { sequencedViewEvent: SequencedViewEvent ->
                val messageData = sequencedViewEvent.getData()
                val result = resolveResult(messageData, sequencedViewEvent.view?.get())
                messageQueueManager.bind(sequencedViewEvent.getData(), result)
            }
        // The subscription lives until releaseCompletable completes, and no other code disposes of
        // it.
        releaseCompletable.onCompleteRun { messageSentDisposable.dispose() }
    }

    private fun resolveResult(messageData: CardActionsProvider, view: View?): ResultSource {
        val presenter: MessageBinder? = presenterRef?.get()
        return if (presenter != null) {
            // A busy presenter sends the message back into the queue after restarting it, and the
            // outcome comes from enqueueMessage instead of from the presenter.
            if (presenter.isBusy()) {
                messageQueueManager.start()
                messageQueueManager.enqueueMessage(messageData)
            } else {
                presenter.bind(RoomCardBinder(messageData), view)
            }
        } else {
            Logger7.log(
                "InAppMessageManager",
                "In-app message not shown because no presenter was registered. Is the app in the foreground?"
            )
            // The message is not queued here, so it is lost and its result emits OnDropped.
            DroppedResult()
        }
    }

    override fun createRenderer(data: CardActionsProvider): ResultSource? {
        return messageQueueManager.enqueueMessage(data)
    }

    override fun createRendererForView(data: CardActionsProvider, view: View): ResultSource? {
        return messageQueueManager.enqueueMessage(data, view)
    }

    fun registerPresenter(presenter: MessageBinder) {
        // Comparison is by identity, so registering the current presenter again keeps the existing
        // reference.
        if (presenter !== presenterRef?.get()) {
            presenterRef = WeakReference(presenter)
        }
    }

    /**
     * Another presenter's registration survives this call, but the queue is stopped in every case.
     */
    fun unregisterPresenter(presenter: MessageBinder) {
        if (presenter === presenterRef?.get()) {
            presenterRef = null
        }
        messageQueueManager.stop()
    }

    /**
     * A result that emits [PromptOutcome2.OnDropped] immediately.
     *
     * Returned when no presenter is registered to show the message.
     */
    private class DroppedResult : ResultSource {
        /**
         * A single shared Observable that emits OnDropped once to each subscriber and then
         * completes; cancel does nothing.
         */
        private val observable: io.reactivex.Observable<PromptOutcome2> = io.reactivex.Observable.just(PromptOutcome2.OnDropped)
        override fun cancel() {}
        override fun results(): io.reactivex.Observable<PromptOutcome2> {
            return observable
        }
    }
}
