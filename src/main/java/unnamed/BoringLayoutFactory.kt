/*
 * Measures whether text can use Android's single-line BoringLayout and then builds that layout.
 * measureBoring produces the Metrics that createBoringLayout needs, so a caller measures first and
 * builds only when the metrics come back non-null.
 */
package unnamed

import android.text.BoringLayout
import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

internal object BoringLayoutFactory {
    fun createBoringLayout(
        text: CharSequence,
        paint: TextPaint,
        width: Int,
        metrics: BoringLayout.Metrics,
        alignment: Layout.Alignment,
        includePadding: Boolean,
        ellipsize: TextUtils.TruncateAt?,
        ellipsizedWidth: Int
    ): BoringLayout {
        // Both widths must be non-negative, or require throws IllegalArgumentException.
        require(width >= 0)
        require(ellipsizedWidth >= 0)
        // With no ellipsize mode the shorter constructor is used, so ellipsizedWidth has no
        // effect.
        return if (ellipsize == null) {
            BoringLayout(
                text,
                paint,
                width,
                alignment,
                1f,
                0f,
                metrics,
                includePadding
            )
        } else {
            BoringLayout(
                text,
                paint,
                width,
                alignment,
                1f,
                0f,
                metrics,
                includePadding,
                ellipsize,
                ellipsizedWidth
            )
        }
    }

    fun measureBoring(
        text: CharSequence,
        paint: TextPaint?,
        textDir: TextDirectionHeuristic,
    ): BoringLayout.Metrics? =
        if (!textDir.isRtl(text, 0, text.length)) {
            // Passing null means no existing Metrics object is reused.
            BoringLayout.isBoring(text, paint, null)
        } else {
            // Text detected as right-to-left is never treated as boring.
            null
        }
}
