/*
 * Holds a start and end integer pair that sorts by start, then end, and is equal only when both
 * match; NONE is the pair (-1, -1), and the nested Builder starts both values at 0.
 */
package unnamed

data class Range2(val start: Int, val end: Int) : Comparable<Range2> {

    // Orders by start first, then by end
    override fun compareTo(other: Range2): Int = compareValuesBy(this, other, { it.start }, { it.end })

    fun iterator() = MutableRange(range = this)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Range2) return false

        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    override fun hashCode(): Int  {
        // For example, start 2 and end 5 hash to 31 * 2 + 5 = 67.
        return 31 * start + end
    }

    override fun toString(): String {
        return "Range(start=$start, end=$end)"
    }

    companion object {
        @JvmField
        val NONE = Range2(-1, -1)
    }

    class Builder : unnamed.Builder<Range2>()
    {
        private var start: Int = 0
        private var end: Int = 0


        override fun createInstance() = Range2(start, end)
        fun setStart(start: Int) = apply { this.start = start }
        fun setEnd(end: Int) = apply { this.end = end }
    }
}
