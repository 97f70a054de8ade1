/*
 * A mutable holder for one selectable text item's layout, selection and drag state, identified by
 * selectableId.
 */
package unnamed

class TextSelectionState(
    var textDelegate: TextLayoutDelegate,
    val selectableId: Long
) {
    var layoutCoordinates: SelectableItem? = null
    var layoutResult: LayoutPosition? = null
    var textLayoutResult: TextLayoutInfo? = null
    /**
     * It starts as a no-op, so it can be invoked before any listener is assigned.
     */
    var onTextLayout: (TextLayoutInfo) -> Unit = { }
    var selection: Long = PositionOffset.initial()
    var dragPosition: Long = Color2.defaultColor()
}
