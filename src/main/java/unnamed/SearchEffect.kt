/*
 * Side effects for search: navigating, logging an error, or logging a client event.
 */
package unnamed

sealed class SearchEffect {
    data class NavigateTo(val target: NavigationTarget) : SearchEffect()

    data class LogError(val throwable: Throwable) : SearchEffect()
    data class Scribe(val log: ClientEventLog) : SearchEffect()
}
