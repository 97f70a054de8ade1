/*
 * Chooses between a dash menu and a bottom navigation bar.
 */
package unnamed

enum class NavigationMode {
    DASH_MENU,
    BOTTOM_NAVIGATION_BAR,
}
