package unnamed

import java.util.Queue

/**
 * Returns the higher of the two. On a tie this is returned.
 */
fun MessagePresenter.Priority.minValue(minimumValue: MessagePresenter.Priority): MessagePresenter.Priority {
    return if (this.comparePriority(minimumValue) < 0) {
        minimumValue
    } else {
        this
    }
}

/**
 * Searches this [Queue] for an action matching [data], by [Object.equals], and removes
 * it, if it was present.
 *
 * @return the event removed, if it was present. null otherwise
 */
fun Queue<SequencedViewEvent>.removeEventFor(data: CardActionsProvider): SequencedViewEvent? {
    // Only the first matching event is removed; later matches stay queued.
    return this.firstOrNull { data == it.data }
        ?.also(this::remove)
}
