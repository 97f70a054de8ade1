package unnamed

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import io.reactivex.Scheduler

/**
 * Manages the state of a single visible 'timed' message, included the 'pending' message waiting to be shown if one
 * exists.
 */
class TimedMessageQueue @JvmOverloads constructor(private val timeoutScheduler: Scheduler = Schedulers.computation()) {

    /**
     * A generic representation of a message managed by the [TimedMessageQueue].
     */
    interface MessageCallbacks {
        /**
         * Hides the message from the UI.
         */
        fun hide()

        /**
         * Shows a previously hidden message.
         */
        fun show()

        /**
         * Dismisses the message from the UI with the given [reason].
         */
        fun dismissWithReason(reason: MessagePresenter.DismissReason)

        /**
         * Called when the queue drops this message because a message is already active and another one is waiting.
         */
        fun discard()
    }

    companion object {
        /**
         * Obtains the shared instance from the subgraph, so every caller goes through the same
         * queue.
         */
        fun create(): TimedMessageQueue = TimedMessageSubgraph.get().getTimedMessageQueue()
    }

    /**
     * At most one message is active and one waits behind it; a third message arriving while both
     * are set is discarded.
     */
    private var activeRecord: CoordinatedMessageRecord? = null
    private var waitingRecord: CoordinatedMessageRecord? = null

    // Holds the timeout subscription of the active message.
    //
    private val disposables = CompositeDisposable()

    //region -- Sequencer long-lived state machine action operators --

    private fun hideRecord(record: CoordinatedMessageRecord) {
        // Does nothing when the record no longer holds its message.
        record.messageRef?.get()?.hide()
    }

    private fun showRecord(record: CoordinatedMessageRecord) {
        record.messageRef?.get()?.show()
    }

    // Moves the waiting message to active and starts the show sequence, though the message may
    // be discarded and skipped if the waiting message is stale or missing.
    //
    private fun promoteWaitingRecord() {
        // The waiting record becomes active before collected records are cleaned up, so a
        // collected waiting message is dropped instead of being shown.
        activeRecord = waitingRecord
        waitingRecord = null
        promoteIfNeeded()
        // The show event goes through the record's state machine, so showRecord runs only if the
        // record accepts it.
        activeRecord?.handleEvent(ShowEvent) { showRecord(it) }
    }

    private fun scheduleTimeout(record: CoordinatedMessageRecord?) {
        val activeMessage = record?.messageRef?.get()

        // Only schedule a timeout while the message is still referenced.
        //
        if (record != null && activeMessage != null) {
            // Fires once after record.duration milliseconds on timeoutScheduler, then delivers on
            // the main thread and dismisses with TIMEOUT.
            disposables.add(
                Flowable.timer(record.duration, TimeUnit.MILLISECONDS, timeoutScheduler)
                    .X(Schedulers.computation())
                    .D(Schedulers2.mainThread())
                    .T({ scheduleDismissTimeout(record) }, { ErrorReporter.reportThrowable(it) })
            )
        }
    }

    private fun disposeTimers() = disposables.clear()

    // If the active message has been garbage collected, replaces it with the waiting message, or
    // clears both if the waiting message has been collected as well.
    //
    private fun promoteIfNeeded() {
        activeRecord?.let { activeRecord ->
            if (activeRecord.isMessageCollected()) {
                // With no waiting record, the active record becomes null, because it takes
                // waitingRecord's null value.
                val clearActiveAndWaiting = waitingRecord != null && waitingRecord!!.isMessageCollected()
                this@TimedMessageQueue.activeRecord = if (clearActiveAndWaiting) null else waitingRecord
                waitingRecord = null
            }
        }
    }

    // Notifies the owning message that its timeout has completed and it should be dismissed.
    //
    private fun scheduleDismissTimeout(record: CoordinatedMessageRecord) {
        record.handleEvent(DismissibleShownState) {
            notifyDismissed(it, MessagePresenter.DismissReason.TIMEOUT)
        }
    }

    // Asks the owning message to dismiss itself with the given [reason] and stops its timeout.
    //
    private fun notifyDismissed(
        record: CoordinatedMessageRecord,
        reason: MessagePresenter.DismissReason
    ) {
        record.messageRef?.get()?.dismissWithReason(reason)
        // Clearing the timers after dismissing keeps a pending timeout from dismissing the message
        // a second time.
        disposeTimers()
    }

    // Reports an illegal call together with the states of both records.
    //
    private fun reportIllegalState(description: String) {
        val report = ErrorReport(IllegalStateException(description))
        // Writes the literal "null" when there is no record, so both keys are always present.
        report.put("active_message_state", activeRecord?.state ?: "null")
        report.put("waiting_message_state", waitingRecord?.state ?: "null")
        ErrorReporter.report(report)
    }

