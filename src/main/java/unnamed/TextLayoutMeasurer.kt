/*
 * Measures text on first access to each value and caches the result; the lazies use no
 * synchronization, so one instance belongs to one thread.
 */
package unnamed

import android.text.BoringLayout
import android.text.Layout
import android.text.TextPaint

/**
 * Lazily measures a piece of text drawn with the given paint.
 */
class TextLayoutMeasurer(charSequence: CharSequence,
                         textPaint: TextPaint,
                         textDirectionHeuristic: Int) {

    /**
     * The int heuristic is mapped to a framework heuristic before measuring; desiredWidth treats a
     * null result as a cue to measure the whole text instead.
     */
    private val metricsProvider = lazy(LazyThreadSafetyMode.NONE) {
        BoringLayoutFactory.measureBoring(charSequence, textPaint, textDirectionHeuristicFor(textDirectionHeuristic))
    }

    private val measuredWidthProvider = lazy(LazyThreadSafetyMode.NONE) {
        LineWidthUtils.getMaxLineWidth(charSequence, textPaint)
    }

    private val desiredWidthProvider = lazy(LazyThreadSafetyMode.NONE) {
        // Reading this forces metrics to be computed first; a non-null result supplies the width,
        // otherwise the full range from 0 to length is measured.
        val desiredWidth = when(val fmetrics = metrics) {
            null -> Layout.getDesiredWidth(charSequence, 0, charSequence.length, textPaint)
            else -> fmetrics.width.toFloat()
        }
        // Adds half a pixel when the check passes, e.g. 120.3 becomes 120.8.
        if (LineWidthUtils.shouldUseSpannableWidth(desiredWidth, charSequence, textPaint)) {
            desiredWidth + 0.5f
        } else {
            desiredWidth
        }
    }

    val metrics: BoringLayout.Metrics? by metricsProvider
    val measuredWidth: Float by measuredWidthProvider
    val desiredWidth: Float by desiredWidthProvider
}
