/*
 * Colors link ranges inside a string whose links are enclosed by pairs of a marker character. Each
 * range gets the color at the same index in linkColors. A missing entry or LINK_COLOR_DEFAULT gets
 * a NoColorSpan instead of a ForegroundColorSpan.
 */
package unnamed

import android.text.SpannableString
import android.text.style.ForegroundColorSpan

public class LinkColorSpannableString @JvmOverloads constructor(
    text: String,
    linkColors: List<Int?> = emptyList<Int?>()
) : SpannableString(text) {
    init {
        // Integer division drops an unpaired marker: three markers give one link.
        val pairCount = text.count { it == LINK_MARKER } / 2
        collectMarkerRanges(text, LINK_MARKER, pairCount).forEachIndexed { index, (start, end) ->
            val color = linkColors.getOrNull(index) ?: LINK_COLOR_DEFAULT
            val colorSpan = if (color == LINK_COLOR_DEFAULT) NoColorSpan() else ForegroundColorSpan(
                color
            )
            // Each range starts at its opening marker and ends just before its closing one. For
            // "a¤b¤c", where ¤ is the marker, the range is 1 to 3.
            setSpan(colorSpan, start, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    companion object {
        private const val LINK_MARKER = '\ufeff'

        private const val LINK_COLOR_DEFAULT = -1

        // Each pair of markers delimits one link; without any pair the whole text is one range.
        private fun collectMarkerRanges(text: String, marker: Char, linkCount: Int): List<TwoTuple<Int, Int>> {
            val ranges = mutableListOf<TwoTuple<Int, Int>>()
            if (linkCount > 0) {
                var nextSearch = 0
                var remaining = linkCount
                while (true) {
                    val start = text.indexOf(marker, nextSearch)
                    val end = text.indexOf(marker, start + 1)
                    // Stops once all counted pairs are consumed or no further pair is found.
                    if (remaining <= 0 || start == -1 || end == -1) {
                        break
                    }
                    ranges.add(TwoTuple(start, end))
                    nextSearch = end + 1
                    remaining--
                }
            }
            // Text without any pair becomes one range from 0 to text.length, colored by
            // linkColors[0] if present.
            return if (ranges.isEmpty()) listOf(TwoTuple(0, text.length)) else ranges.toList()
        }
    }
}
