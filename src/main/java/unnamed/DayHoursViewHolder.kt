/*
 * Keeps a RecyclerView row's child views, each found by id once when the holder is built so later
 * binding skips the lookups; itemView is returned as the held view.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

class DayHoursViewHolder(view: View) : RecyclerView.ViewHolder(view), HeldViewHolder2 {
    override fun getHeldView(): View = itemView
    val dayTextView: TextView = view.findViewById(R.id.day_text)
    val closedTextView: TextView = view.findViewById(R.id.closed_text)
    val textSpacer: View = view.findViewById(R.id.text_spacer)
    val dayEnabledSwitch: SwitchCompat = view.findViewById(R.id.day_enabled_switch)
}
