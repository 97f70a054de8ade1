package unnamed

import android.view.View
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.PriorityQueue
import java.util.Queue

/**
 * This represents a queue for in-app messages. The queue has a maximum size of 5 before it
 * starts rejecting new content.
 */
class InAppMessageQueue(private val messageTracker: ActiveMessageTracker) : MessageQueue {
    /**
     * Messages come out in SequencedViewEvent's natural order, not insertion order. The queue
     * never holds more than 5.
     */
    private val pendingQueue: Queue<SequencedViewEvent> = PriorityQueue()
    /**
     * Null when nothing is showing, and then any pending message may be shown at once.
     */
    private var activeMessage: SequencedViewEvent? = null
    private val messageEvents = PublishSubject.create<SequencedViewEvent>()
    /**
     * While true, messages stay in pendingQueue. start() sets this and stop() clears it.
     */
    private var paused = false

    private class InAppMessageHandle(
        private val enqueued: Boolean,
        private val subject: PublishSubject<PromptOutcome2>,
        private val queue: InAppMessageQueue,
        private val data: CardActionsProvider
    ) : ResultSource {
        /**
         * A message still pending is removed and emits Completed. Otherwise it was already shown
         * or never queued, so the tracker handles the cancel.
         */
        override fun cancel() {
            val pending = removeMessage(queue.pendingQueue, data)
            if (pending != null) {
                subject.onNext(PromptOutcome2.Completed)
            } else {
                queue.messageTracker.cancel3(data)
            }
        }

        /**
         * A message rejected by the full queue reports Completed at once, so callers never wait on
         * it.
         */
        override val results: Observable<PromptOutcome2> = if (!enqueued) {
            Observable.just<PromptOutcome2>(PromptOutcome2.Completed)
        } else {
            subject
        }

    }

    /**
     * Every message is tracked, but results are wired up only for the active one. Its completion
     * clears it and shows the next.
     */
    override fun bind(data: CardActionsProvider, message: ResultSource) {
        messageTracker.trackMessage(data, message)
        val activeMessage = activeMessage
        if (activeMessage == null || data != activeMessage.data) {
            return
        }
        val doOnComplete = message.results.doOnComplete { onMessageCompleted(activeMessage, this) }
        bindObservable(doOnComplete, activeMessage.eventSubject, true)
    }

    /**
     * True if there is already a message ready to be shown. This essentially checks whether the
     * next enqueued message has at least the priority of the current message, capped at
     * [MessagePresenter.Priority.Normal].
     */
    private fun canShowNext(): Boolean {
        // An empty queue gives false. With no active message, any pending message may show.
        val nextPriority = pendingQueue.peek()?.data?.cardState ?: return false
        val activePriority = activeMessage?.data?.cardState
        return if (activePriority == null) {
            true
        } else {
            nextPriority.comparePriority(
                minValue<MessagePresenter.Priority>(
                    activePriority,
                    MessagePresenter.Priority.Normal
                )
            ) >= 0
        }
    }

    fun getPendingQueue(): Queue<SequencedViewEvent> = pendingQueue

    private fun showNext() {
        // With nothing pending, activeMessage is left unchanged.
        val next = pendingQueue.poll() ?: return
        activeMessage = next

        messageEvents.onNext(next)
    }

    private fun enqueue(
        data: CardActionsProvider,
        view: View?,
        messageEventSubject: v410<PromptOutcome2>
    ): Boolean {
        // 5 is the maximum number of messages we allow to be enqueued in this queue
        return if (pendingQueue.size < 5) {
            // A WeakReference keeps a queued message from holding its view in memory.
            pendingQueue.add(
                SequencedViewEvent(
                    data,
                    messageEventSubject,
                    WeakReference(view)
                )
            )
        } else {
            false
        }
    }

    override fun stop() {
        if (paused) {
            paused = false
            // Resuming shows the next pending message without checking canShowNext, even if one is
            // active.
            showNext()
        }
    }

    override fun start() {
        paused = true
    }

    override fun getMessageSentEvents(): Observable<SequencedViewEvent> = messageEvents

    /**
     * Calls to enqueueMessage are serialized, so the size check, the add and the decision to show
     * act as one step.
     */
    @Synchronized
    override fun enqueueMessage(data: CardActionsProvider, view: View?): ResultSource {
        val messageEventSubject = PublishSubject.create<PromptOutcome2>()
        val isEnqueued = enqueue(data, view, messageEventSubject)
        // The report uses the message already showing, before the new one can replace it.
        activeMessage?.let {
            InAppMessageReporter.onMessageEnqueued(it.data, data)
        }
        if (!paused && isEnqueued && canShowNext()) {
            showNext()
        }
        return InAppMessageHandle(isEnqueued, messageEventSubject, this, data)
    }

    companion object {
        /**
         * When a message that is currently playing stops, this will kick off the showing of
         * the next message
         */
        private fun onMessageCompleted(sequencedViewEvent: SequencedViewEvent, queue: InAppMessageQueue) {
            // A completion from a message that is no longer active is ignored, so it cannot clear
            // a newer message.
            if (sequencedViewEvent == queue.activeMessage) {
                queue.activeMessage = null
                queue.showNext()
            }
        }
    }
}
