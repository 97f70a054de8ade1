package unnamed

import kotlin.math.hypot
import kotlin.math.roundToInt

/** Rounding and distance helpers that the drawing code shares. */
object MathHelper {

    /** The nearest Int, halves rounded up; NaN throws. */
    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()

    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun roundFloatToInt(value: Float): Int = value.roundToInt()

    /** The length of the vector (dx, dy). */
    @JvmStatic
    fun length(dx: Float, dy: Float): Float = hypot(dx, dy)
}
