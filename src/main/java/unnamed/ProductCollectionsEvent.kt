package unnamed

/**
 * Sealed, so a when over these events can be exhaustive.
 */
sealed class NavigationEvent {
    data class GoToDestination(val url: String, val browserDataSource: CardData) : NavigationEvent()
    data class LogImpression(val scribeElement: String) : NavigationEvent()
    data class LogPromotedClick(val event: UnifiedCardEvent) : NavigationEvent()
}
