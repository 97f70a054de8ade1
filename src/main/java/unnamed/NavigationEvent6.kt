/*
 * Two navigation outcomes: navigate, which carries inbox arguments, or dismiss, which carries no
 * data.
 */
package unnamed

sealed class NavigationEvent6 {
    data class Navigate(val args: DmInboxContract) : NavigationEvent6()
    object Dismiss : NavigationEvent6()
}
