/*
 * Implements DiagnosticsSink by passing every overridden call unchanged to the matching ReportLog
 * function, with no state of its own.
 */
package unnamed

class ReportLogger : DiagnosticsSink {
    override fun logEvent(messageId: String, tag: String, value: Int) {
        ReportLog.logEvent(messageId, tag, value)
    }

    override fun flush() {
        ReportLog.flush()
    }

    override fun logScreen(message: String) {
        ReportLog.logScreen(message)
    }

    override fun logError(message: String) {
        ReportLog.logError(message)
    }

    override fun logWarning(serializedMessage: String) {
        ReportLog.logWarning(serializedMessage)
    }
}
