package unnamed

/**
 * Idle carries no url. OpenUrl and ShowRules each carry one and, as data classes, compare
 * equal by it.
 */
sealed class CommunityRulesNavigationEvent {
    object Idle : CommunityRulesNavigationEvent()
    data class OpenUrl(val url: String) : CommunityRulesNavigationEvent()
    data class ShowRules(val url: String) : CommunityRulesNavigationEvent()
}
