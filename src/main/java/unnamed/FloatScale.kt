package unnamed

/**
 * Packs both scale values into one long, x in the high and y in the low 32 bits.
 */
public fun packScale(scaleX: Float, scaleY: Float) = eay.a(
        ((scaleX.toBits().toLong() shl Int.SIZE_BITS) or
                (scaleY.toBits().toLong() and 0xFFFFFFFFL)))

/**
 * Multiplies the packed width by the x scale and the packed height by the y scale.
 */
public fun Long.scaleSize(scaleFactor: Long): Long {
    return Offset2.pack(
            PackedSize.getWidth(this) * eay.b(scaleFactor),
            PackedSize.getHeight(this) * eay.c(scaleFactor)
    )
}
