package unnamed

/**
 * Horizontal and vertical scaling factors packed into a single [Long].
 */
@JvmInline
value class ScaleFactor(val packedValue: Long) {
    /**
     * Throws IllegalStateException for the unspecified marker before unpacking.
     */
    val scaleX: Float
        get() {
            check(packedValue != UNSPECIFIED) { "ScaleFactor is unspecified" }
            // The horizontal factor is stored in the upper 32 bits.
            return Float.fromBits((packedValue shr 32).toInt())
        }

    val scaleY: Float
        get() {
            check(packedValue != UNSPECIFIED) { "ScaleFactor is unspecified" }
            // The vertical factor is stored in the lower 32 bits.
            return Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
        }

    /**
     * The NaN pair is compared as packed bits, because a Float NaN never equals itself.
     */
    companion object {
        /**
         * Marks a scale factor that has not been specified.
         */
        private val UNSPECIFIED: Long = FloatScale.packScale(Float.NaN, Float.NaN)
    }
}
