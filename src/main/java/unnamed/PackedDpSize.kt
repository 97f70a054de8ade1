/*
 * Helpers that treat a Long as two packed Float bit patterns: the width in the low 32 bits and the
 * height in the high 32 bits. ZERO and UNSPECIFIED are packed once through packSize. The width and
 * height getters throw IllegalStateException for the unspecified value.
 */
package unnamed

class PackedDpSize {
    companion object {
        private val ZERO = packSize(Dp.wrap(0f), Dp.wrap(0f))
        private val UNSPECIFIED = packSize(Dp.Companion.getUnspecified(), Dp.Companion.getUnspecified())

        @JvmStatic
        fun getUnspecified(): Long = UNSPECIFIED

        @JvmStatic
        fun getZero(): Long = ZERO

        /**
         * Returns its argument unchanged.
         */
        @JvmStatic
        fun pack(packedValue: Long): Long = packedValue

        /**
         * Compares raw bits, so sizes that differ only in the bit pattern of a float, such as 0f
         * and -0f, are not equal.
         */
        @JvmStatic
        fun isEqual(packedValue1: Long, other: Long): Boolean = packedValue1 == other

        @JvmStatic
        fun getWidth(packedValue: Long): Float {
            // Masking with 0xffffffff keeps the low 32 bits, which are read back as the width's
            // float bits.
            return if (packedValue
                == UNSPECIFIED
            ) {
                throw IllegalStateException("DpSize is unspecified")
            } else Dp.wrap(Float.fromBits(packedValue.and(0xffffffffL).toInt()))
        }

        @JvmStatic
        fun getHeight(packedValue: Long): Float {
            // shr(32) moves the high 32 bits down, and toInt keeps them as the height's float
            // bits.
            return if (packedValue == UNSPECIFIED) {
                throw IllegalStateException("DpSize is unspecified")
            } else Dp.wrap(Float.fromBits(packedValue.shr(32).toInt()))
        }

        @JvmStatic
        fun hashOf(packedValue: Long): Int {
            // Uses the standard Long hash, which XORs the two 32-bit halves.
            return java.lang.Long.hashCode(packedValue)
        }
    }
}
