/*
 * Span that adds a fixed horizontal skew to text for both drawing and measuring.
 */
package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

open class SkewTextSpan(private val skewX: Float) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        // Adds to any existing skew, so 0.25 applied over -0.25 gives 0.0.
        textPaint.textSkewX = skewX + textPaint.textSkewX
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.textSkewX = skewX + textPaint.textSkewX
    }
}
