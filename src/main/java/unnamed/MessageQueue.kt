/*
 * Queues CardActionsProvider messages for a ResultSource, with start/stop hooks and a stream of
 * sent-message events.
 */
package unnamed

import android.view.View

interface MessageQueue {
    val messageSentEvents: io.reactivex.Observable<SequencedViewEvent>
    fun enqueueMessage(data: CardActionsProvider, view: View? = null): ResultSource
    fun start()
    fun stop()
    fun bind(data: CardActionsProvider, results: ResultSource)
}
