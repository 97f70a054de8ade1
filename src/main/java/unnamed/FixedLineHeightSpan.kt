/*
 * Forces each line covered by the span to a fixed pixel height by rewriting the font metrics
 * passed in during text layout.
 */
package unnamed

import android.graphics.Paint
import android.text.style.LineHeightSpan

class FixedLineHeightSpan(private val lineHeight: Int) : LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fontMetricsInt: Paint.FontMetricsInt
    ) {
        val originalHeight = fontMetricsInt.descent - fontMetricsInt.ascent
        // A zero or negative height is left as it is, which also avoids dividing by zero.
        if (originalHeight <= 0) return

        // Scale the descent proportionally, then place the ascent so the total height equals lineHeight
        val ratio: Float = lineHeight * 1.0f / originalHeight
        // Example: ascent -20, descent 5, lineHeight 50 gives height 25, ratio 2, descent 10 and
        // ascent -40.
        fontMetricsInt.descent = Math.ceil(fontMetricsInt.descent * ratio.toDouble()).toInt()
        fontMetricsInt.ascent = fontMetricsInt.descent - lineHeight
    }
}
