package unnamed

/** Packs [x] and [y] as a single Long offset value. */
fun packOffset(x: Float, y: Float): Long {
    val xFloatBits = x.toBits().toLong()
    val yFloatBits = y.toBits().toLong()
    // x fills the high 32 bits and y the low 32 bits. The mask drops sign extension, so y=-1f
    // (0xBF800000) stays 0x00000000BF800000.
    val packed = (xFloatBits shl 32) or (yFloatBits and 0xFFFFFFFF)
    return OffsetValue.fromBits(packed)
}
