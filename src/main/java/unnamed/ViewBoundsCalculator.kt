package unnamed

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

/**
 * Helper methods to handle transformations on the [View].
 */
object ViewBoundsCalculator {

    /**
     * A representation for a [View]. [View.getWidth] and [View.getHeight] don't reflect rotation or scale, so this
     * class is used as a snapshot of the transformed values.
     * @see [View.getWidth]
     * @see [View.getHeight]
     * @see [View.getX]
     * @see [View.getY]
     */
    data class ViewBounds(

            /**
             * X coordinate of the center of the view
             */
            val centerX: Float,

            /**
             * Y coordinate of the center of the view
             */
            val centerY: Float,

            /**
             * Width of the view
             */
            val width: Float,

            /**
             * Height of this view
             */
            val height: Float,

            /**
             * Width of the container view
             */
            val parentWidth: Float,

            /**
             * Height of the container view
             */
            val parentHeight: Float
    )

    /**
     * Compute a representation of the view bounds after any rotations to the View. The points of [matrixPoints] are
     * mapped in place by the view's rotation and scale.
     *
     * @param view View to transform
     * @param matrixPoints Matrix transformations for this view
     * @return A [ViewBounds] that represents the current view bounds after rotation transformations from
     * [matrixPoints]
     */
    fun computeBounds(view: View, matrixPoints: Bounds): ViewBounds {
        /**
         * These extents are read before mapPoints below, because mapPoints overwrites the points
         * of matrixPoints in place. Width and height use these unmapped values.
         */
        val left = matrixPoints.left()
        val right = matrixPoints.right()
        val top = matrixPoints.top()
        val bottom = matrixPoints.bottom()
        val matrix = Matrix()
        /**
         * Rotation is applied first and scale after it, both around the view's pivot. This matches
         * the order set by setRotate followed by postScale.
         */
        matrix.setRotate(view.rotation, view.pivotX, view.pivotY)
        matrix.postScale(view.scaleX, view.scaleY, view.pivotX, view.pivotY)
        matrix.mapPoints(matrixPoints.points())

        /**
         * The center uses the mapped points, offset by the view's x and y. For example, with left
         * 0, right 100 and no rotation or scale, centerX is view.x + 50.
         */
        val centerX = view.x + (matrixPoints.right() + matrixPoints.left()) / 2f
        val centerY = view.y + (matrixPoints.bottom() + matrixPoints.top()) / 2f
        /**
         * Width ignores rotation and only applies scale to the unmapped extent. For example, a
         * span of 100 with scaleX 2 gives a width of 200.
         */
        val width = (right - left) * view.scaleX
        val height = (bottom - top) * view.scaleY
        /**
         * The cast fails if the view has no parent or its parent is not a View.
         */
        val containerWidth = (view.parent as View).width.toFloat()
        val containerHeight = (view.parent as View).height.toFloat()
        return ViewBounds(centerX, centerY, width, height, containerWidth, containerHeight)
    }

    /**
     * Normalize a rotation value to be between 0 and 360
     * @param rotation Value to normalize within the range of 0 to 360
     * @return Rotation value between 0 and 360
     */
    fun normalizeRotation(rotation: Float): Float {
        // For negative values, the magnitude is reduced mod 360 and subtracted from 360. For
        // example, -90 becomes 270 and 450 becomes 90.
        val normalized = if (rotation < 0f) 360f - -1 * rotation % 360f else rotation % 360
        // The second modulo is needed for exact negative multiples. For example, -360 gives 360 -
        // 0 = 360 above, and this step turns it into 0, so results stay in [0, 360).
        return normalized % 360
    }

    /**
     * Scales the Y translation of the given views, to reflect the ratio between the old and new canvas sizes
     * @param views The views to be transformed
     * @param oldCanvasSize Size of the old canvas
     * @param newCanvasSize Size of the new canvas
     */
    fun scaleTranslationY(views: o6z<out View>, oldCanvasSize: BitmapSize, newCanvasSize: BitmapSize) {
        // Only the height ratio is used. For example, going from 1000 to 2000 pixels gives a scale
        // of 2, so a translationY of 50 becomes 100. An old height of 0 gives an infinite or NaN
        // scale.
        val scale = newCanvasSize.getHeightPixels() / oldCanvasSize.getHeightPixels().toFloat()
        for (view in views) {
            view.translationY = view.translationY * scale
        }
    }

    /**
     * Return the left edge of the view in its parent's coordinates
     * @param view The view to get the left edge from
     */
    fun leftOf(view: View): Int {
        // Text overlays with text use their transformed text box, and empty text falls back to the
        // hit rect. Stickers use the shape size centered on the hit rect. The same split applies
        // in rightOf, topOf and bottomOf.
        return when (view) {
            is TextOverlay -> if (!view.textHelper.isEmpty()) {
                textViewBounds(view).left
            } else {
                view.hitRectOf().left
            }
            is StickerView -> stickerLeftEdge(view)
            else -> view.hitRectOf().left
        }
    }

    /**
     * Return the vertical center of the view in its parent's coordinates
     *
     * @param view The view to get the vertical center from
     */
    fun centerYOf(view: View) =
            view.hitRectOf().let { it.top + (it.bottom - it.top) / 2 }

    /**
     * Return the horizontal center of the view in its parent's coordinates
     *
     * @param view The view to get the horizontal center from
     */
    fun centerXOf(view: View) =
            view.hitRectOf().let { it.left + (it.right - it.left) / 2 }

    /**
     * Return the right edge of the view in its parent's coordinates
     *
     * @param view The view to get the right edge from
     */
    fun rightOf(view: View): Int {
        return when (view) {
            is TextOverlay -> if (!view.textHelper.isEmpty()) {
                textViewBounds(view).right
            } else {
                view.hitRectOf().right
            }
            is StickerView -> stickerRightEdge(view)
            else -> view.hitRectOf().right
        }
    }

