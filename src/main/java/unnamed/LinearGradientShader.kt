/*
 * Describes a linear gradient brush and builds its platform Shader for a given size. Infinite
 * coordinates are resolved against that size before the work passes to GradientShaderFactory.
 * Equality, hashing and toString all cover the same five properties, so equal brushes hash alike.
 */
package unnamed

import android.graphics.Shader

class LinearGradientShader(
    private val colors: List<Color2>,
    private val stops: List<Float>?,
    private val start: Offset,
    private val end: Offset,
    private val tileMode: TileMode
) : ShaderBrush() {
    override fun createShader(size: Size): Shader {
        // An infinite coordinate stands for the far edge: with size 200x100, a start of (0, +inf)
        // becomes (0, 100) and an end of (+inf, 0) becomes (200, 0).
        val startX = if (start.x == Float.POSITIVE_INFINITY) size.width else start.x
        val startY = if (start.y == Float.POSITIVE_INFINITY) size.height else start.y
        val endX = if (end.x == Float.POSITIVE_INFINITY) size.width else end.x
        val endY = if (end.y == Float.POSITIVE_INFINITY) size.height else end.y
        return GradientShaderFactory.createShader(
            Offset(startX, startY),
            Offset(endX, endY),
            colors,
            stops,
            tileMode,
        )
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is LinearGradientShader -> false
        colors != other.colors -> false
        stops != other.stops -> false
        start != other.start -> false
        end != other.end -> false
        tileMode != other.tileMode -> false
        else -> true
    }

    /**
     * Combines the fields with the usual 31 multiplier, in the same order as equals; a null stops
     * list contributes 0.
     */
    override fun hashCode(): Int {
        var result = colors.hashCode()
        result = 31 * result + (stops?.hashCode() ?: 0)
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + tileMode.hashCode()
        return result
    }

    override fun toString(): String {
        val startValue = if (start.isSpecified) "start=${start}, " else ""
        val endValue = if (end.isSpecified) "end=${end}, " else ""
        return "LinearGradient(colors=$colors, stops=$stops, $startValue" +
            "${endValue}tileMode=$tileMode)"
    }
}
