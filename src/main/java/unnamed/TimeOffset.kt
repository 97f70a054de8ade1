package unnamed

/**
 * An offset in milliseconds, scaled by the offset type.
 */
@JvmInline
value class TimeOffset private constructor(private val value: Long) {

    /**
     * The product is computed as an Int and then widened; 1500 with type 2 stores 3000.
     */
    constructor(offsetMillis: Int, offsetType: Int = OffsetType.Default) : this((offsetMillis * offsetType).toLong())
}
