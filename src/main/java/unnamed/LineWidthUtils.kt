/*
 * Measures text width for layout. getMaxLineWidth splits the text at line-break opportunities,
 * keeps the ten segments with the most characters in a min-heap, and returns the widest measured
 * width among them. shouldUseSpannableWidth returns true only for a nonzero desired width on
 * Spanned text whose paint or spans change spacing.
 */
package unnamed

import android.text.Layout
import android.text.Spanned
import android.text.TextPaint
import java.text.BreakIterator
import java.util.PriorityQueue
import kotlin.math.max

object LineWidthUtils {
    private const val NUMBER_OF_LINES_TO_EVALUATE = 10

    fun shouldUseSpannableWidth(
        desiredWidth: Float,
        text: CharSequence,
        paint: TextPaint
    ): Boolean {
        return hasCustomSpans(desiredWidth, text, paint)
    }
    /**
     * Keeps the ten longest line-break segments (by character count) and finds the max width
     * of these segments.
     */
    fun getMaxLineWidth(text: CharSequence, paint: TextPaint): Float {
        var start = 0
        val lineBreaker = BreakIterator.getLineInstance(paint.textLocale)
        val charSequenceIterator = CharSequenceIterator(text, start, text.length)
        lineBreaker.text = charSequenceIterator
        var end = lineBreaker.next()

        val comparator = Comparator<TwoTuple<Int, Int>> { entry1, entry2 ->
            compareLineWidth(entry1, entry2)
        }
        // The heap is ordered by character count, so its head is the shortest segment kept and is
        // the one evicted when a longer segment arrives.
        val minHeap = PriorityQueue(NUMBER_OF_LINES_TO_EVALUATE, comparator)
        while (end != BreakIterator.DONE) {
            if (minHeap.size < NUMBER_OF_LINES_TO_EVALUATE) {
                minHeap.add(TwoTuple(start, end))
            } else if (minHeap.peek()?.let { compareLineWidth(it, TwoTuple(start, end)) } ?: 0 < 0) {
                minHeap.poll()
                minHeap.add(TwoTuple(start, end))
            }
            start = end
            end = lineBreaker.next()
        }
        var width = 0.0f

        // Only these kept segments are measured with the paint.
        minHeap.forEach {
            width = max(width, Layout.getDesiredWidth(text, it.first, it.second, paint))
        }
        return width
    }
    private fun compareLineWidth(entry1: TwoTuple<Int, Int>, entry2: TwoTuple<Int, Int>): Int {
        val entry1LineWidth = entry1.second - entry1.first
        val entry2LineWidth = entry2.second - entry2.first
        // Example: segments (0,5) and (5,12) give 5 - 7 = -2, so the first orders before the
        // second.
        return entry1LineWidth - entry2LineWidth
    }
    private fun hasCustomSpans(desiredWidth: Float, text: CharSequence, paint: TextPaint): Boolean {
        // A zero desired width or non-Spanned text returns false before any span lookup.
        if (desiredWidth == 0.0f || !(text is Spanned)) {
            return false
        }
        // Letter spacing on the paint or in spans changes the measured width.
        if (paint.letterSpacing != 0.0f) {
            return true
        }
        return SpanUtils.hasSpan(text, CustomSpan::class.java) ||
                SpanUtils.hasSpan(text, LetterSpacingSpan::class.java)
    }
}
