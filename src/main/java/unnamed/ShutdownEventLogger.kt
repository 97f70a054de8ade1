package unnamed

/**
 * Logs the client shutdown flow's events: the content removal's start, progress and end, and the
 * shutdown controller's decisions.
 */
interface ShutdownEventLogger {
    fun logStart()

    fun logProgress(contentRemover: String, value: Long)

    fun logComplete(value: Long)

    fun logResurrection()

    fun logShutdown()

    fun logUpdate()

    fun logMessage(message: String)

    fun logAllowListChanged()
}
