package unnamed

/**
 * Collects the behavior when the user goes to search.
 */
class SearchNavigator(
    private val navigator: Navigator<*>,
    private val searchScribeReporter: SearchScribeReporter
) {

    /**
     * Open search with the search settings.
     */
    fun openSearch(searchSettings: SearchSettings2, searchActivityArgs: SearchActivityArgs) {
        // Navigates first, then reports. The activity args are used only for the report.
        navigator.navigate(SearchArgsActivity(searchSettings))
        searchScribeReporter.reportSearch(searchActivityArgs)
    }
}
