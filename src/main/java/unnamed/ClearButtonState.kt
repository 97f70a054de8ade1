/*
 * Closed set of clear-button states; the two data variants carry label text, and Active also a
 * verb and an enable flag.
 */
package unnamed

sealed interface ClearButtonState : EmptyMarker18 {
    object ShownState : ClearButtonState

    data class Active(
        val text: String,
        val verb: SortDirection,
        val isClearEnabled: Boolean
    ) : ClearButtonState

    data class Inactive(val text: String) : ClearButtonState

    object HiddenState : ClearButtonState
}
