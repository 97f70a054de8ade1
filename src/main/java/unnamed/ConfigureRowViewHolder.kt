/*
 * Row view holder that finds its TextView once, when it is constructed. It sets that view's text
 * from a string resource, and attaches the accessibility-description provider and the click
 * listener to the whole row view, not just the text.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ConfigureRowViewHolder(private val view: View) : RecyclerView.ViewHolder(view), HeldViewHolder {
    private val configureTextView = view.findViewById<TextView>(R.id.configure_row)

    override fun getHeldView(): View = itemView

    fun setTextRes(textRes: Int) {
        configureTextView.setText(textRes)
    }

    fun bindText(evaluateStringRes: () -> Int) {
        view.setAccessibilityDescription(evaluateStringRes)
    }

    fun setClickListener(listener: (View) -> Unit) {
        view.setOnClickListener(listener)
    }
}
