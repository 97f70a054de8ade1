/*
 * Spaces RecyclerView items: each item gets the button_min_width dimension above and below, plus
 * button_padding on its trailing side. Only the first adapter item also gets button_padding on its
 * leading side, and left and right are swapped for right-to-left layouts.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration2(private val res: Resources) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val dimension = res.getDimensionPixelOffset(com.twitter.ui.button.R.dimen.button_min_width)
        val dimension2 = res.getDimensionPixelOffset(com.twitter.ui.button.R.dimen.button_padding)
        outRect.top = dimension
        outRect.bottom = dimension
        val layoutPosition = parent.getChildAdapterPosition(view)
        // An adapter position of -1 (NO_POSITION, for example a removed view) counts as not first.
        val i = if (layoutPosition == 0) dimension2 else 0
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.right = i
            outRect.left = dimension2
        } else {
            outRect.left = i
            outRect.right = dimension2
        }
    }
}
