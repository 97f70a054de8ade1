package unnamed

/**
 * A screen's navigation (the main screen's drawer) as the menu key reaches it ([NavigationKeyHandler]);
 * written from that caller.
 */
interface NavigationManager {
    fun isNavigationEnabled(): Boolean

    /** Opens the navigation; true where it opened. */
    fun openNavigation(): Boolean
}
