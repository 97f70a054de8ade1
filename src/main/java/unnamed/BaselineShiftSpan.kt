package unnamed

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import kotlin.math.ceil

/**
 * CharacterStyle for shifting the baseline of text.
 *
 * @constructor Creates a new Baseline Span which shifts the baseline by a multiplier of the font ascent.
 * @param multiplier Float multiplier for changing the baseline of the text_view.
 * You should use positive values for raising text_view up and negative values for lowering it.
 */
open class BaselineShiftSpan(private val multiplier: Float) : MetricAffectingSpan() {
    /**
     * @param textPaint Paint to modify.
     */
    override fun updateDrawState(textPaint: TextPaint) = with(textPaint) {
        // ascent() is negative, so a positive multiplier raises text. With ascent -20 and
        // multiplier 0.33, ceil(-6.6) gives -6.
        baselineShift += ceil(ascent() * multiplier).toInt()
    }

    override fun updateMeasureState(textPaint: TextPaint) = with(textPaint) {
        // The same shift is applied when measuring, so layout matches drawing; += stacks with
        // other spans.
        baselineShift += ceil(ascent() * multiplier).toInt()
    }
}
