package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A business hours interval row: its opening and closing time, each in a clickable container,
 * and the button that removes the interval.
 */
class IntervalViewHolder(view: View) : RecyclerView.ViewHolder(view), HeldViewHolder {
    private val startContainer: View = view.findViewById(R.id.interval_start_container)
    private val startText: TextView = view.findViewById(R.id.interval_start_text)
    private val endContainer: View = view.findViewById(R.id.interval_end_container)
    private val endText: TextView = view.findViewById(R.id.interval_end_text)
    private val remove: View = view.findViewById(R.id.interval_remove)

    fun startTimeContainer(): View = startContainer

    fun startTimeText(): TextView = startText

    fun endTimeContainer(): View = endContainer

    fun endTimeText(): TextView = endText

    fun removeButton(): View = remove

    override fun getHeldView(): View = itemView
}
