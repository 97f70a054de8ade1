package unnamed

/**
 * A two-dimensional offset made of two [Dp] values packed into a single [Long].
 */
public inline class DpOffset(@PublishedApi internal val packedValue: Long) {
    public val x: Dp
        get() {
            // Reading a component of UNSPECIFIED throws IllegalStateException.
            check(packedValue != UNSPECIFIED.packedValue) { "DpOffset is unspecified" }
            // The x value is stored in the upper 32 bits
            return Dp(Float.fromBits((packedValue shr 32).toInt()))
        }

    public val y: Dp
        get() {
            check(packedValue != UNSPECIFIED.packedValue) { "DpOffset is unspecified" }
            // The y value is stored in the lower 32 bits
            return Dp(Float.fromBits((packedValue and 0xFFFFFFFFL).toInt()))
        }

    /**
     * The check comes first so printing UNSPECIFIED never reaches the throwing getters.
     */
    override fun toString(): String =
        if (packedValue != UNSPECIFIED.packedValue) "(" + x + ", " + y + ")" else "DpOffset.Unspecified"

    public companion object {
        private val ZERO = DpOffset(Dp(0f), Dp(0f))

        /** A [DpOffset] whose values have not been set. */
        public val UNSPECIFIED: DpOffset = DpOffset(Dp.Unspecified, Dp.Unspecified)
    }
}
