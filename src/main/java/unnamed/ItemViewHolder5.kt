/*
 * RecyclerView holder base whose subclasses fill their view from an item in bind.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder5<T : Item3>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
