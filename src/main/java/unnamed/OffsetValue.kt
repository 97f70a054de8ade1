package unnamed

/**
 * An offset held as one Long: the x coordinate's float bits in the high 32 bits, the y
 * coordinate's in the low 32 bits.
 */
object OffsetValue {
    /** The offset (0, 0). */
    val zero: Long = 0L

    /** The offset whose packed bits are [bits]. */
    fun fromBits(bits: Long): Long = bits
}
