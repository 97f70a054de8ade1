/*
 * Selection states: idle, a chosen reaction type noting whether swiping chose it, or a triggered
 * gesture.
 */
package unnamed

sealed class ItemSelectAction : EmptyMarker7 {
    object Idle : ItemSelectAction()
    class TypeSelected(val type: ReactionType, val userSwipedToSelect: Boolean): ItemSelectAction()
    class ActionTriggered(val action: PointerGesture): ItemSelectAction()
}
