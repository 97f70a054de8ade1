package unnamed

/**
 * A half-precision floating point value is a 16-bit quantity that behaves like an
 * arithmetic type. It is similar to a standard `float` but uses less memory, at the
 * expense of a reduced range and precision.
 *
 * It reserves 1 bit for the sign, 5 bits for the exponent and 10 bits for the mantissa.
 */
@JvmInline
value class HalfFloat(val halfValue: Short) : Comparable<HalfFloat> {

    constructor(value: Float) : this(toHalfBits(value))

    /**
     * Turns a half-float into a [Float].
     *
     * @return A float value
     */
    fun toFloat(): Float {
        // Mask to 16 bits, because Short.toInt sign-extends negative values.
        val h = halfValue.toInt() and 0xFFFF
        val sign = h and 0x8000
        val exp = h ushr 10 and 0x1F
        val mantissa = h and 0x3FF
        var result = 0

        if (exp == 0) {
            if (mantissa != 0) {
                // Half-float denormalized
                val normalized = Float.fromBits(mantissa + 0x3f000000) - HALF
                return if (sign != 0) -normalized else normalized
            }
            // mantissa is 0, result remains 0
        } else {
            result = when {
                exp == 0x1F -> {
                    // Infinity or NaN
                    if (mantissa != 0) {
                        // NaN keeps its payload in the float position, with the quiet bit set.
                        0x7F800000 or (mantissa shl 13) or 0x400000
                    } else {
                        // infinity
                        0x7F800000
                    }
                }
                else -> {
                    // Regular numbers
                    val exp32 = exp + (127 - 15)
                    (exp32 shl 23) or (mantissa shl 13)
                }
            }
        }

        // Apply the sign bit
        return Float.fromBits(result or (sign shl 16))
    }

    /**
     * Float.compareTo orders -0 below 0 and NaN above everything, and treats NaN as equal to
     * itself.
     */
    override fun compareTo(other: HalfFloat): Int = toFloat().compareTo(other.toFloat())

    companion object {
        private val EPSILON = HalfFloat(0x1400.toShort())
        private val NEG_MAX = HalfFloat(0xFBFF.toShort())
        private val MAX_VALUE = HalfFloat(0x7BFF.toShort())
        private val MIN_NORMAL = HalfFloat(0x0400.toShort())
        private val MIN_VALUE = HalfFloat(0x0001.toShort())
        private val NaN = HalfFloat(0x7e00.toShort())
        private val NEG_INFINITY = HalfFloat(0xfc00.toShort())
        private val NEG_ZERO = HalfFloat(0x8000.toShort())
        private val POSITIVE_INFINITY = HalfFloat(0x7c00.toShort())
        private val ZERO = HalfFloat(0x0000.toShort())
        private val ONE = HalfFloat(1.0f)
        private val NEG_ONE = HalfFloat(-1.0f)
        private val HALF = Float.fromBits(0x3f000000)

        /**
         * Convert a standard float value into a half-precision (16-bit) float.
         * The float sign bit becomes half-float sign bit. The mantissa is rounded
         *  to fit in the available 10 bits, rounding half up.
         *
         * The exponent is adjusted so that it's representable.
         *
         * @param f A floating point value as a float to convert to half
         * @return A short with the converted half-float value
         */
        private fun toHalfBits(f: Float): Short {
            // Identify which parts of the float are used for the sign, mantissa, and exponent
            val floatBits = f.toRawBits()
            val sign = floatBits ushr 31
            var exp = floatBits ushr 23 and 0xFF
            val mant = floatBits and 0x7FFFFF

            return when {
                // Every NaN becomes the quiet half NaN with its sign kept, and the float payload
                // is dropped.
                exp == 0xFF -> { // NaN or INF
                    (sign shl 15 or (0x1F shl 10) or (if (mant != 0) 0x200 else 0)).toShort()
                }
                else -> {
                    // subtract the float bias (127) and add the half bias (15)
                    exp -= (127 - 15)
                    when {
                        // Values past the half range become signed infinity.
                        exp >= 0x1F -> {
                            (sign shl 15 or (0x1F shl 10)).toShort()  // Inf
                        }
                        exp <= 0 -> {
                            when {
                                // Below the smallest denormal the value flushes to a signed zero.
                                exp < -10 -> {
                                    // Too small, return a signed zero
                                    (sign shl 15).toShort()
                                }
                                else -> {
                                    // Add the implicit leading 1 and shift the mantissa into the
                                    // denormalized range
                                    var m = mant or 0x800000
                                    // For example, exp 0 shifts by 1 and exp -10 shifts by 11,
                                    // placing the implicit 1 among the denormal bits.
                                    val shift = 1 - exp
                                    m = m shr shift
                                    // round to nearest
                                    if (m and 0x1000 != 0) {
                                        // round up
                                        m += 0x2000
                                    }
                                    ((sign shl 15) or (m shr 13)).toShort()
                                }
                            }
                        }
                        else -> {
                            // For example, 1.0f (exp 127 rebiased to 15, mantissa 0) gives 0x3C00.
                            var h = (sign shl 15) or (exp shl 10) or (mant shr 13)
                            // round to nearest
                            if (mant and 0x1000 != 0) {
                                // A carry out of an all-ones mantissa raises the exponent. At
                                // exponent 30 it gives infinity.
                                h++
                            }
                            h.toShort()
                        }
                    }

                }
            }
        }
    }
}
