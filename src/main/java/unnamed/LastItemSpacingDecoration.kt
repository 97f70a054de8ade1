package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds spacing after every item except the last one: on the left side in right-to-left layouts,
 * on the right side otherwise.
 */
class LastItemSpacingDecoration() : RecyclerView.ItemDecoration() {

  private fun isLastItem(view: View, parent: RecyclerView,): Boolean {
    val childPosition = parent.getChildAdapterPosition(view,)
    // With no adapter the count is 0, so only position -1 counts as last.
    val itemCount = parent.adapter?.itemCount ?: 0
    return childPosition == itemCount - 1
  }

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State,
  ) {
    super.getItemOffsets(outRect, view, parent, state,)
    if (isLastItem(view, parent,)) return

    // Read from resources on each call rather than cached.
    val dimensionPixelSize = parent.resources.getDimensionPixelSize(Dimens.itemSpacing,)
    // Sets one side only; the other sides keep what super left.
    if (parent.resources.isRtl) outRect.left = dimensionPixelSize else outRect.right = dimensionPixelSize
  }
}
