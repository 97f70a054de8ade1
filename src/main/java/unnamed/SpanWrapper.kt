/*
 * Rewrites each HighlightedTextStyle span so its text is split into explicit lines padded with
 * non-breaking spaces, then moves the other spans inside it to match. applyWrappedSpans copies the
 * text into a SpannableStringBuilder that a DynamicLayout follows, and takes the highlighted spans
 * in start order. For each one, wrapSpan walks the layout lines the span covers, refits words to
 * the available width, and records per-line shifts as TextOffset values. Those shifts then move
 * each nested span to its place in the replaced text.
 */
package unnamed

import android.text.DynamicLayout
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ReplacementSpan
import kotlin.math.min

class SpanWrapper(private val spacing: Int = 1) {
    // Position in the original text and how far it moved in the rewritten text
    data class TextOffset(val index: Int, val shift: Int)

    // A span nested inside a wrapped span, with its original bounds
    data class EmbeddedSpan(val span: Any, val start: Int, val end: Int)

    // Data class for returning new text and offsets
    data class ModifiedSpanText(val newText: String, val offsets: List<TextOffset>)

    // Rebuilds the span's text line by line, padding each line with non-breaking spaces
    private fun wrapSpan(text: Spanned, span: HighlightedTextStyle, embeddedSpans: List<EmbeddedSpan>, layout: Layout): ModifiedSpanText {
        val width = layout.width.toFloat()
        /**
         * The range 0..spacing has spacing + 1 items, so the default of 1 gives a pad of two
         * non-breaking spaces.
         */
        val spacing = (0..this.spacing).map { "\u00a0" }.joinToString("")
        val spanStartOffset = text.getSpanStart(span)
        val spanEndOffset = text.getSpanEnd(span)
        /**
         * Both lines come from the span's bounds in the current layout, so the loop starts at
         * every layout line the span touches.
         */
        var line = layout.getLineForOffset(spanStartOffset)
        val spanEndLine = layout.getLineForOffset(spanEndOffset)

        val newTextBuilder = mutableListOf<CharSequence>()
        var lineStartIndex = 0
        val textOffsets = mutableListOf<TextOffset>()
        var nextLineStart: Int? = null
        /**
         * Counts the padding characters inserted before the current line's words; each TextOffset
         * stores it as that line's shift.
         */
        var offset = 0
        var remainder = ""

        // Words pushed off a line are carried over, adding extra lines past the span's last one
        while (line <= spanEndLine || remainder.isNotEmpty()) {
            val realLineText: String
            val maxAvailableSpace: Float
            val isFinalLine: Boolean

            if (line > spanEndLine) {
                // Virtual line holding only carried-over words
                realLineText = ""
                maxAvailableSpace = width
                isFinalLine = true
            } else {
                val lineStart = findLineStart(layout, line, spanStartOffset)
                val lineEnd = findLineEnd(layout, line, spanStartOffset, spanEndOffset)
                realLineText = text.subSequence(lineStart, lineEnd).toString()
                // The first line uses its layout start. Later lines use nextLineStart, which
                // follows the words kept on the line before.
                lineStartIndex = nextLineStart ?: lineStart

                // Only the line holding the span's start can have text before the span. That
                // text's width is taken off the space left for the span.
                val textBeforeSpan = if (layout.getLineStart(line) < spanStartOffset) {
                    text.subSequence(layout.getLineStart(line), spanStartOffset).toString()
                } else ""

                maxAvailableSpace = width - layout.paint.measureText(textBeforeSpan)
                isFinalLine = lineEnd >= spanEndOffset
            }

            // The final line ends with the pad, two more non-breaking spaces and a normal space,
            // which is five characters with spacing 1. Other lines end with the bare pad.
            val addCharacter = if (isFinalLine) "$spacing\u00a0\u00a0 " else spacing
            // Carried-over words go in front of this line's own words, so word order is kept.
            val currentLinePlainWords = if (remainder != "") remainder.split(" ") else listOf()
            val realLineWords = if (!realLineText.isBlank()) realLineText.split(" ") else listOf()
            val wrappedWords = currentLinePlainWords + realLineWords

            offset += spacing.length

            var separatedString = wrappedWords.joinToString(" ")
            var lineText: CharSequence = spacing + separatedString + addCharacter

            // Text width plus the width of replacement spans starting inside this line
            fun measureLine(candidate: String): Float {
                val textWidth = layout.paint.measureText(candidate)
                val replacementWidths = embeddedSpans
                    .filter { it.start >= lineStartIndex && it.start < lineStartIndex + separatedString.length }
                    .filter { it.span is ReplacementSpan }
                    .map {
                        // Maps the span's original start into candidate, which begins with the
                        // pad. For example, lineStartIndex 40, span start 45 and a pad of 2 give
                        // index 7.
                        val start = it.start - lineStartIndex + spacing.length
                        (it.span as ReplacementSpan).getSize(
                            layout.paint,
                            candidate,
                            start,
                            min(it.end - it.start + start, candidate.length),
                            layout.paint.fontMetricsInt
                        )
                    }
                return textWidth + replacementWidths.sum()
            }

            // Width is measured with the final suffix even when lineText ends with the shorter
            // pad, so a line that fits has room for either ending.
            var lineWidth = measureLine(spacing + separatedString + addCharacter)
            var removedCount = 0 // Number of trailing words moved to the next line

            while (lineWidth > maxAvailableSpace) { // Remove words until the line fits
                val nextCount = removedCount + 1
                if (nextCount < wrappedWords.size) {
                    separatedString = wrappedWords.dropLast(nextCount).joinToString(" ")
                    // Words moved off mean this line no longer ends the span, so it gets the plain
                    // pad.
                    lineText = spacing + separatedString + spacing
                    lineWidth = measureLine(spacing + separatedString + addCharacter)
                    removedCount = nextCount
                } else if (maxAvailableSpace >= width - 10) {
                    if (newTextBuilder.isNotEmpty()) {
                        // Append the words to the previous line instead
                        val lastLine = newTextBuilder.last().dropLast(spacing.length)
                        newTextBuilder[newTextBuilder.lastIndex] = "$lastLine $separatedString$addCharacter"
                        lineWidth = 0f
                        lineText = ""
                    } else {
                        lineText = spacing + separatedString + addCharacter
                        lineWidth = maxAvailableSpace
                    }
                } else { // Drop text
                    separatedString = " "
                    lineWidth = maxAvailableSpace
                    lineText = " "
                    removedCount = nextCount
                }
            }

            // An empty lineText means the words were merged into the previous line, so neither an
            // offset nor a line is recorded.
            if (lineText.isNotEmpty()) {
                textOffsets.add(TextOffset(lineStartIndex, offset))
                // The next original index is past this line's kept words and the one space that
                // followed them.
                nextLineStart = lineStartIndex + separatedString.length + 1
                newTextBuilder.add(lineText)
                // The suffix is counted after recording, so it shifts only later lines.
                offset += addCharacter.length
            }

            remainder = if (removedCount > 0) {
                wrappedWords.takeLast(removedCount).joinToString(" ")
            } else ""
            line++
        }

        /**
         * Joining with newlines makes each rebuilt line break explicitly, whatever the layout
         * would do.
         */
        return ModifiedSpanText(newTextBuilder.joinToString("\n"), textOffsets)
    }

