package unnamed

class FabEventLogger {
    /**
     * Stays at its initial value until setPage is called.
     */
    private var page = ""

    /**
     * Sets the page used in the names of logged events.
     */
    fun setPage(page: String) {
        this.page = page
    }

    /**
     * Logs an action on an element of the floating action button on the current page.
     */
    fun logEvent(element: String, action: String) {
        // Only sampled sessions log; page is read at log time, so setPage affects later events
        // only.
        if (FabExperiments.isFabEventsSampled()) {
            Analytics.log(ClientEventLog(EventName.create(page, "compose", "floating_action_button", element, action)))
        }
    }
}
