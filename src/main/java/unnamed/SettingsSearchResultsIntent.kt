package unnamed

/**
 * What the user does on the settings search results: taps an entry.
 */
sealed class SettingsSearchResultsIntent : EmptyMarker7 {
    data class ResultSelected(val item: SearchableItem) : SettingsSearchResultsIntent()
}
