/*
 * Builds an Android LinearGradient shader from two packed points, a list of packed colors and
 * optional color stops. Inputs are checked first. On API levels below O (26), each transparent
 * color is rewritten as alpha-0 copies of its neighbors, so the fade on each side keeps the
 * neighbor's hue. The color array and stop array are then widened to match. countTransparentColors
 * supplies the extra-entry count, and buildColorArray and buildColorStops must both use it so the
 * two arrays keep the same length.
 */
package unnamed

import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build

fun createLinearGradient(
    from: Long,
    to: Long,
    colors: kotlin.collections.List<PackedColor>,
    colorStops: kotlin.collections.List<Float>?,
    tileMode: Int
): Shader {
    // Runs before any array is built, so a size mismatch fails with IllegalArgumentException
    // instead of an index error later.
    validateColorStops(colors, colorStops)

    val numTransparentColors = countTransparentColors(colors)

    return LinearGradient(
        PackedOffset.getX(from),
        PackedOffset.getY(from),
        PackedOffset.getX(to),
        PackedOffset.getY(to),
        buildColorArray(colors, numTransparentColors),
        buildColorStops(colorStops, colors, numTransparentColors),
        ShaderTileModeMapper.toTileMode(tileMode)
    )
}

/**
 * Only interior indices are counted, because an end color is replaced by one entry, not two. For
 * [red, clear, blue] the count is 1, so both arrays get 4 entries.
 */
fun countTransparentColors(colors: kotlin.collections.List<PackedColor>): Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    // No extra entries are needed.
    0
} else {
    (1 until colors.lastIndex).count { PackedColor.alpha(colors[it].value) == 0f }
}

fun buildColorArray(
    colors: kotlin.collections.List<PackedColor>,
    numTransparentColors: Int
): IntArray = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    IntArray(colors.size) { index -> ColorArgb.toArgb(colors[index].value) }
} else {
    // Traces [red, clear, blue] to [red, red@0, blue@0, blue]: the transparent middle color takes
    // two slots.
    IntArray(colors.size + numTransparentColors).also { colorArray ->
        var colorArrayIndex = 0
        val lastIndex = colors.lastIndex
        for (colorIndex in colors.indices) {
            val color = colors[colorIndex].value
            when {
                // A color that is not transparent, just add it.
                PackedColor.alpha(color) != 0f -> colorArray[colorArrayIndex++] = ColorArgb.toArgb(color)
                // A transparent color at position 0, replace it with the next color but with
                // an alpha of 0.
                colorIndex == 0 -> colorArray[colorArrayIndex++] =
                    ColorArgb.toArgb(PackedColor.copy(colors[1].value, alpha = 0f))
                // A transparent color at position last, replace it with the previous color but
                // with an alpha of 0.
                colorIndex == lastIndex -> colorArray[colorArrayIndex++] =
                    ColorArgb.toArgb(PackedColor.copy(colors[colorIndex - 1].value, alpha = 0f))
                // A transparent color in between, replace it with the previous and the next
                // color, both with an alpha of 0.
                else -> {
                    colorArray[colorArrayIndex++] =
                        ColorArgb.toArgb(PackedColor.copy(colors[colorIndex - 1].value, alpha = 0f))
                    colorArray[colorArrayIndex++] =
                        ColorArgb.toArgb(PackedColor.copy(colors[colorIndex + 1].value, alpha = 0f))
                }
            }
        }
    }
}

/**
 * With no extra entries, the stops pass through unchanged, or stay null so LinearGradient spaces
 * colors evenly. Otherwise, each interior transparent color's stop is written twice. A missing
 * stop becomes index / lastIndex, so for three colors with a transparent middle and no stops the
 * result is [0, 0.5, 0.5, 1].
 */
fun buildColorStops(
    stops: kotlin.collections.List<Float>?,
    colors: kotlin.collections.List<PackedColor>,
    numTransparentColors: Int
): FloatArray? = if (numTransparentColors == 0) stops?.toFloatArray() else FloatArray(
    colors.size + numTransparentColors
).also { colorStopArray ->
    var index = 0
    // The first and last stops are set outside the loop because end colors are never duplicated.
    colorStopArray[index++] = stops?.get(0) ?: 0f
    val lastIndex = colors.lastIndex
    for (currentIndex in 1 until lastIndex) {
        val color = colors[currentIndex]
        val stopPosition = stops?.get(currentIndex) ?: (currentIndex / colors.lastIndex.toFloat())
        colorStopArray[index++] = stopPosition
        if (PackedColor.alpha(color.value) == 0f) {
            colorStopArray[index++] = stopPosition
        }
    }
    colorStopArray[index] = stops?.get(colors.lastIndex) ?: 1f
}

/**
 * With stops given, there must be one stop per color. Without stops, at least two colors are
 * needed.
 */
private fun validateColorStops(
    colors: kotlin.collections.List<PackedColor>,
    colorStops: kotlin.collections.List<Float>?
) {

    if (colorStops == null) {
        if (colors.size < 2) {
            throw IllegalArgumentException(
                "colors must have length of at least 2 if colorStops is omitted."
            )
        }
    } else {
        if (colors.size != colorStops.size) {
            throw IllegalArgumentException(
                "colors and colorStops arguments must have equal length."
            )
        }
    }
}
