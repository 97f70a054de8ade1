/*
 * Holds a timezone row's subtext and row views, looked up once at construction, and exposes the
 * whole item view as its held view.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TimezoneViewHolder(view: View) : RecyclerView.ViewHolder(view), HeldViewHolder {
    val timezoneSubtextView: TextView
    val timezoneRowView: View
    
    init {
        timezoneSubtextView = view.findViewById(R.id.timezone_subtext)
        timezoneRowView = view.findViewById(R.id.timezone_row)
    }
    
    override fun getHeldView(): View = itemView
}
