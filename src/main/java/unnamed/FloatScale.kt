package unnamed

/**
 * Packs a horizontal and a vertical scale factor into one [Long], as [ScaleFactor] reads them:
 * the horizontal factor's bits in the upper 32 bits, the vertical one's in the lower 32.
 */
object FloatScale {
    @JvmStatic
    fun packScale(scaleX: Float, scaleY: Float): Long =
        (scaleX.toRawBits().toLong() shl 32) or (scaleY.toRawBits().toLong() and 0xFFFFFFFFL)
}
