/*
 * Immutable view state recording which sheet view is shown, starting at SheetShownView.Default;
 * changes go through copy, and equality, hashing and text depend only on shownView.
 */
package unnamed

data class RoomUtilsFragmentSheetViewState(val shownView: SheetShownView = SheetShownView.Default) : ViewState {
  /**
   * Returns a new instance and leaves the receiver unchanged.
   */
  fun withShownView(shownView: SheetShownView): RoomUtilsFragmentSheetViewState {
    return copy(shownView = shownView)
  }
  
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is RoomUtilsFragmentSheetViewState) {
      return false
    }
    val that = other
    if (shownView != that.shownView) {
      return false
    }
    return true
  }
  
  override fun hashCode(): Int {
    return shownView.hashCode()
  }
  
  override fun toString(): String {
    return "RoomUtilsFragmentSheetViewState(shownView=" + shownView + ")"
  }
}
