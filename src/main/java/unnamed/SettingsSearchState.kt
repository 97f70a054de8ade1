package unnamed

/**
 * The settings search's state that [SearchStateController] holds: the query typed last and the
 * entries that it found.
 */
data class SettingsSearchState(
    val results: List<SearchableItem>,
    val query: String,
)
