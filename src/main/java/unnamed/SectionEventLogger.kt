package unnamed

/**
 * Event logger for common actions performed in a section
 */
interface SectionEventLogger {

    /**
     * Fatal Error handler for the section
     */
    fun reportFatalError(throwable: Throwable) {
    }

    /**
     * Non Fatal error logger when an exception occurs
     */
    fun reportNonFatalError(throwable: Throwable) {
    }

    /**
     * Logs when a section is an impressed upon
     */
    fun logImpression() {
    }

    /**
     * Logs when a section is clicked
     */
    fun logClick() {
    }

    /**
     * Logs when a section is scrolled within
     */
    fun logScroll() {
    }

    /**
     * Logs when a section is discarded or dismissed
     */
    fun logDismiss() {
    }

    /**
     * Logs when a section is viewed in its entirety
     */
    fun logView() {
    }

    /**
     * Logs when a section is hidden
     */
    fun logHide() {
    }

    /**
     * Logs when a section is opened
     */
    fun logOpen() {
    }

    /**
     * Logs when a section is closed
     */
    fun logClose() {
    }

    /**
     * Logs when the data for a section fails to load
     */
    fun logLoadError(throwable: Throwable) {
    }

    /**
     * Logs when the section is told to refresh for new data
     */
    fun logRefresh() {
    }

    /**
     * Logs when the section is shared to other channels
     */
    fun logShare() {
    }

    /**
     * Logs when the section is swiped across
     */
    fun logSwipe() {
    }

    /**
     * Logs when the section is expanded to show more cards or content
     */
    fun logExpand() {
    }

    /**
     * Logs when the section is collapsed to hide cards or content
     */
    fun logCollapse() {
    }

    /**
     * Logs when the section resumes
     */
    fun logResume() {
    }

    /**
     * Logs when the section is actively paused
     */
    fun logPause() {
    }

    /**
     * Logs when a user tap is detected in the section
     */
    fun logUserTap(userId: String) {
    }

    /**
     * Logs an Exception that occurs within the section
     */
    fun logException(throwable: Throwable) {
    }

    /**
     * Factories for the only two implementations created through this interface.
     */
    companion object {

        /**
         * Creates a logger for the given event section prefix
         */
        fun createForSection(eventSectionPrefix: PageSection): SectionEventLogger {
            // Every section logger created here is an AboutModuleLogger for the given prefix.
            return AboutModuleLogger(eventSectionPrefix)
        }

        /**
         * Creates a logger that does nothing
         */
        fun createNoOp(): SectionEventLogger {
            // Returns a fresh instance on every call. Every logging method on it does nothing.
            return NoOpSectionEventLogger()
        }

        /**
         * Compiles with no body only because every interface method has an empty default. A new
         * member without a default would have to be implemented here.
         */
        private class NoOpSectionEventLogger : SectionEventLogger
    }
}
