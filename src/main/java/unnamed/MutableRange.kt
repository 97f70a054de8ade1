package unnamed

import kotlin.math.max

/**
 * A range of integers compactly backed by two mutable integers for start and end values.
 *
 * start and end should always be non-negative.
 */
class MutableRange {
    @JvmField
    var start: Int
    @JvmField
    var end: Int

    constructor(start: Int, end: Int) {
        this.start = start
        this.end = end
    }

    constructor(range: Range2) : this(range.start, range.end)

    /**
     * Extend the end of the range by the adjustment amount.
     */
    fun extendEnd(adjustment: Int) {
        // Clamps at zero: end 3 with adjustment -5 gives 0. Start is unchanged, so end can drop
        // below start.
        end = max(end + adjustment, 0)
    }

    /**
     * Returns the length of the range.
     */
    fun length(): Int {
        // Negative when end is below start.
        return end - start
    }

    /**
     * Shifts the whole range by delta when it starts after the given location,
     * clamping both ends at zero.
     */
    fun shiftAfter(location: Int, delta: Int) {
        // Strictly after, so a range starting exactly at location stays put. Example: (5,8) with
        // delta -7 becomes (0,1).
        if (start > location) {
            start = max(start + delta, 0)
            end = max(end + delta, 0)
        }
    }

    /**
     * Copies this to a new Range2 instance.
     */
    fun toRange(): Range2 {
        return Range2(start, end)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MutableRange) {
            return false
        }
        val that = other
        if (start != that.start) {
            return false
        }
        return if (end != that.end) {
            false
        } else true
    }

    /**
     * Uses the same two fields as equals, so equal ranges hash alike.
     */
    override fun hashCode(): Int {
        var result = start
        result = 31 * result + end
        return result
    }

    override fun toString(): String {
        return "MutableRange(start=$start, end=$end)"
    }
}
