/*
 * Immutable state for a reaction picker popup. Every property has a default, so a no-argument
 * instance is valid.
 */
package unnamed

/**
 * By default the selected index is -1, the overflow and close options are hidden, and the popup
 * sits above its entry point.
 */
data class ReactionPickerViewState(
  val popupBackgroundColor: Int = 0,
  val showPopupShadow: Boolean = true,
  val reactions: List<ReactionState> = emptyList(),
  val selectedIndex: Int = -1,
  val showOverflowOption: Boolean = false,
  val showCloseOption: Boolean = false,
  val verticalPosition: VerticalPosition = VerticalPosition.ABOVE_ENTRY_POINT,
  val dismissWhenTappingOutOfBounds: Boolean = true,
  val horizontalPosition: AnchorMode = AnchorMode.ON_ANCHOR,
) : Empty
