/*
 * Page view intents with two stateless cases: loading and empty.
 */
package unnamed

sealed class PageState : ViewIntent {
    object Loading : PageState()
    object Empty : PageState()
}
