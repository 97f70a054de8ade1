/*
 * Converts colors to and from a three-component form by way of linear sRGB and an LMS-like space,
 * exposed as a bidirectional converter built for a given target color space. Forward, a color is
 * converted to linear sRGB, multiplied by rgbToLmsMatrix and cube-rooted. Backward, the components
 * are cubed, multiplied by lmsToRgbMatrix, clamped and packed in linear sRGB, then converted to
 * the requested space.
 */
package unnamed

import kotlin.math.cbrt
import kotlin.math.pow

val rgbToLmsMatrix = floatArrayOf(
    +0.80405736f, +0.026893456f, +0.04586542f,
    +0.3188387f, +0.9319606f, +0.26299807f,
    -0.11419419f, +0.05105356f, +0.83999807f
)

val lmsToRgbMatrix = floatArrayOf(
    +1.2485008f, -0.032856926f, -0.057883114f,
    -0.48331892f, +1.1044513f, -0.3194066f,
    +0.19910365f, -0.07159331f, +1.202023f
)

fun transformComponent(column: Int, x: Float, y: Float, z: Float, matrix: FloatArray): Float {
    return dotProductColumn(column, x, y, z, matrix)
}

/**
 * Reads matrix as a 3x3 table by column, so column 1 uses entries 1, 4 and 7. The array must
 * therefore hold at least nine values.
 */
private fun dotProductColumn(column: Int, x: Float, y: Float, z: Float, matrix: FloatArray): Float {
    return x * matrix[column] + y * matrix[column + 3] + z * matrix[column + 6]
}

val Color2.Companion.VectorConverter: (ColorSpace2) -> BidirectionalConverter<Color2, OklabValue>
    get() = vectorConverter

private val vectorConverter: (ColorSpace2) -> BidirectionalConverter<Color2, OklabValue> = {
    VectorConverters.createConverter(
        { color ->
            // Color -> linear sRGB
            val srgbColor = color.convert(ColorSpaces.LinearSrgb)

            val red = srgbColor.red
            val green = srgbColor.green
            val blue = srgbColor.blue

            // linear sRGB -> LMS, followed by a cube root
            val l = cbrt(transformComponent(0, red, green, blue, rgbToLmsMatrix))
            val m = cbrt(transformComponent(1, red, green, blue, rgbToLmsMatrix))
            val s = cbrt(transformComponent(2, red, green, blue, rgbToLmsMatrix))

            // The cube-rooted L, M and S values go straight into l, a and b, and alpha is copied
            // unchanged.
            OklabValue(
                alpha = color.alpha,
                l = l, a = m, b = s
            )
        },
        { oklab ->
            // undo the cube root
            val l = oklab.l.toDouble().pow(3.0).toFloat()
            val m = oklab.a.toDouble().pow(3.0).toFloat()
            val s = oklab.b.toDouble().pow(3.0).toFloat()

            // LMS -> linear sRGB
            val r = transformComponent(0, l, m, s, lmsToRgbMatrix)
            val g = transformComponent(1, l, m, s, lmsToRgbMatrix)
            val b = transformComponent(2, l, m, s, lmsToRgbMatrix)

            // Channels are clamped to -2..2 and alpha to 0..1 before packing, so extreme matrix
            // results are bounded instead of passed on.
            val color =
                ColorUtils.pack(
                    r.fastCoerceIn(-2f, 2f),
                    g.fastCoerceIn(-2f, 2f),
                    b.fastCoerceIn(-2f, 2f),
                    oklab.alpha.fastCoerceIn(0f, 1f),
                    ColorSpaces.LinearSrgb
                ).convert(it)

            color
        }
    )
}
