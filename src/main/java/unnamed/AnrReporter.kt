/*
 * Passes each reported error to every registered listener, in the order they were added.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

class AnrReporter {

    interface AnrReportListener {
        fun onAnrError(anrError: Throwable)
    }
    /**
     * A copy-on-write list, so notifyAnrError walks a snapshot, and a listener added during a
     * notification is first called on the next one.
     */
    private val listeners = CopyOnWriteArrayList<AnrReportListener>()

    fun addListener(anrReportListener: AnrReportListener) {
        listeners.add(anrReportListener)
    }

    fun notifyAnrError(anrError: Throwable) {
        listeners.forEach { it.onAnrError(anrError) }
    }
}
