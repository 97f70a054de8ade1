package unnamed

@JvmInline
value class UInt @PublishedApi internal constructor(@PublishedApi internal val data: Int) : Comparable<UInt> {
    companion object

    /**
     * Compares through uintCompare on the raw bits. toString prints data -1 as 4294967295.
     */
    override operator fun compareTo(other: UInt): Int = uintCompare(data, other.data)

    // The bits are read as an unsigned 32-bit number.
    override fun toString(): String = (data.toLong() and 0xFFFFFFFFL).toString()
}
