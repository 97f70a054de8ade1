package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A list's section header row: its title. */
class TimelineItemHeaderHolder(view: View) : RecyclerView.ViewHolder(view), HeldViewHolder {
    val titleView: TextView = view.findViewById(R.id.header_item_title)

    override fun getHeldView(): View = itemView
}
