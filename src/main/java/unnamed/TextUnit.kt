/*
 * Packs a text size into one Long: the low 32 bits hold the Float's bits, and the mask
 * 0xFF00000000 picks the unit index that unit and toString decode.
 */
package unnamed

@JvmInline
value class TextUnit internal constructor(val packedValue: Long) {

    /**
     * Type of the measurement unit for `TextUnit`s.
     */
    val unitType: Long
        get() = packedValue and 0xFF00000000L

    /**
     * Example: a unitType of 0x200000000 shifted right by 32 gives index 2, which selects Em,
     * consistent with isEm.
     */
    val unit: TextUnit2
        get() = units[(unitType ushr 32).toInt()]

    val value: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    val isEm: Boolean
        get() = unitType == 0x200000000L

    override fun toString(): String {
        return when (unit) {
            TextUnit2.Unspecified -> "Unspecified"
            TextUnit2.Sp -> "${value}.sp"
            TextUnit2.Em -> "${value}.em"
            else -> "Invalid"
        }
    }

    companion object {
        private val units = arrayOf(
            TextUnit2.Unspecified,
            TextUnit2.Sp,
            TextUnit2.Em
        )

        val Unspecified = textUnit(0, Float.NaN)
    }
}
