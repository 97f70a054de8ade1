package unnamed

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

/** Lays text out in a [StaticLayout], to measure how it wraps at a given width. */
object StaticLayoutUtils {

    /**
     * Lays out text[start, end) wrapped at [width] px, ellipsized at [ellipsizedWidth] and cut at
     * [maxLines]. Null where no layout can be made: a negative width.
     */
    @JvmStatic
    fun createLayout(
        text: CharSequence,
        start: Int,
        end: Int,
        paint: TextPaint,
        width: Int,
        alignment: Layout.Alignment,
        spacingMultiplier: Float,
        spacingAdd: Float,
        includePadding: Boolean,
        ellipsize: TextUtils.TruncateAt?,
        ellipsizedWidth: Int,
        maxLines: Int
    ): StaticLayout? {
        if (width < 0) return null
        return StaticLayout.Builder.obtain(text, start, end, paint, width)
            .setAlignment(alignment)
            .setLineSpacing(spacingAdd, spacingMultiplier)
            .setIncludePad(includePadding)
            .setEllipsize(ellipsize)
            .setEllipsizedWidth(ellipsizedWidth)
            .setMaxLines(maxLines)
            .build()
    }
}
