package unnamed

import android.content.Context
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws its text in the app's typeface of the given style ([android.graphics.Typeface.BOLD], ...),
 * as [TypefaceProvider] gives it.
 */
class TypefaceStyleSpan(context: Context, private val style: Int) : MetricAffectingSpan() {

    private val typefaces = TypefaceProvider.getInstance(context)

    override fun updateDrawState(textPaint: TextPaint) = apply(textPaint)

    override fun updateMeasureState(textPaint: TextPaint) = apply(textPaint)

    private fun apply(textPaint: TextPaint) {
        textPaint.typeface = typefaces.getTypefaceForStyle(style)
    }
}
