package unnamed

abstract class LogWriter {
    /**
     * Writes the log entry.
     */
    abstract protected fun writeLog(priority: AppLogger.Priority, tag: String?, throwable: Throwable?, message: String?)

    /**
     * Whether a message with the given [priority] and [tag] is logged; always true by default.
     */
    open fun isLoggable(priority: AppLogger.Priority, tag: String?): Boolean {
        return true
    }

    /**
     * isLoggable is not consulted here; any filtering by priority or tag is left to callers.
     */
    fun log(priority: AppLogger.Priority, tag: String?, throwable: Throwable?, message: String?) {
        writeLog(priority, tag, throwable, message)
    }
}
