package unnamed

// Two floats packed into one Long: the high 32 bits and the low 32 bits.
@JvmInline
internal value class PackedFloats(val packedValue: Long) {
    val highFloat: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    val lowFloat: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFF).toInt())

    companion object {
        // The first float goes to the high 32 bits and the second to the low 32 bits.
        @JvmStatic
        fun pack(high: Float, low: Float): Long =
            (high.toRawBits().toLong() shl 32) or (low.toRawBits().toLong() and 0xFFFFFFFF)
    }
}
