package unnamed

import android.view.View
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView

/** The business hours type row: one checkable choice per kind of hours. */
class BusinessHoursViewHolder(view: View) : RecyclerView.ViewHolder(view), HeldViewHolder {
    val customHoursRow: CheckedTextView = view.findViewById(R.id.business_hours_custom_row)
    val alwaysOpenRow: CheckedTextView = view.findViewById(R.id.business_hours_always_open_row)
    val noHoursRow: CheckedTextView = view.findViewById(R.id.business_hours_none_row)

    override fun getHeldView(): View = itemView
}
