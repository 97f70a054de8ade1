package unnamed

/**
 * Interface defining a set of conversion helpers between dp, sp and px values, based on
 * [density] and [fontScale].
 */
interface UnitConverter {

    /**
     * Number of px per dp.
     */
    val density: Float

    /**
     * Scale applied to sp values.
     */
    val fontScale: Float

    /**
     * @return this dp value in px. Unlike [roundToPx], this value is fractional and not rounded
     * to a whole integer.
     */
    fun Float.toPx(): Float = this * density

    /**
     * @return this dp size as a px size, or an unspecified size if this size is unspecified
     */
    fun Long.toSize(): Long =
        if (this != ije.Companion.a()) y400.a(ije.f(this).toPx(), ije.e(this).toPx()) else t400.Companion.a()

    /**
     * @return this sp value in px. Sp values are scaled using the provided [fontScale].
     */
    fun Long.toPx(): Float {
        // Only sp-typed values pass; any other unit throws IllegalStateException.
        check(r520.g(p520.g(this), r520.Companion.b())) { "Only Sp can convert to Px" }
        // Example: 10 sp with fontScale 1.5 and density 2 gives 10 × 1.5 × 2 = 30 px.
        return p520.h(this) * fontScale * density
    }

    /**
     * @return this dp value in px, rounded to the nearest whole number, or [Int.MAX_VALUE]
     * if the px value is infinite.
     * @see toPx
     */
    fun Float.roundToPx(): Int {
        val px = toPx()
        // Infinite px is clamped to Int.MAX_VALUE instead of being rounded.
        return if (px.isInfinite()) Int.MAX_VALUE else asn.c(px)
    }

    /**
     * @return this sp value in px, rounded to the nearest whole number.
     * @see toPx
     */
    fun Long.roundToPx(): Int = asn.c(toPx())

    /**
     * @return this px value in dp.
     */
    fun Int.toDp(): Float = eje.i(this / density)
}
