/*
 * Turns a character range of a fleet text view into one bounding box per laid-out line, with every
 * value divided by the parent view's size. For each line it takes the range's horizontal extent,
 * or the whole line for middle lines, and the line's top and bottom. It then maps those corners
 * through a rotation and a scale about the view's pivot. The result carries the center, the size,
 * the normalized rotation and an optional media entity.
 */
package unnamed

import android.graphics.Matrix
import android.text.SpannedString
import android.view.View

object SpanRectCalculator {

    fun rectsForEntity(view: FleetTextView, entity: TextRange): List<FleetMediaBoundingBox> {
        val start = entity.start.toInt()
        val end = entity.end.toInt()
        val mediaEntity = FleetMediaBoundingBox.MediaEntity.create(entity)

        return rectsForRange(view, start, end, mediaEntity)
    }

    fun rectsForRange(
        view: FleetTextView,
        start: Int,
        end: Int,
        entity: FleetMediaBoundingBox.MediaEntity?
    ): List<FleetMediaBoundingBox> {
        val startLine = view.layout.getLineForOffset(start)
        val endLine = view.layout.getLineForOffset(end)

        return (startLine..endLine).map { line ->
            val x0 = if (line == startLine) {
                view.layout.getPrimaryHorizontal(start)
            } else {
                view.layout.getLineLeft(line)
            }
            // The last line also covers the width of an image span that directly follows the range
            val x1 = (if (line == endLine) {
                val xEnd = view.layout.getPrimaryHorizontal(end)
                xEnd + (SpannedString.valueOf(view.text)
                    .getSpans(end + 1, end + 2, ScaledImageSpan::class.java)
                    .firstOrNull()
                    ?.width ?: 0)
            } else {
                view.layout.getLineRight(line)
            }) + view.paddingLeft + view.paddingRight
            val y0 = view.layout.getLineTop(line).toFloat()
            val y1 = view.layout.getLineBottom(line).toFloat()

            val rect = Bounds(x0, y0, x1, y1)
            val matrix = Matrix()
            matrix.setRotate(
                view.rotation,
                view.pivotX,
                view.pivotY
            )
            matrix.postScale(
                view.scaleX,
                view.scaleY,
                view.pivotX,
                view.pivotY
            )
            matrix.mapPoints(rect.points)

            // The center is offset by the view's position in its parent, so all boxes share the
            // parent's coordinates; for example, a center of 250 in a parent 1000 wide gives 0.25.
            val xCenter = view.x + (rect.left + rect.right) / 2
            val yCenter = view.y + (rect.top + rect.bottom) / 2
            // Width and height use the unrotated extents times the view scale; the rotation
            // travels separately in the box.
            val width = (x1 - x0) * view.scaleX
            val height = (y1 - y0) * view.scaleY
            // The view's parent must be a View, or this cast throws.
            val parentWidth = (view.parent as View).width
            val parentHeight = (view.parent as View).height
            FleetMediaBoundingBox(
                xCenter / parentWidth,
                yCenter / parentHeight,
                width / parentWidth,
                height / parentHeight,
                RotationUtils.normalizeRotation(view.rotation),
                entity
            )
        }
    }
}
