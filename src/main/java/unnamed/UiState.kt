/*
 * Four stateless UI states, each a singleton object, usable as an ActionType.
 */
package unnamed

sealed class UiState : ActionType {
    object Initial : UiState()
    object Empty : UiState()
    object Failed : UiState()
    object Ready : UiState()
}
