package unnamed

/**
 * Unsigned [Short] data type.
 */
public inline class UShortValue internal constructor(private val data: Short) : Comparable<UShortValue> {

    /** Compares this value with the specified value for order. */
    public override operator fun compareTo(other: UShortValue): Int =
        (data.toInt() and 0xFFFF).compareTo(other.data.toInt() and 0xFFFF)

    /** Returns a string representation of this [UShortValue] value. */
    public override fun toString(): String = (data.toInt() and 0xFFFF).toString()

    /**
     * Masking with 0xFFFF reads the bits as 0..65535, so a stored -1 compares and prints as 65535.
     */
    companion object
}
