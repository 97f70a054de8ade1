package unnamed

/**
 * Idle carries no url. OpenUrl and ShowTwitterRules each carry one and, as data classes, compare
 * equal by it.
 */
sealed class NavigationEvent2 {
    object Idle : NavigationEvent2()
    data class OpenUrl(val url: String) : NavigationEvent2()
    data class ShowTwitterRules(val url: String) : NavigationEvent2()
}
