/*
 * Turns text marked with asterisks into italic spans, and builds list phrases from string
 * resources. formatList can wrap each item in asterisks, so its output can be passed on to
 * toSpannable.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Range
import kotlin.collections.joinToString
import kotlin.collections.mutableListOf
import kotlin.math.min

/**
 * Formats text using the `*italicize*` markup convention.
 */

object ItalicFormatter {

    private fun italicize(item: String, markItemsForItalicize: Boolean) =
        if (markItemsForItalicize) "*$item*" else item

    /**
     * Each asterisk is dropped from the output. Each pair of asterisks marks a range in builder
     * positions. For "a*bc*d" the result is "abcd" with [1,3) in italics. An unpaired final
     * asterisk is dropped and adds no span.
     */
    fun String.toSpannable(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val asteriskPosition = mutableListOf<Range<Int>>()
        var start: Int? = null

        this.forEach { c ->
            when (c.toString()) {
                "*" -> start?.let {
                    // The closing position is builder.length, which works as an exclusive end
                    // because asterisks are never appended.
                    asteriskPosition.add(Range(it, builder.length))
                    start = null
                } ?: run {
                    start = builder.length
                }
                else -> builder.append(c)
            }
        }
        asteriskPosition.forEach {
            val style = StyleSpan(Typeface.ITALIC)
            // With INCLUSIVE_EXCLUSIVE, text later inserted at the span start joins the italics,
            // while text inserted at its end does not.
            builder.setSpan(style, it.lower, it.upper, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    /**
     * Format a list of strings as "1, 2, 3, and n more".
     */
    fun formatList(
        resources: Resources,
        items: List<String>,
        limit: Int = Integer.MAX_VALUE,
        markItemsForItalicize: Boolean = false
    ) = when (items.size) {
        0 -> ""

        1 -> italicize(items.single(), markItemsForItalicize)

        2 -> resources.getString(
            R.string.two_items,
            italicize(items[0], markItemsForItalicize),
            italicize(items[1], markItemsForItalicize)
        )

        else -> {
            val truncated = items.subList(0, min(limit, items.size))
            // For 5 items with limit 3, this is 3, so the first 2 items are joined and the last
            // part is the plural "3 more". When limit is at least the size, this is at most 1, so
            // all items but the last are joined and the last item ends the list.
            val showMoreOption = items.size - limit + 1
            val everythingBeforeShowMo = if (showMoreOption > 1) {
                truncated.subList(0, limit - 1) // limit options, one of which is "show more"
            } else {
                truncated.subList(0, items.size - 1) // items.size - 1 options and no "show more"
            }
            val showMoreItem = if (showMoreOption > 1) {
                resources.getQuantityString(
                    R.plurals.more_items,
                    showMoreOption, showMoreOption
                )
            } else {
                truncated.last()
            }.let { moreItem ->
                italicize(moreItem, markItemsForItalicize)
            }

            val separator = resources.getString(R.string.item_separator)
            // lastSeparator sits only before the final part, whether that is an item or the "more"
            // phrase.
            val lastSeparator = resources.getString(R.string.item_last_separator)
            everythingBeforeShowMo.joinToString(separator = separator, transform = {
                italicize(it, markItemsForItalicize)
            }) + lastSeparator + showMoreItem
        }
    }
}
