/*
 * Handles a search request by navigating to search and reporting a search-icon launch event, and
 * always returns true.
 */
package unnamed

class SearchRequestHandler(
    private val navigator: Navigator<*>,
    private val userEventReporter: Analytics,
) : SearchRequestListener {

    override fun onSearchRequested(): Boolean {
        val intent = SearchArgs()
        navigator.navigate(intent)
        userEventReporter.report(ClientEventLog().setEventName("trendsplus::::search_icon_launch"))
        return true
    }
}
