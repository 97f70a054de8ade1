/*
 * A character span that assigns both underline and strikethrough on the paint, so a false flag
 * turns that style off rather than leaving it unchanged.
 */
package unnamed

import android.text.TextPaint
import android.text.style.CharacterStyle

class UnderlineStrikethroughSpan(
    private val isUnderlineText: Boolean,
    private val isStrikethroughText: Boolean
) : CharacterStyle() {
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.isUnderlineText = isUnderlineText
        textPaint.isStrikeThruText = isStrikethroughText
    }
}