    /**
     * Return the top edge of the view in its parent's coordinates
     *
     * @param view The view to get the top edge from
     */
    fun topOf(view: View): Int {
        return when (view) {
            is TextOverlay -> if (!view.textHelper.isEmpty()) {
                textViewBounds(view).top
            } else {
                view.hitRectOf().top
            }
            is StickerView -> stickerTopEdge(view)
            else -> view.hitRectOf().top
        }
    }


    /**
     * Return the bottom edge of the view in its parent's coordinates
     *
     * @param view The view to get the bottom edge from
     */
    fun bottomOf(view: View): Int {
        return when (view) {
            is TextOverlay -> if (!view.textHelper.isEmpty()) {
                textViewBounds(view).bottom
            } else {
                view.hitRectOf().bottom
            }
            is StickerView -> stickerBottomEdge(view)
            else -> view.hitRectOf().bottom
        }
    }

    /**
     * Convert a text view to basic view bounds factoring in the view's matrix transforms (scale, rotation)
     */
    private fun textViewBounds(view: TextOverlay): Rect {
        // The four corners of the text area are mapped through the view's matrix. Their min and
        // max give the axis-aligned box around the transformed text. Adding view.left and view.top
        // moves that box into parent coordinates.
        val pixels = textViewHitRect(view)
        val rect = RectF(pixels)
        val bounds = Bounds(rect.left, rect.top, rect.right, rect.bottom)
        view.matrix.mapPoints(bounds.points()) // Apply the view's matrix transforms
        return Rect(view.left + (bounds.xCoordinates().minOrNull()?.toInt() ?: 0),
                view.top + (bounds.yCoordinates().minOrNull()?.toInt() ?: 0),
                view.left + (bounds.xCoordinates().maxOrNull()?.toInt() ?: 0),
                view.top + (bounds.yCoordinates().maxOrNull()?.toInt() ?: 0))
    }

    /**
     * Return the area of the text view inside its margins, adjusted by the text helper's top and bottom offsets
     *
     * @param view The text view to get the area from
     */
    fun textViewHitRect(view: TextOverlay) = Rect(0, 0, view.width, view.height).apply {
        // The margin is trimmed from all four sides, and then the helper offsets move the top and
        // bottom edges. A null offset counts as 0. For example, a 200x100 view with a margin of 8
        // gives (8, 8, 192, 92) before the offsets.
        val initialMargin = view.resources.getDimension(R.dimen.gp__half_grid_unit).toInt()
        left += initialMargin
        top += initialMargin
        top += view.textHelper.topOffset() ?: 0
        right -= initialMargin
        bottom -= initialMargin
        bottom += view.textHelper.bottomOffset() ?: 0
    }

    /**
     * Convert the shape region of a sticker view to basic view bounds factoring in the matrix transforms
     */
    private fun stickerShapeBounds(view: StickerView): Bounds {
        // This returns a new Bounds whose points are mapped in place. Callers only use its width
        // and height.
        val rect = RectF(view.stickerHelper.getShapeRegion().bounds)
        val bounds = Bounds(rect.left, rect.top, rect.right, rect.bottom)
        val matrix = Matrix()
        matrix.setRotate(view.rotation, view.pivotX, view.pivotY)
        matrix.postScale(view.scaleX, view.scaleY, view.pivotX, view.pivotY)
        matrix.mapPoints(bounds.points())
        return bounds
    }

    /**
     * Determines the visible left edge of a potentially rotated/scaled sticker. We assume the center of the view
     * corresponds to the center of the path, but we need to determine the x offset of the path's edge to calculate
     * the exact visible margin.
     */
    private fun stickerLeftEdge(view: StickerView): Int {
        // The edge is the hit rect center minus half the mapped shape width. For example, a hit
        // rect from 100 to 300 with a shape width of 80 gives 200 - 40 = 160. toInt truncates
        // toward zero.
        val edge = view.hitRectOf()
        val bounds = stickerShapeBounds(view)
        return (edge.left + (edge.right - edge.left) / 2 - (bounds.right() - bounds.left()) / 2f).toInt()
    }

    /**
     * The right, top and bottom edges use the same scheme: the hit rect center plus or minus half
     * the mapped shape extent. The hit rect half uses integer division.
     */
    private fun stickerRightEdge(view: StickerView): Int {
        val hitRect = view.hitRectOf()
        val bounds = stickerShapeBounds(view)
        return (hitRect.right - (hitRect.right - hitRect.left) / 2 + (bounds.right() - bounds.left()) / 2f).toInt()
    }

    private fun stickerTopEdge(view: StickerView): Int {
        val hitRect = view.hitRectOf()
        val bounds = stickerShapeBounds(view)
        return (hitRect.top + (hitRect.bottom - hitRect.top) / 2 - (bounds.bottom() - bounds.top()) / 2f).toInt()
    }

    private fun stickerBottomEdge(view: StickerView): Int {
        val hitRect = view.hitRectOf()
        val bounds = stickerShapeBounds(view)
        return (hitRect.bottom - (hitRect.bottom - hitRect.top) / 2 + (bounds.bottom() - bounds.top()) / 2f).toInt()
    }

    /**
     * Offset Y coordinates to container view bounds.
     */
    fun View.offsetToContainer(containerView: View, y: Int) =
            ((containerView.height - (parent as View).height) / 2f).toInt() + y

    /**
     * A new Rect is allocated on each call and filled by getHitRect, which reports the rect in the
     * parent's coordinates.
     */
    private fun View.hitRectOf() = let { view ->
        val rect = Rect()
        view.getHitRect(rect)
        rect
    }
}
