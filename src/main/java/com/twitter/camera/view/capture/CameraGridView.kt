/*
 * Draws a rule-of-thirds grid over the view's bounds: two vertical and two horizontal lines, each
 * with a small shadow. The stroke width and colors are read from resources once, at construction.
 * Each onDraw pass sets up a single reused Paint, then hands it to drawGrid.
 */
package com.twitter.camera.view.capture

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import unnamed.ColorIds2
import unnamed.DimenIds

/**
 * A view showing a grid that divides it into thirds.
 */
class CameraGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Reused on every draw to avoid allocating inside onDraw.
     */
    private val gridPaint = Paint()
    private val strokeWidth: Float = resources.getDimension(DimenIds.gridLineWidth)
    private val lineColor = resources.getColor(ColorIds2.gridLine)
    private val shadowColor = resources.getColor(ColorIds2.gridShadow)
    /**
     * Kept as a Float so the integer width and height divide without truncation. For example, a
     * width of 1080 puts the vertical lines at 360 and 720.
     */
    private val divisions = 3f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Clears any earlier settings before the color, stroke width and shadow are applied again.
        gridPaint.reset()
        gridPaint.color = lineColor
        gridPaint.strokeWidth = strokeWidth
        // Shadow with radius 1, offset one pixel right and one pixel down, in the shadow color.
        gridPaint.setShadowLayer(1f, 1f, 1f, shadowColor)

        drawGrid(canvas, gridPaint)
    }

    private fun drawGrid(canvas: Canvas, paint: Paint) {
        // Each vertical line spans the full height; the first sits at one third of the width.
        var dividerX = width / divisions
        canvas.drawLine(dividerX, 0f, dividerX, height.toFloat(), paint)
        // The second line mirrors the first from the far edge, so it lands at two thirds of the
        // width.
        dividerX = width - (width / divisions)
        canvas.drawLine(dividerX, 0f, dividerX, height.toFloat(), paint)

        // The horizontal lines follow the same pattern over the height and span the full width.
        var dividerY = height / divisions
        canvas.drawLine(0f, dividerY, width.toFloat(), dividerY, paint)
        dividerY = height - (height / divisions)
        canvas.drawLine(0f, dividerY, width.toFloat(), dividerY, paint)
    }
}