    // First offset from spanStartOffset that lies on the given line
    private fun findLineStart(layout: Layout, line: Int, spanStartOffset: Int): Int {
        // Callers pass a line between the span's first and last line, so this forward scan reaches
        // it.
        var offset = spanStartOffset
        while (layout.getLineForOffset(offset) != line) {
            offset++
        }
        return offset
    }

    // Last offset on the given line, capped at the span's end
    private fun findLineEnd(layout: Layout, line: Int, spanStartOffset: Int, spanEndOffset: Int): Int {
        var offset = spanStartOffset
        // Steps past the line's last offset and then backs up one. If the scan passes
        // spanEndOffset first, it returns the span end instead.
        while (layout.getLineForOffset(offset) <= line) {
            offset++
            if (offset > spanEndOffset) {
                return spanEndOffset
            }
        }
        return offset - 1
    }

    // Main function to process the whole text
    fun applyWrappedSpans(text: Spanned, layout: Layout, progress: Int): Spanned {
        val spannable = SpannableStringBuilder(text)
        // DynamicLayout reflows as the builder is edited, so line positions stay current as each
        // span is rewritten.
        val dynamicLayout = DynamicLayout(
            spannable,
            layout.paint,
            layout.width,
            layout.alignment,
            layout.spacingMultiplier,
            layout.spacingAdd,
            false
        )

        // Find all wrapped spans, ordered by start position
        val spans = spannable.getSpans(0, spannable.length, HighlightedTextStyle::class.java).sortedWith(SpanStartComparator(spannable))

        // In start order, each rewrite finishes before later spans, whose bounds are read again
        // after earlier replacements.
        for (span in spans) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            // Captures every non-highlight span overlapping the range with its bounds from before
            // the edit, because the replace below moves them.
            val nestedSpans = spannable.getSpans(start, end, Any::class.java).filterNot { it is HighlightedTextStyle }.map { EmbeddedSpan(it, spannable.getSpanStart(it), spannable.getSpanEnd(it)) }

            val modifiedContent = wrapSpan(spannable, span, nestedSpans, dynamicLayout)
            // Reversed so firstOrNull finds the last line starting at or before a position. With
            // offsets (0,2) and (10,6), position 12 gets shift 6, position 5 gets 2, and a
            // position before every line gets 0.
            val offsets = modifiedContent.offsets.reversed()

            spannable.replace(spannable.getSpanStart(span), spannable.getSpanEnd(span), modifiedContent.newText)

            nestedSpans.forEach { nestedSpan ->
                val (spanItem, startIndex, endIndex) = nestedSpan
                val startOffset = offsets.firstOrNull { it.index <= startIndex }?.shift ?: 0
                val endOffset = offsets.firstOrNull { it.index <= endIndex }?.shift ?: 0
                // The end is clamped to the new length, and each nested span is set again as
                // SPAN_INCLUSIVE_EXCLUSIVE.
                spannable.setSpan(spanItem, startIndex + startOffset, min(endIndex + endOffset, spannable.length), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    /**
     * Sorts highlight spans by their current start in the builder, ascending.
     */
    class SpanStartComparator(private val builder: SpannableStringBuilder) : Comparator<HighlightedTextStyle> {
        override fun compare(o1: HighlightedTextStyle, o2: HighlightedTextStyle): Int {
            return builder.getSpanStart(o1).compareTo(builder.getSpanStart(o2))
        }
    }
}
