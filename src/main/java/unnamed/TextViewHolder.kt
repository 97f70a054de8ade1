/*
 * Wraps the text view found in the parent and binds text with vertical margins.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.twitter.android.R

class TextViewHolder(parent: ViewGroup) : HeldViewHolder2 {
    private val textView: TextView = parent.findViewById(R.id.text)

    fun bindText(text: String, top: Int, bottom: Int) {
        textView.text = text
        // Assumes a LinearLayout parent; left and right margins are reset to zero.
        val params = textView.layoutParams as LinearLayout.LayoutParams
        params.setMargins(0, top, 0, bottom)
        textView.layoutParams = params
    }

    override fun getHeldView(): View = textView
}
