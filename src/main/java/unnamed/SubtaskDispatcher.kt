/*
 * Dispatches the current subtask during construction to the first handler factory that matches it.
 */
package unnamed

import com.twitter.onboarding.ocf.analytics.OcfEventReporter

internal class SubtaskDispatcher(taskContext: TaskContext, ocfEventReporter: OcfEventReporter, invisibleSubtaskHandlerMatchers: Set<SubtaskHandler.Factory<*>>) {

    init {
        // Impressions are reported before matching, so they are sent even when construction then
        // throws.
        ocfEventReporter.reportImpressions()
        val subtask = taskContext.currentSubtask

        // The first match in the set's iteration order wins, so overlapping matchers depend on
        // that order.
        val matchedHandler = invisibleSubtaskHandlerMatchers.firstOrNull { it.matches(subtask) }

        if (matchedHandler != null) {
            matchedHandler.handle(subtask)
        } else {
            throw IllegalArgumentException("Unsupported subtask $subtask")
        }
    }
}
