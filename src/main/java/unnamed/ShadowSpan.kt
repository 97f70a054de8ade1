/*
 * Sets a fixed shadow on the paint each time the span updates its draw state.
 */
package unnamed

import android.text.TextPaint
import android.text.style.CharacterStyle

/**
 * Text Style which adds Shadow to text
 */
class ShadowSpan(
    private val color: Int,
    private val offsetX: Float,
    private val offsetY: Float,
    private val radius: Float
) : CharacterStyle() {

    override fun updateDrawState(tp: TextPaint) {
        // setShadowLayer takes radius first, unlike the constructor's order.
        tp.setShadowLayer(radius, offsetX, offsetY, color)
    }
}
