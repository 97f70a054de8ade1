/*
 * UI events for filter pills: a click carrying the filter name, reset, dismiss, and refresh.
 */
package unnamed

sealed class PillEvent : UiEvent {
    data class PillClicked(
        val filterName: String,
    ) : PillEvent()

    object Reset : PillEvent()

    object Dismiss : PillEvent()

    object Refresh : PillEvent()
}
