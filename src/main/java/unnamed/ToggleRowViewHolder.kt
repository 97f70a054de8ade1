/*
 * Wraps a recycler row with a title, subtitle and switch, exposing setters so an adapter can bind
 * it without view IDs. All views are looked up once at construction, so the layout must contain
 * the toggle, title, subtitle and row IDs or construction fails.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

class ToggleRowViewHolder(view: View) : RecyclerView.ViewHolder(view), HeldViewHolder {
    private val rootView: View = view
    private val toggle: SwitchCompat = view.findViewById(R.id.toggle)
    private val titleText: TextView = view.findViewById(R.id.title)
    private val subtitleText: TextView = view.findViewById(R.id.subtitle)
    private val row: View = view.findViewById(R.id.row)

    fun isChecked(): Boolean {
        return toggle.isChecked
    }

    fun setChecked(isChecked: Boolean) {
        toggle.isChecked = isChecked
    }

    fun setTitle(title: String) {
        titleText.text = title
    }

    fun setSubtitle(subtitle: String) {
        subtitleText.text = subtitle
    }

    /**
     * The listener sits on the whole item view, so a tap anywhere on the row reaches it; this
     * method never changes the checked state.
     */
    fun setOnClickListener(listener: (View) -> Unit) {
        rootView.setOnClickListener { view -> listener.invoke(view) }
    }

    fun setAccessibilityAnnouncement(evaluateAnnouncement: () -> Int) {
        row.setAccessibilityDescription(evaluateAnnouncement)
    }

    /**
     * rootView and itemView are the same view, so the held view is the whole row.
     */
    override fun getHeldView(): View {
        return itemView
    }
}
