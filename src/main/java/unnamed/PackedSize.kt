package unnamed

import kotlin.math.abs
import kotlin.math.min
import unnamed.PackedFloats.Companion.pack as packFloats

/**
 * Size whose width and height are packed as single precision floating point
 * numbers into the upper and lower 32 bits of a [Long].
 */
@kotlin.jvm.JvmInline
value class PackedSize(private val packedValue: Long) {
    /** The horizontal size measured in pixels. */
    val width: Float
        get() {
            // Compared as raw bits, so the NaN sentinel matches even though NaN never equals
            // itself as a float.
            check(packedValue != Unspecified) { "Size is unspecified" }
            // Width occupies the upper 32 bits; shr followed by toInt keeps exactly those bits.
            return Float.fromBits((packedValue shr 32).toInt())
        }

    /** The vertical size measured in pixels. */
    val height: Float
        get() {
            check(packedValue != Unspecified) { "Size is unspecified" }
            // The mask keeps the lower 32 bits, which hold the height.
            return Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
        }

    /**
     * The lesser dimension of the size.
     */
    inline val minDimension: Float
        get() = min(abs(width), abs(height))

    /** Whether this [PackedSize] has a zero or negative dimension. */
    inline val isEmpty: Boolean
        get() = width <= 0f || height <= 0f

    override fun toString(): String {
        return if (packedValue != Unspecified) {
            "Size(${width.toFixedString(1)}, ${height.toFixedString(1)})"
        } else {
            "Size.Unspecified"
        }
    }

    /**
     * Both values are packed bit patterns; reading width or height of Unspecified throws
     * IllegalStateException.
     */
    companion object {
        /** A size with zero width and zero height */
        val zero = packFloats(0.0f, 0.0f)

        /** A size with NaN width and height */
        val Unspecified = packFloats(Float.NaN, Float.NaN)
    }
}
