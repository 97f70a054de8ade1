package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Puts the spans on the placeholders of [text] in order: the first span on the first [placeholder],
 * the second on the next one, and so on. Spans left without a placeholder are dropped.
 */
fun replacePlaceholders(spans: Array<out Any>, text: String, placeholder: String): CharSequence {
    val result = SpannableStringBuilder(text)
    var from = 0
    for (span in spans) {
        val start = text.indexOf(placeholder, from)
        if (start < 0) break
        from = start + placeholder.length
        result.setSpan(span, start, from, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return result
}