    // Returns `true` if the passed [message] is considered current given the internal message state.
    //
    private fun isActiveMessage(message: MessageCallbacks) =
        message == activeRecord?.messageRef?.get()

    // Returns `true` if the passed [message] is considered queued given the internal message state.
    //
    private fun isWaitingMessage(message: MessageCallbacks) =
        message == waitingRecord?.messageRef?.get()

    //endregion

    //region -- Public interface methods --

    // Shows [message] for [duration] milliseconds, queues it behind the active message, or
    // discards it if another message is already waiting.
    //
    @Synchronized
    fun enqueue(message: MessageCallbacks, duration: Long) {
        // Runs first so that an active message that has been collected does not block the new one.
        promoteIfNeeded()
        when {
            activeRecord == null -> {
                // Goes through the waiting slot so the new message uses the same promote-and-show
                // sequence as a queued one.
                waitingRecord = CoordinatedMessageRecord(message, duration)
                promoteWaitingRecord()
            }

            isActiveMessage(message) -> {
                // Enqueueing the active message again restarts its timeout. The new duration is
                // ignored; the record keeps its original duration.
                activeRecord?.handleEvent(ShownState) { scheduleTimeout(it) }
            }

            // Enqueue & Dismiss Active
            activeRecord != null && waitingRecord == null -> {
                // The new message waits. It is promoted in onDismissed only after the UI reports
                // that the active message is gone.
                waitingRecord = CoordinatedMessageRecord(message, duration)

                activeRecord?.handleEvent(VisibleDismissingState) {
                    notifyDismissed(it, MessagePresenter.DismissReason.CONSECUTIVE)
                }
            }

            // Discard New Message
            activeRecord != null && waitingRecord != null -> {
                // The newest message is dropped and the one already waiting keeps its place.
                message.discard()
            }

            // Reset On Illegal State
            else -> {
                activeRecord = null
                waitingRecord = null
                disposables.clear()
            }
        }
    }

    // Promotes the waiting message once the active message has been dismissed.
    //
    @Synchronized
    fun onDismissed(message: MessageCallbacks) {
        when {
            // Promotion happens only here, after the active message reports its dismissal.
            isActiveMessage(message) -> activeRecord?.handleEvent(DismissedState) { promoteWaitingRecord() }
            else -> reportIllegalState("onDismissed called for non-active message")
        }
    }

    // Starts the timeout of the active message once it is shown.
    //
    @Synchronized
    fun onShown(message: MessageCallbacks) {
        when {
            isActiveMessage(message) -> activeRecord?.handleEvent(ShownSheetState) { scheduleTimeout(it) }
            else -> reportIllegalState("onShown called for non-active message")
        }
    }

    // Stops the timeout while the active message is being touched.
    //
    @Synchronized
    fun onTouchStarted(message: MessageCallbacks) {
        when {
            // Stops the timeout for the whole touch; onTouchEnded decides whether to restart it.
            isActiveMessage(message) -> activeRecord?.handleEvent(TouchStartedState) { disposeTimers() }
            else -> reportIllegalState("onTouchStarted called for non-active message")
        }
    }

    // Hides the active message if the touch moved it, otherwise restarts its timeout.
    //
    @Synchronized
    fun onTouchEnded(message: MessageCallbacks, didMessageMove: Boolean) {
        when {
            isActiveMessage(message) -> {
                when {
                    didMessageMove -> {
                        // A message that moved is hidden and gets no new timeout.
                        activeRecord?.handleEvent(TouchMovedState) { hideRecord(it) }
                    }
                    else -> {
                        // Restarts the timeout with the record's full duration, not the time that
                        // was left.
                        activeRecord?.handleEvent(DefaultTouchedState) { scheduleTimeout(activeRecord) }
                    }
                }
            }
            else -> reportIllegalState("onTouchEnded called for non-active message")
        }
    }

    // Dismisses the active message with the given [reason], or drops the message if it is the
    // waiting one.
    //
    @Synchronized
    fun dismiss(message: MessageCallbacks, reason: MessagePresenter.DismissReason) {
        when {
            isActiveMessage(message) -> {
                activeRecord?.handleEvent(DismissalStates) { notifyDismissed(it, reason) }
            }
            isWaitingMessage(message) -> {
                // Dropping the waiting message calls neither discard nor dismissWithReason on it.
                waitingRecord = null
            }
        }
    }

    /**
     * True only for the active message while its record is in DISMISSING.
     */
    fun isDismissing(message: MessageCallbacks) =
        isActiveMessage(message) && activeRecord?.state == MessageState.DISMISSING

    //endregion
}
