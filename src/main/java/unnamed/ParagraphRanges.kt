/*
 * Slices a list of placeholder ranges to a text window. It keeps the entries that intersect
 * start..end, then requires each kept entry to lie wholly inside that window. Each entry's offsets
 * are then rebased so that start becomes 0. The result is a new list, and the input list is not
 * modified.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

internal object ParagraphRanges {

    /**
     * Returns the placeholders that intersect `start`..`end`, shifted so that `start` becomes 0.
     */
    fun sliceParagraphs(
        paragraphs: List<AnnotatedString.Range<PlaceholderSize>>,
        start: Int,
        end: Int
    ): List<AnnotatedString.Range<PlaceholderSize>> {
        return copyParagraphsInRange(paragraphs, start, end)
    }

    private fun copyParagraphsInRange(
        list: List<AnnotatedString.Range<PlaceholderSize>>,
        startIndex: Int,
        endIndex: Int
    ): List<AnnotatedString.Range<PlaceholderSize>> {
        val paragraphsInRange = mutableListOf<AnnotatedString.Range<PlaceholderSize>>()
        for (index in list.indices) {
            val paragraphEntry =
                list[index]
            // Whether ranges that only touch at an edge are kept depends on
            // TextRangeUtils.intersects.
            if (TextRangeUtils.intersects(
                    startIndex,
                    endIndex,
                    paragraphEntry.start,
                    paragraphEntry.end
                )
            ) {
                paragraphsInRange.add(paragraphEntry)
            }
        }
        return arrayListOf<AnnotatedString.Range<PlaceholderSize>>().apply {
            for (index in paragraphsInRange.indices) {
                val currentEntry =
                    paragraphsInRange[index]
                // A placeholder that only partly overlaps the window passes the filter above but
                // throws IllegalArgumentException here.
                require(startIndex <= currentEntry.start && currentEntry.end <= endIndex) {
                    "placeholder can not overlap with paragraph."
                }
                // Example: with window 10..20, a placeholder at 12..15 becomes 2..5, and the same
                // item object is reused.
                add(
                    AnnotatedString.Range(
                        item = currentEntry.item,
                        start = currentEntry.start - startIndex,
                        end = currentEntry.end - startIndex
                    )
                )
            }
        }
    }
}
