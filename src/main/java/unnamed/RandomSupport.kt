package unnamed

/**
 * Range checks and bit helpers of [RandomSource].
 */
object RandomSupport {

    fun checkRangeBounds(from: Int, until: Int) {
        require(until > from) { "Random range is empty: [$from, $until)." }
    }

    /** The index of the highest set bit, for a positive value. */
    fun fastLog2(value: Int): Int = 31 - Integer.numberOfLeadingZeros(value)
}
