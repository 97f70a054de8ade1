/*
 * Draws the covered text as a rounded button with a fill, a border and a label. Sizes and colors
 * are resolved once at construction. Both draw and getSize trim spaces from the text and measure
 * it with the supplied Paint. draw overwrites that Paint's color, style and stroke width.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class SelectableItemSpan(context: Context, override val selectableItem: Suggestion) : ReplacementSpan(), Selectable <Suggestion> {

    private val resources = context.resources
    private val outerPadding = resources.getDimension(ButtonResources.OUTER_PADDING)
    private val horizontalPadding = resources.getDimension(ButtonResources.PADDING)
    private val verticalPadding = resources.getDimension(ButtonResources.PADDING)
    private val strokeWidth = resources.getDimension(DimenIdentifier.STROKE_WIDTH)
    private val cornerRadius = resources.getDimension(ButtonResources.CORNER_RADIUS)
    private val borderColor = ColorResolver.resolve(context, ColorRes.BORDER)
    private val backgroundColor = ColorResolver.resolve(context, ColorRes.BACKGROUND)
    private val textColor = ColorResolver.resolve(context, ColorRes.TEXT)
    /**
     * Outer padding plus stroke on both sides; for example, an outer padding of 4 and a stroke of
     * 1 give 10.
     */
    private val totalPadding = 2 * outerPadding + 2 * strokeWidth

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val buttonText = text.subSequence(start, end).toString().trim { it == ' ' }
        val fontMetrics = paint.fontMetrics
        val width = paint.measureText(buttonText, 0, buttonText.length) + totalPadding
        val height = fontMetrics.bottom - fontMetrics.top
        // The box rises above the line top by the padding and stroke, and its height adds both
        // paddings and both strokes to the font height.
        val rectTop = top - verticalPadding - strokeWidth
        val rect = RectF(x, rectTop, width + x, height + 2 * strokeWidth + 2 * verticalPadding + rectTop)

        paint.color = backgroundColor
        paint.style = Paint.Style.FILL
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        paint.color = borderColor
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        paint.color = textColor
        paint.style = Paint.Style.FILL
        // Starting at half the total padding centers the label in the box width, and it is drawn
        // on baseline y.
        canvas.drawText(buttonText, 0, buttonText.length, x + totalPadding / 2, y.toFloat(), paint)
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val buttonText = text.subSequence(start, end).toString().trim { it == ' ' }
        // Adds horizontal padding beyond the drawn width; fm is left unmodified.
        return (totalPadding + horizontalPadding + paint.measureText(buttonText, 0, buttonText.length)).toInt()
    }
}
