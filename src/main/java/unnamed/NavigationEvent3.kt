/*
 * Navigation event that either carries navigation arguments or specifies nothing.
 */
package unnamed

sealed class NavigationEvent3 {
    data class Navigate(val args: NavigationArgs) : NavigationEvent3()
    object Unspecified : NavigationEvent3()
}
