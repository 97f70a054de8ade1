package unnamed

import android.text.TextPaint
import android.text.style.CharacterStyle

/**
 * Marks a link range whose color is the default one: the text keeps the color that it is drawn
 * with.
 */
class NoColorSpan : CharacterStyle() {
    override fun updateDrawState(tp: TextPaint) {
    }
}
