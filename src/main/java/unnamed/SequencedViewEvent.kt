/*
 * Wraps card data with an outcome subject and an optional weak view reference. Events are ordered
 * by card state and, within one state, by a creation sequence shared by all instances. Equality
 * and hashing use only the data, so two events for the same card are equal even when their
 * sequences differ.
 */
package unnamed

import android.view.View
import io.reactivex.subjects.Subject
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

class SequencedViewEvent(
    val data: CardActionsProvider,
    val eventSubject: Subject<PromptOutcome2>,
    val view: WeakReference<View>? = null,
    private val sequence: Int = sequenceCounter.incrementAndGet()
) : Comparable<SequencedViewEvent> {
    // Equal card states keep creation order; otherwise the card states' own ordering, reversed.
    override fun compareTo(other: SequencedViewEvent): Int {
        return if (data.getCardState() == other.data.getCardState()) {
            // Sequences 3 and 5 with the same state give -2, so the earlier event sorts first.
            this.sequence - other.sequence
        } else {
            other.data.getCardState().compareWith(data.getCardState())
        }
    }

    override fun equals(other: Any?): Boolean {
        return (data == (other as? SequencedViewEvent)?.data)
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    companion object {
        /**
         * The first event created takes sequence 1 by default, because incrementAndGet runs before
         * the value is read.
         */
        private val sequenceCounter = AtomicInteger(0)
    }
}
