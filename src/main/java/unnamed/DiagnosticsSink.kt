package unnamed

/**
 * Receives diagnostic events, screens, errors and warnings.
 */
interface DiagnosticsSink {
    fun logEvent(category: String, action: String, count: Int)
    fun logScreen(screenName: String)
    fun logError(errorMessage: String)
    fun logWarning(warningMessage: String)
    fun flush()

    /**
     * isEnabled reads DiagnosticsConfig on every access and is not cached.
     */
    companion object {
        /**
         * Whether diagnostics are enabled.
         */
        val isEnabled: Boolean
            get() = DiagnosticsConfig.isEnabled()
    }
}
