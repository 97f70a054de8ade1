package unnamed

/**
 * The origin for a transformation, given as fractions of a surface's width and height and
 * packed into a single [Long].
 */
@JvmInline
value class TransformOrigin private constructor(val packedValue: Long) {
    companion object {
        /**
         * Origin at the center of the surface.
         */
        val Center = TransformOrigin(0.5f, 0.5f)
    }

    /**
     * The x pivot fraction, stored in the upper 32 bits of [packedValue].
     */
    inline val pivotFractionX: Float
        get() {
            // For Center, 0.5f has bits 0x3F000000, so packedValue is 0x3F0000003F000000 and both
            // halves decode to 0.5f.
            return Float.fromBits((packedValue ushr 32).toInt())
        }

    /**
     * The y pivot fraction, stored in the lower 32 bits of [packedValue].
     */
    inline val pivotFractionY: Float
        get() {
            // The mask keeps only the y bits, and toInt then keeps those low 32 bits unchanged.
            return Float.fromBits((packedValue and 0xffffffff).toInt())
        }
}
