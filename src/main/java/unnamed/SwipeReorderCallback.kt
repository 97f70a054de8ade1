/*
 * Lets users drag items up and down to reorder them; the zero swipe flags turn swiping off. Each
 * move updates the order manager and the adapter together, and the pending order is committed when
 * the drag ends.
 */
package unnamed

import androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_IDLE
import androidx.recyclerview.widget.ItemTouchHelper.DOWN
import androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback
import androidx.recyclerview.widget.ItemTouchHelper.UP
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

/**
 * Adds the ability to drag and drop items to change their position in a recycler view.
 */
internal class SwipeReorderCallback(private val orderRepo: CollectionPinOrderManager
) : SimpleCallback(UP or DOWN, 0) {

    override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Returning to idle marks the end of a drag, so all moves are committed once instead of on
        // each step.
        if (actionState == ACTION_STATE_IDLE) {
            orderRepo.commitPendingOrder().subscribe(LoggingSubscriber())
        }
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {}

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
        val position = viewHolder.adapterPosition
        // Zero disables dragging for this row, both when the holder has no adapter position (-1)
        // and when the manager says the item cannot move.
        return if (position == -1 || !orderRepo.canMoveItem(position)) 0 else super.getMovementFlags(recyclerView, viewHolder)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        Analytics.log(ClientEventLog(SpheresEventNames.pinnedEditEntry))
    }

    /**
     * A long press never starts a drag; it must be started through ItemTouchHelper.startDrag.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun onMove(recyclerView: RecyclerView,
                        viewHolder: ViewHolder,
                        target: ViewHolder): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        if (fromPosition == -1 || toPosition == -1) {
            return false
        }
        if (!orderRepo.canMoveItem(toPosition)) {
            return false
        }
        orderRepo.moveItem(fromPosition, toPosition)
        // The adapter is notified after the manager so the shown order matches the pending order.
        recyclerView.adapter!!.notifyItemMoved(fromPosition, toPosition)
        return true
    }

}
