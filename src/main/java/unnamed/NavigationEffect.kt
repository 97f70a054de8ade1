/*
 * Closed set of one-off navigation effects; only Navigate carries data, the arguments for its
 * destination.
 */
package unnamed

sealed class NavigationEffect {
  object BackEffect : NavigationEffect()
  object RetryEffect : NavigationEffect()
  data class Navigate(val args: NavigationArgs) : NavigationEffect()
  object CancelEffect : NavigationEffect()
  object DismissEffect : NavigationEffect()
  object RefreshEffect : NavigationEffect()
}
