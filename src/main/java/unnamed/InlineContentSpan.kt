/*
 * Turns placeholder ranges from an AnnotatedString into InlinePlaceholderSpan spans on a
 * Spannable. applyPlaceholders walks the ranges and hands each one to applyPlaceholder. That
 * function splits the packed width and height into values and unit codes, maps the vertical
 * alignment to an int code, and passes density times font scale to the span.
 */
package unnamed

import android.text.Spannable
import androidx.compose.ui.text.AnnotatedString

/**
 * Maps sp to 0, em to 1 and every other unit type to 2.
 */
private fun spanUnitToInt(packedUnit: Long): Int {
    val unitType = PackedUnit.unitType(packedUnit)
    val companion = UnitType.Companion
    return when {
        UnitType.matches(unitType, companion.sp()) -> 0
        UnitType.matches(unitType, companion.em()) -> 1
        else -> 2
    }
}

/**
 * Maps the seven alignments to codes 0 through 6 in this order; any other value throws
 * IllegalStateException.
 */
private fun spanVerticalAlignToInt(verticalAlign: Int): Int {
    val companion = VerticalAlignment.Companion
    return when {
        VerticalAlignment.matches(verticalAlign, companion.aboveBaseline()) -> 0
        VerticalAlignment.matches(verticalAlign, companion.top()) -> 1
        VerticalAlignment.matches(verticalAlign, companion.bottom()) -> 2
        VerticalAlignment.matches(verticalAlign, companion.center()) -> 3
        VerticalAlignment.matches(verticalAlign, companion.textTop()) -> 4
        VerticalAlignment.matches(verticalAlign, companion.textBottom()) -> 5
        VerticalAlignment.matches(verticalAlign, companion.textCenter()) -> 6
        else -> error("Invalid PlaceholderVerticalAlign")
    }
}

private fun Spannable.applyPlaceholder(
    placeholder: PlaceholderSize,
    start: Int,
    end: Int,
    density: UnitConverter,
) {
    SpanUtils.setSpan(
        this,
        InlinePlaceholderSpan(
            PackedUnit.unitValue(placeholder.width),
            spanUnitToInt(placeholder.width),
            PackedUnit.unitValue(placeholder.height),
            spanUnitToInt(placeholder.height),
            density.fontScale * density.density,
            spanVerticalAlignToInt(placeholder.verticalAlign),
        ),
        start,
        end
    )
}

fun Spannable.applyPlaceholders(
    placeholders: List<AnnotatedString.Range<PlaceholderSize>>,
    density: UnitConverter,
) {
    // Ranges are applied in list order; an empty list sets no spans.
    for (placeholder in placeholders) {
        applyPlaceholder(placeholder.item, placeholder.start, placeholder.end, density)
    }
}
