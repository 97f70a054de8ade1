/*
 * Adds drag support to the tile adapter for pinned channel destinations: touching their handle
 * asks the StartDragListener to drag that holder.
 */
package unnamed

import android.view.MotionEvent
import android.widget.ImageView

class ReorderableViewAdapter(
    private val collectionProvider: AdapterProvider<ListItem>,
    viewBinderDirectory: AdapterFactory<ListItem>,
    private val startDragListener: StartDragListener,
    releaseCompletable: ReleaseCompletable
) : TileItemProvider<ListItem>(collectionProvider, viewBinderDirectory, releaseCompletable) {

    override fun onBindViewHolder(holder: TileItemProvider.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = collectionProvider.getItem(position)
        if (item is ListItem.ChannelDestination && item.isPinned) {
            holder.itemView.findViewById<ImageView>(R.id.drag_handle)
                .setOnTouchListener { view, motionEvent ->
                    if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
                        startDragListener.onStartDrag(holder)
                    }
                    // Returning false leaves the touch unconsumed, so other handling of it still
                    // runs.
                    false
                }
            } else {
                // Holders are reused, so this clears a listener left by a pinned item; ?. skips
                // layouts without a handle.
                holder.itemView.findViewById<ImageView>(R.id.drag_handle)?.setOnTouchListener(null)
            }
    }
}
