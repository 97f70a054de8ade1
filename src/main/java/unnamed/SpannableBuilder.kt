/*
 * Converts an AnnotatedString into a SpannableString. Each span style range is translated into
 * Android spans by applyStyles, and then every TTS annotation becomes a TtsSpan. All spans use
 * SPAN_EXCLUSIVE_EXCLUSIVE over [start, end), so text inserted at a range's edges does not take
 * the style.
 */
package unnamed

import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.text.AnnotatedString

/**
 * Converts this [AnnotatedString] into a [SpannableString].
 */
fun AnnotatedString.toSpannableString(density: UnitConverter,
                                    resourceLoader: FontLoaderCallback): SpannableString {
    val spannableString = SpannableString(text)
    val fontFamilyResolver = TypefaceAdapter(resourceLoader = resourceLoader)
    val spanStyles = this.spanStyles
    spanStyles.forEach {
        applyStyles(spannableString, it.item, it.start, it.end, density, fontFamilyResolver)
    }

    // Querying 0 to length collects annotations across the whole text.
    val ttsAnnotations = getTtsAnnotations(0, length)
    ttsAnnotations.forEach {
        spannableString.setSpan(it.item.toTtsSpan(), it.start, it.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    return spannableString
}

private fun applyStyles(value: SpannableString,
                        style: TextStyle3,
                        start: Int,
                        end: Int,
                        density: UnitConverter,
                        typefaceAdapter: TypefaceAdapter) {
    value.setColor(style.color, start, end)
    value.setFontSize(style.fontSize, density, start, end)

    if (style.fontWeight != null || style.fontStyle != null) {
        // A missing weight or style defaults to Normal, so a bold weight with no style yields a
        // bold, non-italic span.
        val fontWeight = style.fontWeight ?: FontWeight.Normal
        val fontStyle = style.fontStyle ?: FontStyle.Normal
        value.setSpan(StyleSpan(TypefaceAdapter.getTypefaceStyle(fontWeight, fontStyle)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    if (style.fontFamily != null) {
        // Named families become a TypefaceSpan by name on every API level. Other families need API
        // 28 or later and get no typeface span below it.
        if (style.fontFamily is NamedTextItem) {
            value.setSpan(TypefaceSpan((style.fontFamily as NamedTextItem).name), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val typeface = typefaceAdapter.create(
                    fontFamily = style.fontFamily,
                    fontFilterType = style.fontFilterType ?: FontFilterType.Default)
            value.setSpan(TypefaceSpanApi28.create(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    if (style.textDecoration != null) {
        // The checks are independent, so a decoration holding both underline and line-through gets
        // both spans.
        if (style.textDecoration.contains(TextDecoration.Underline)) {
            value.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        if (style.textDecoration.contains(TextDecoration.LineThrough)) {
            value.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    if (style.geometricTransform != null) {
        value.setSpan(ScaleXSpan(style.geometricTransform.scaleX), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    value.setLocaleList(style.localeList, start, end)
    value.setBackground(style.background, start, end)
}
