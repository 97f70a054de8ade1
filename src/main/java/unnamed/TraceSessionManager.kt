/*
 * Keeps one traced span per name, started through the tracer under a lowercased, hyphenated form
 * of that name. Starting a name again first runs the abort step on the old span, then replaces it.
 * Stopping an unknown name does nothing.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.Locale

class TraceSessionManager(private val tracer: TracerSpanFactory) {

    companion object

    private fun toTraceName(pctName: String): String {
        // For example, "Home Timeline" becomes "home-timeline".
        return pctName.lowercase(Locale.ROOT).replace(' ', '-')
    }

    private val activeTraces: MutableMap<String, TracedSpan?> = LinkedHashMap()

    fun startTrace(pctName: String) {
        abortTrace(pctName)
        val tracedSpan = tracer.startTrace(toTraceName(pctName))
        activeTraces[pctName] = tracedSpan
        tracedSpan?.start()
    }

    fun stopTrace(pctName: String) {
        activeTraces[pctName]?.stop()
    }

    fun abortTrace(pctName: String) {
        val tracedSpan = activeTraces[pctName]
        if (tracedSpan != null && tracedSpan.isPaused) {
            // Reached only when a span exists for the name and is paused.
            activeTraces[pctName]?.isOfType(TraceStatus.ABORT)
        }
    }
}
