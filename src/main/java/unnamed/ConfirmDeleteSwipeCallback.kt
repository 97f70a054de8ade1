/*
 * Handles swipe-to-remove for member rows. Only a UserItem whose role is LISTENER and who is not
 * invited can be swiped, and only after setSwipeEnabled(true). A swipe opens a confirmation
 * dialog: confirming passes the item to removeFromSpace, while the negative button or cancelling
 * rebinds the row and resets its offset. Drawing, selection and clearing all act on the holder's
 * first child view, not on itemView, so only that child moves while the rest of the row stays in
 * place.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper

internal class ConfirmDeleteSwipeCallback(
    private val adapter: ItemAdapter<ListItem4>,
    private val actionDispatcher: RoomActionRelay2
) : androidx.recyclerview.widget.ItemTouchHelper.Callback() {

    // The swiped content is the first child of the holder's item view
    private val RecyclerView.ViewHolder.swipedContent: View
        get() = (itemView as ViewGroup).children.first()

    /**
     * Starts false, so no row can be swiped until setSwipeEnabled(true) is called.
     */
    private var swipeEnabled: Boolean = false

    /**
     * Reordering is not supported, so every move is rejected.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (!swipeEnabled) {
            return 0
        }

        val item = adapter.itemProvider.getItem(viewHolder.getAdapterPosition())

        return if (item is ListItem4.UserItem &&
            item.user.userStatus == SpaceParticipantRole.LISTENER &&
            !item.isInvited
        ) {
            // Drag flags are 0 and the swipe flag 4 is ItemTouchHelper.LEFT, so only leftward
            // swipes are allowed. The inner return exits the function with these flags.
            return ItemTouchHelper.Callback.makeMovementFlags(0, 4)
        } else
            0
    }

    /**
     * Items that are not a UserItem show no dialog. The dialog takes its context from the holder's
     * view itemView, not from the swiped child.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {
        (adapter.itemProvider.getItem(viewHolder.getAdapterPosition()) as? ListItem4.UserItem)?.let {
            RoundedDialogBuilder(viewHolder.itemView.context)
                .setTitle(RoomStrings.W2)
                .setMessage(
                    viewHolder.itemView.context
                        .getString(RoomStrings.V2, it.user.username)
                )
                .setPositiveButton(RoomStrings.R2) { di, _ ->
                    onDeleteConfirmed(it, di)
                }
                .setNegativeButton(CommonStrings.e) { di, _ ->
                    onCancelClicked(viewHolder, di)
                }
                .L { di ->
                    onDialogCancelled(viewHolder, di)
                }
                .u()
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, i: Int) {
        // A null holder is ignored. Like the drawing calls, this acts on the first child via the
        // extension, never on itemView itself.
        viewHolder?.let { ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(it.swipedContent) }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        ItemTouchHelper.Callback.getDefaultUIUtil().clearView(viewHolder.swipedContent)
    }

    override fun onChildDrawOver(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // A null holder draws nothing over the list.
        viewHolder?.let {
            ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(
                canvas, recyclerView, viewHolder.swipedContent, dX, dY,
                actionState, isCurrentlyActive
            )
        }

    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // The default UI util moves the first child by dX and dY, leaving itemView itself in
        // place.
        ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(
            canvas, recyclerView, viewHolder.swipedContent, dX, dY,
            actionState, isCurrentlyActive
        )
    }

    private fun onCancelClicked(viewHolder: RecyclerView.ViewHolder, di: DialogInterface) {
        restoreSwipedItem(viewHolder)
    }

    /**
     * Dismissing the dialog without pressing a button restores the row in the same way as the
     * negative button.
     */
    private fun onDialogCancelled(viewHolder: RecyclerView.ViewHolder, di: DialogInterface) {
        restoreSwipedItem(viewHolder)
    }

    /**
     * Confirming does not call restoreSwipedItem, so the row stays swiped until the adapter's data
     * changes.
     */
    private fun onDeleteConfirmed(item: ListItem4.UserItem, di: DialogInterface) {
        actionDispatcher.removeFromSpace(item)
    }

    private fun restoreSwipedItem(viewHolder: RecyclerView.ViewHolder) {
        // Rebinding the row brings it back after the swipe; without this it would stay swiped off
        // screen.
        adapter.notifyItemChanged(viewHolder.getAdapterPosition())
        // Resets the child's offset set by onChildDraw, since the rebind alone acts on the holder,
        // not on that offset.
        ItemTouchHelper.Callback.getDefaultUIUtil().clearView(viewHolder.swipedContent)
    }

    /**
     * Read on every getMovementFlags call, so turning it off blocks new swipes right away.
     */
    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
    }
}
