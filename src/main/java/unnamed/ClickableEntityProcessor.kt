package unnamed

import android.text.Spannable
import android.text.Spanned

/**
 * Makes an entity's range tappable: its span factory gives the span for the entity (or null for
 * none), which is set over the range.
 */
class ClickableEntityProcessor(private val spanFactory: SpanFactory) : EntityProcessor {

    /** Gives the clickable span for an entity over a range, or null when the entity gets none. */
    interface SpanFactory {
        fun createClickable(entity: RangedEntity, range: MutableRange): Any?
    }

    override fun process(text: Spannable, entity: RangedEntity, range: MutableRange) {
        val span = spanFactory.createClickable(entity, range) ?: return
        val start = range.start.coerceIn(0, text.length)
        val end = range.end.coerceIn(start, text.length)
        text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
