/*
 * Draws a divider below every row of a recycler list. getItemOffsets reserves the divider height
 * under each item, and onDraw fills that same strip with a paint colored from resources.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RowDividerDecoration(context: Context) : ItemAdapter.ItemDecoration() {

    private val dividerHeight: Int
    private val dividerPaint: Paint
    private val resources: Resources = context.resources

    init {
        dividerHeight = resources.getDimensionPixelSize(DimenIdentifier.divider_height)
        dividerPaint = Paint().apply { color = ColorResolver.resolve(context, ColorRes.divider_color) }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, viewHolder: HeldViewHolder) {
        // Adds rather than assigns, so any bottom offset already in the rect is kept.
        outRect.bottom += dividerHeight
    }

    override fun onDraw(canvas: Canvas, rowItem: View, parent: RecyclerView, viewHolder: HeldViewHolder) {
        // Covers the row's width from its bottom edge down by dividerHeight; bottom 100 and height
        // 2 gives the band 100 to 102.
        val rect = Rect(
            rowItem.left, rowItem.bottom, rowItem.right, rowItem.bottom + dividerHeight
        )

        canvas.drawRect(rect, dividerPaint)
    }
}
