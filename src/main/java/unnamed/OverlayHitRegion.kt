/*
 * Builds a Region for an overlay view from the opaque pixels of its drawable, and describes the
 * view's placement as box coordinates relative to its parent. getRegion keeps the last Region and
 * returns it again unless the view's controller has an animatable, in which case it traces the
 * outline anew on each call. The outline comes from createOutlinePath, sampled on a 64 pixel
 * square with an alpha threshold of 128. A drawable with no pixel that opaque falls back to the
 * view's full rectangle. The primary and secondary texts are stored strings that play no part in
 * the region.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.Drawable
import kotlin.math.max
import kotlin.math.min

class OverlayHitRegion(private val overlayView: StickerView) {

    private var cachedRegion: Region? = null
    private var primaryTextValue = ""
    private var secondaryTextValue = ""

    /**
     * Traces the outline of the drawable's opaque pixels on a small square bitmap, row by row,
     * and returns it scaled back to the drawable's size, or null if no pixel is opaque enough.
     */
    private fun createOutlinePath(drawable: Drawable, resolution: Int, threshold: Int): Path? {
        val bitmap = Bitmap.createBitmap(resolution, resolution, Bitmap.Config.ALPHA_8)
        val canvas = Canvas(bitmap)
        // Scales the drawable to fit the square while keeping its aspect ratio; for 200x100 bounds
        // and resolution 64 the scale is min(0.32, 0.64) = 0.32, so the drawable fills 64x32.
        val scale = min(
            bitmap.width.toFloat() / drawable.bounds.width(),
            bitmap.height.toFloat() / drawable.bounds.height()
        )
        canvas.scale(scale, scale)
        drawable.draw(canvas)

        val leftPoints = mutableListOf<PointF>()
        val rightPoints = mutableListOf<PointF>()
        // A left edge of resolution and a right edge of 0 mean a row with no opaque pixel, so the
        // first row compares against an empty row.
        var prevLeft = resolution
        var prevRight = 0

        // One extra, empty row past the bottom closes the outline.
        for (y in 0..resolution) {
            var left = resolution
            var right = 0

            if (y < resolution) {
                for (x in 0 until resolution) {
                    if (Color.alpha(bitmap.getPixel(x, y)) >= threshold) {
                        left = min(left, x)
                        right = x + 1
                    }
                }
            }

            // Rows that are empty and follow an empty row add no points.
            if (left != resolution || prevLeft != resolution) {
                if (left != prevLeft) {
                    // The outer of the two left edges is taken, so a row of 6 after a row of 10 at
                    // y = 5 adds (6, 5); an empty row after a left edge of 20 adds (20, y).
                    leftPoints.add(PointF(min(left, prevLeft).toFloat(), y.toFloat()))
                }
                if (right != prevRight) {
                    rightPoints.add(PointF(max(right, prevRight).toFloat(), y.toFloat()))
                }
            }

            prevLeft = left
            prevRight = right
        }

        if (leftPoints.isEmpty()) {
            return null
        }

        val path = Path()
        val start = leftPoints.first()
        path.moveTo(start.x, start.y)

        leftPoints.drop(1).forEach { point ->
            path.lineTo(point.x, point.y)
        }

        // The right edge is walked bottom to top, so the path runs down the left side and back up
        // the right side into one closed loop.
        rightPoints.reversed().forEach { point ->
            path.lineTo(point.x, point.y)
        }

        path.close()
        val matrix = Matrix()
        // Undoes the sampling scale so the path is in drawable units; a scale of 0.32 becomes
        // 3.125.
        matrix.setScale(1f / scale, 1f / scale)
        path.transform(matrix)
        return path
    }

    fun buildEntity(entityValue: String): FleetMediaBoundingBox {
        val bounds = ViewComposerTransforms.measureViewBounds(overlayView)
        // Centre and size are given as fractions of the parent's width and height.
        return FleetMediaBoundingBox(
            bounds.centerX / bounds.parentWidth,
            bounds.centerY / bounds.parentHeight,
            bounds.width / bounds.parentWidth,
            bounds.height / bounds.parentHeight,
            overlayView.rotation.toBoxRotation(),
            FleetMediaBoundingBox.MediaEntity.TextEntity(entityValue.toString())
        )
    }

    val overlayModel: ComposerTransform
        get() = ViewComposerTransforms.getComposerTransform(overlayView)

    fun getRegion(): Region {
        val cached = cachedRegion
        val shouldRebuild = overlayView.controller?.animatable != null
        if (cached != null && !shouldRebuild) {
            return cached
        }

        val region = Region()
        val path = createOutlinePath(overlayView.drawable, 64, 128)
        if (path != null) {
            val pathBounds = RectF()
            path.computeBounds(pathBounds, true)
            val bounds = Rect()
            pathBounds.roundOut(bounds)
            // The clip is the path's bounds rounded outward, so the whole filled path stays in the
            // region.
            region.setPath(path, Region(bounds))
        } else {
            region.set(0, 0, overlayView.width, overlayView.height)
        }

        cachedRegion = region
        return region
    }

    val secondaryText: String get() = secondaryTextValue

    fun setSecondaryText(value: String) {
        secondaryTextValue = value
    }

    val primaryText: String get() = primaryTextValue

    val hasActiveController: Boolean
        get() = overlayView.controller?.animatable != null

    fun setPrimaryText(value: String) {
        primaryTextValue = value
    }
}
