package unnamed

import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

/**
 * What a `StaticLayoutFactory3` builds a StaticLayout from: the text range, its paint and width,
 * and the layout options that StaticLayout.Builder takes.
 */
class StaticLayoutParams(
    val text: CharSequence,
    val start: Int,
    val end: Int,
    val paint: TextPaint,
    val width: Int,
    val textDirection: TextDirectionHeuristic,
    val alignment: Layout.Alignment,
    val maxLines: Int,
    val ellipsize: TextUtils.TruncateAt?,
    val ellipsizedWidth: Int,
    val lineSpacingMult: Float,
    val lineSpacingAdd: Float,
    val justificationMode: Int,
    val includePad: Boolean,
    val useLineSpacingFromFallbacks: Boolean,
    val breakStrategy: Int,
    val hyphenationFrequency: Int,
    val leftIndents: IntArray?,
    val rightIndents: IntArray?,
)
