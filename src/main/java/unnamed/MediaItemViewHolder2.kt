/*
 * Holds a guest item with two GuestViewHolder2 controls bound to the primary and secondary control
 * views; setting item pushes the same value to both controls.
 */
package unnamed

import android.view.View

/**
 * View holder for an item with a primary and a secondary control.
 */
internal class MediaItemViewHolder2(
    itemView: View,
    itemListener: ChatItemListener,
    opacityDelegate: BaseGuestViewHolder.ClickHandler
) : BaseGuestViewHolder(itemView, itemListener, opacityDelegate) {
    /**
     * The null initializer writes the backing field directly without running this setter, so the
     * controls declared below are not touched before they exist.
     */
    var item: GuestItem? = null
        set(value) {
            field = value
            primaryControl.currentItem = value
            secondaryControl.currentItem = value
        }
    var muted: Boolean = false
    var expanded: Boolean = false

    val primaryControl = GuestViewHolder2(
        itemView.findViewById(ClickIds.PRIMARY_CONTROL),
        itemListener
    ) { isPrimaryAvailable() }

    val secondaryControl = GuestViewHolder2(
        itemView.findViewById(ClickIds.SECONDARY_CONTROL),
        itemListener
    ) { isSecondaryAvailable() }

    private fun isPrimaryAvailable(): Boolean {
        return true
    }

    private fun isSecondaryAvailable(): Boolean {
        return true
    }
}
