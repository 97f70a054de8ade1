/*
 * A SubtaskViewHolder that hides its hideable view once at construction and always reports layout
 * variant zero.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View

class PaddingViewHolder(layoutInflater: LayoutInflater) : SubtaskViewHolder(layoutInflater) {
    init {
        heldView.findViewById<View>(SubtaskViewIds.hideable_view).visibility = View.GONE
    }

    override fun layoutVariant(): Int {
        return 0
    }
}
