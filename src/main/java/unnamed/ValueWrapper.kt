/*
 * Wraps a Long and treats it as unsigned for ordering and text, so -1 compares above 0.
 */
package unnamed

@JvmInline
value class ValueWrapper(
    private val data: Long
) : Comparable<ValueWrapper> {

    override fun compareTo(other: ValueWrapper): Int = java.lang.Long.compareUnsigned(data, other.data)

    override fun toString() = java.lang.Long.toUnsignedString(data)

    companion object
}
