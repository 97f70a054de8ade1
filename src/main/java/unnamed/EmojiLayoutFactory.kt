/*
 * Passes the whole emoji text and the given size to a layout helper, and throws a
 * NullPointerException when that helper returns null.
 */
package unnamed

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

object EmojiLayoutFactory {
    fun createEmojiLayout(emoji: CharSequence, size: Int, paint: TextPaint): StaticLayout {
        return ViewUtils.createStaticLayoutOrNull(
            emoji, 0, emoji.length, paint, size, Layout.Alignment.ALIGN_NORMAL, 1.0f,
            0.0f, false, null, size, 1
        )!!
    }
}
