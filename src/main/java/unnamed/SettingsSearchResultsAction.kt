package unnamed

/**
 * What the settings search results screen does once: opens the screen that a tapped entry leads to.
 */
sealed class SettingsSearchResultsAction {
    data class ResultSelected(val navItem: NavItem) : SettingsSearchResultsAction()
}
