/*
 * A closed UI state with exactly two singleton cases: idle and loading.
 */
package unnamed

internal sealed class SealedUiState : EmptyMarker7 {
    object IdleState : SealedUiState()
    object LoadingState : SealedUiState()
}
