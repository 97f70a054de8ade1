/*
 * Wraps a Byte but compares and prints it as 0..255, e.g. byte -1 masks to 255 and sorts above 1.
 */
package unnamed

@JvmInline
public value class UnsignedByte private constructor(
    private val data: Byte
) : Comparable<UnsignedByte> {

    override operator fun compareTo(other: UnsignedByte): Int {
        return data.toInt().and(0xFF).compareTo(other.data.toInt().and(0xFF))
    }

    override fun toString(): String = data.toInt().and(0xFF).toString()

    public companion object
}
