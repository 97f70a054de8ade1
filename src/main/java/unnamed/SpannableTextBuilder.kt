package unnamed

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Builds styled text: a span pushed before some text covers all that is appended until it is
 * popped; [build] closes the spans still open.
 */
class SpannableTextBuilder {
    private val builder = SpannableStringBuilder()
    private val openSpans = ArrayDeque<OpenSpan>()

    fun append(text: CharSequence?): SpannableTextBuilder {
        builder.append(text)
        return this
    }

    fun pushSpan(span: Any): SpannableTextBuilder {
        openSpans.addLast(OpenSpan(builder.length, span))
        return this
    }

    fun popSpan(): SpannableTextBuilder {
        val open = openSpans.removeLast()
        builder.setSpan(open.span, open.start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }

    fun build(): CharSequence {
        while (openSpans.isNotEmpty()) {
            popSpan()
        }
        return SpannableString(builder)
    }

    private class OpenSpan(val start: Int, val span: Any)
}
