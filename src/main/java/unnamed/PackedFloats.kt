package unnamed

// Two floats packed into one Long: the high 32 bits and the low 32 bits.
@JvmInline
internal value class PackedFloats(val packedValue: Long) {
    val highFloat: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    val lowFloat: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFF).toInt())
}
