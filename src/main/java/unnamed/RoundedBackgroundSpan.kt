package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.LineBackgroundSpan
import kotlin.math.abs
import unnamed.TextAlignment as TextAlignment2

/**
 * A span that draws a rounded background behind each line of text, joining
 * consecutive lines into a single shape.
 */
open class RoundedBackgroundSpan(
    private val defaultPadding: Float,
    private val defaultRadius: Float
) : LineBackgroundSpan {

    /**
     * A picked item's background in a suggestion field (AutocompleteDecoration): [fillColor] behind the text,
     * [horizontalPadding] to each side, corners of [cornerRadius]. This span fills the lines' background only: the
     * outline ([strokeColor], [strokeWidth]), the vertical padding and the two values that its caller passes as 0
     * (their use no file shows) are not drawn.
     */
    constructor(
        fillColor: Int, strokeColor: Int, zeroA: Int, cornerRadius: Int,
        horizontalPadding: Int, verticalPadding: Int, zeroB: Int, strokeWidth: Int
    ) : this(horizontalPadding.toFloat(), cornerRadius.toFloat()) {
        setColor(fillColor)
    }

    // Common path values.
    private val bounds = RectF()
    private val path = Path()
    private val paint = Paint().apply {
        isAntiAlias = true
    }

    /**
     * Edges of the previously drawn line. A lastWidth of -1 means no line has been drawn since
     * construction or reset.
     */
    private var lastWidth = -1f
    private var lastLeft = -1f
    private var lastRight = -1f
    private var lastBottom = -1f
    private var lastTop = -1f

    // Values scaled by setScale.
    private var scale = 1f
    /**
     * Equal to the defaults, as at scale 1, until setScale is called.
     */
    private var padding = defaultPadding
    private var radius = defaultRadius

    /**
     * Picks where each box sits horizontally: LEFT and RIGHT pin one edge for every line, and
     * CENTER is the default.
     */
    var alignment: TextAlignment2 = TextAlignment2.CENTER

    fun setColor(c: Int) {
        paint.color = c
        paint.isAntiAlias = true
    }

    /**
     * Always scales from the defaults, so calls don't compound. With a default radius of 4,
     * setScale(2f) and then setScale(3f) gives a radius of 12, not 24.
     */
    fun setScale(value: Float) {
        scale = value
        radius = defaultRadius * value
        padding = defaultPadding * value
    }

    fun setAlpha(i: Int) {
        // A paint whose alpha is 0 stays transparent; only a nonzero alpha is replaced.
        if (paint.alpha != 0) {
            paint.alpha = i
        }
    }

    fun reset() {
        lastWidth = -1f
        lastLeft = -1f
        lastRight = -1f
        lastBottom = -1f
        lastTop = -1f
    }

    override fun drawBackground(
        canvas: Canvas,
        paint: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lineNum: Int
    ) {
        // Measures the line's text without its trailing newline, then adds padding on both sides.
        // For "ab\n" with start 0 and end 3, only "ab" is measured. This needs end > start, since
        // text[end - 1] is read, and the paint passed in must be a TextPaint.
        val length =
            measureTextWidth(text.subSequence(start, if (text[end - 1] != '\n') end else end - 1), paint as TextPaint) + (padding * 2)
        var virtualLeft = 0f
        var virtualRight = 0f



        // Boxes are placed from 0 to right, ignoring the left argument.
        when (alignment) {
            TextAlignment2.LEFT -> {
                // Every LEFT line starts at -padding, so the text at 0 has padding before it.
                virtualLeft = 0f - padding
                virtualRight = virtualLeft + length
            }
            TextAlignment2.RIGHT -> {
                // Every RIGHT line ends at right + padding.
                virtualLeft = right.toFloat() - length + padding
                virtualRight = right.toFloat() + padding
            }
            TextAlignment2.CENTER -> {
                // This centers the box in 0..right. With right 300 and length 100, the box spans
                // 100 to 200.
                val totalMargin = right.toFloat() - length
                virtualLeft = totalMargin / 2
                virtualRight = right.toFloat() - virtualLeft
            }
        }

        bounds.set(
            virtualLeft,
            top.toFloat(),
            virtualRight,
            bottom.toFloat()
        )

        if (lineNum != 0 && lastWidth != -1f) {
            path.reset()

            val difference = length - lastWidth
            // The offset is half of the smaller of 2 × radius and half the width change, with the
            // opposite sign. With radius 8 and previous width 100: width 140 gives -8, width 110
            // gives -2.5, and width 60 gives +8. Equal widths give 0.
            val scalar = -Math.signum(difference) * (2 * radius).coerceAtMost(abs(difference / 2)) / 2

            // The path starts on the previous line's left edge, one radius above its stored
            // bottom.
            path.moveTo(lastLeft, lastBottom - radius)

            // With LEFT alignment, both lines' left edges sit at -padding, so the left side needs
            // no sideways step between them.
            if (alignment != TextAlignment2.LEFT) {
                path.cubicTo(
                    lastLeft,
                    lastBottom - radius,
                    lastLeft,
                    bounds.top,
                    lastLeft + scalar,
                    bounds.top
                )
                path.lineTo(bounds.left - scalar, bounds.top)
                path.cubicTo(
                    bounds.left - scalar,
                    bounds.top,
                    bounds.left,
                    bounds.top,
                    bounds.left,
                    bounds.top + radius
                )
            } else {
                path.lineTo(lastLeft, lastBottom + radius)
            }

            // Runs down this line's left side, around both rounded bottom corners, and up its
            // right side.
            path.lineTo(bounds.left, bounds.bottom - radius)
            path.cubicTo(
                bounds.left,
                bounds.bottom - radius,
                bounds.left,
                bounds.bottom,
                bounds.left + radius,
                bounds.bottom
            )
            path.lineTo(bounds.right - radius, bounds.bottom)
            path.cubicTo(
                bounds.right - radius,
                bounds.bottom,
                bounds.right,
                bounds.bottom,
                bounds.right,
                bounds.bottom - radius
            )
            path.lineTo(bounds.right, bounds.top + radius)

            // With RIGHT alignment, both right edges sit at right + padding, so the right side
            // needs no sideways step.
            if (alignment != TextAlignment2.RIGHT) {
                path.cubicTo(
                    bounds.right,
                    bounds.top + radius,
                    bounds.right,
                    bounds.top,
                    bounds.right + scalar,
                    bounds.top
                )
                path.lineTo(lastRight - scalar, bounds.top)
                path.cubicTo(
                    lastRight - scalar,
                    bounds.top,
                    lastRight,
                    bounds.top,
                    lastRight,
                    lastBottom - radius
                )
            } else {
                path.lineTo(lastRight, lastBottom - radius)
            }

            // Returns along the previous line's bottom, inset by the radius at each end.
            path.lineTo(lastRight - radius, lastBottom)
            path.lineTo(lastLeft + radius, lastBottom)
            path.lineTo(lastLeft, bounds.top - radius)

            canvas.drawPath(path, this.paint)
        } else {
            canvas.drawRoundRect(bounds, radius, radius, this.paint)
        }

        // Stores this line's edges for the next call. Bottom and top are kept one pixel higher
        // than the bounds, so the next joint starts just inside this box.
        lastWidth = length
        lastLeft = bounds.left
        lastRight = bounds.right
        lastBottom = bounds.bottom - 1
        lastTop = bounds.top - 1
    }

    private fun measureTextWidth(text: CharSequence, paint: TextPaint): Float {
        // Lays the text out with Int.MAX_VALUE width so it stays on one line, then returns that
        // line's width.
        val layout = StaticLayout(
            text,
            paint,
            Int.MAX_VALUE,
            Layout.Alignment.ALIGN_CENTER,
            1.0f,
            0.0f,
            false
        )
        return layout.getLineWidth(0)
    }

    companion object
}
