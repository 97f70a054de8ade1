/*
 * Inclusive Int range with step 1 that treats all empty ranges as equal.
 */
package unnamed

class IntRangeInclusive(start: Int, endInclusive: Int) :
    IntStepProgression(start, endInclusive, 1), BoundedRange<Int> {

    override val endInclusive: Int
        get() = last

    override val start: Int
        get() = first

    override fun equals(other: Any?): Boolean {
        if (other is IntRangeInclusive) {
            // Empty ranges are equal whatever their bounds, e.g. first 5 and last 1 equals EMPTY.
            return if (isEmpty() && other.isEmpty()) true else first == other.first && last == other.last
        }

        return false
    }

    override fun hashCode(): Int {
        // Every empty range hashes to -1, matching equals; 3..7 hashes to 31 * 3 + 7 = 100.
        return if (isEmpty()) -1 else 31 * first + last
    }

    override fun isEmpty(): Boolean {
        return first > last
    }

    override operator fun contains(value: Int): Boolean {
        return first <= value && value <= last
    }

    override fun toString(): String {
        return first.toString() + ".." + last
    }

    companion object {

        /**
         * Empty because first 1 is greater than last 0.
         */
        val EMPTY = IntRangeInclusive(1, 0)
    }
}
