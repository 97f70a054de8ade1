/*
 * Share events: a click carrying the chosen ShareTarget, and a nested sealed outcome that is
 * either Completed or Cancelled.
 */
package unnamed

sealed class ShareEvent : EmptyMarker7 {
    data class ShareClicked(val option: ShareTarget) : ShareEvent()
    sealed class ShareSheetOutcome : ShareEvent() {
        object Completed : ShareSheetOutcome()
        object Cancelled : ShareSheetOutcome()
    }
}
