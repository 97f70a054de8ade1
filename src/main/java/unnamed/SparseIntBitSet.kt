/*
 * Immutable sorted set of ints. A 128-value window starting at lowerBound lives in two longs, and
 * values below the window sit in a sorted array. Mutators return a new instance, or this when
 * nothing changes. Union and difference use a word-wise fast path only when both sets share the
 * window start and the same array instance.
 */
package unnamed

/**
 * lowerBits covers lowerBound to lowerBound+63 and upperBits the next 64 values; belowBound must
 * stay sorted and below lowerBound for the binary searches and ascending iteration.
 */
@Suppress("NAME_SHADOWING")
class SparseIntBitSet private constructor(private val upperBits: Long,
                                          private val lowerBits: Long,
                                          private val lowerBound: Int,
                                          private val belowBound: IntArray?) : Iterable<Int> {
    companion object {
        /**
         * or and andNot recognise this instance by identity; other empty sets take the slower
         * paths.
         */
        private val EMPTY = SparseIntBitSet(0, 0, 0, null)
        fun empty() = EMPTY
    }

    fun add(bit: Int): SparseIntBitSet {
        val bitIndex = bit - lowerBound
        if (bitIndex in 0..63) {
            val long = 1L shl bitIndex
            if (lowerBits and long == 0L) return SparseIntBitSet(upperBits, lowerBits or long, lowerBound, belowBound)
        } else if (bitIndex in 64..127) {
            val long = 1L shl bitIndex - 64
            if (upperBits and long == 0L) return SparseIntBitSet(upperBits or long, lowerBits, lowerBound, belowBound)
        } else if (bitIndex >= 128) {
            if (contains(bit)) return this
            var u = upperBits; var l = lowerBits
            var lb = lowerBound
            // New window start. For example, adding 200 to a set starting at 0 gives 201 / 64 * 64
            // = 192, so 200 lands at index 8 of the lower word.
            val max = (bit + 1) / 64 * 64

            var list: ArrayList<Int>? = null

            // Each pass appends the set bits of the lower word to the list after the old array's
            // values, keeping it sorted. It then either jumps to max when the upper word is empty,
            // or slides the upper word down by 64 and repeats.
            while (lb < max) {
                if (l != 0L) {
                    if (list == null) {
                        list = ArrayList()
                        if (belowBound != null) {
                            belowBound.forEach { list.add(it) }
                        }
                    }

                    repeat(64) { idx ->
                        if (l and (1L shl idx) != 0L) list.add(idx + lb)
                    }
                }
                if (u == 0L) {
                    lb = max
                    l = 0L
                    break
                } else {
                    lb += 64
                    l = u
                    u = 0L
                }
            }

            val belowBound = list?.toIntArray() ?: this.belowBound
            // Retries against the moved window.
            return SparseIntBitSet(u, l, lb, belowBound).add(bit)
        } else {
            // Bit isn't in our normal integer range
            return if (belowBound == null) SparseIntBitSet(upperBits, lowerBits, lowerBound, intArrayOf(bit))
            else {
                val index = belowBound.binarySearch(bit)
                if (index < 0) {
                    // Example: adding 7 to [2, 5, 9] gives a search result of -3, so the insertion
                    // point is 2 and the new array is [2, 5, 7, 9].
                    val insertionPoint = -(index + 1)
                    val size = belowBound.size + 1
                    val newArr = IntArray(size)
                    belowBound.copyInto(newArr, 0, 0, insertionPoint)
                    belowBound.copyInto(newArr, insertionPoint + 1, insertionPoint, size - 1)
                    newArr[insertionPoint] = bit
                    SparseIntBitSet(upperBits, lowerBits, lowerBound, newArr)
                } else this
            }
        }
        return this
    }

    fun andNot(bits: SparseIntBitSet): SparseIntBitSet {
        if (bits === EMPTY) return this
        if (this === EMPTY) return EMPTY
        // IntArray inequality compares references, so the fast path needs the very same array.
        // Otherwise, each bit of the other set is removed one at a time.
        if (bits.lowerBound != this.lowerBound || bits.belowBound != this.belowBound) {
            var newSet = this
            for (bit in bits) {
                newSet = newSet.remove(bit)
            }
            return newSet
        }
        // A shared array means every below-window value is also in bits, so none survive.
        return SparseIntBitSet(upperBits and bits.upperBits.inv(), lowerBits and bits.lowerBits.inv(), lowerBound, null)
    }

    /**
     * Yields below-window values, then the lower word, then the upper word, which gives ascending
     * order.
     */
    override fun iterator(): Iterator<Int> = sequence {
        if (belowBound != null) {
            belowBound.forEach { yield(it) }
        }
        if (lowerBits != 0L) repeat(64) { idx ->
            if (lowerBits and (1L shl idx) != 0L) yield(idx + lowerBound)
        }
        if (upperBits != 0L) repeat(64) { idx ->
            if (upperBits and (1L shl idx) != 0L) yield(idx + 64 + lowerBound)
        }
    }.iterator()

    fun remove(bit: Int): SparseIntBitSet {
        val lowerBound = lowerBound
        val bitIndex = bit - lowerBound
        if (bitIndex in 0..63) {
            val long = 1L shl bitIndex
            if (lowerBits and long != 0L) return SparseIntBitSet(upperBits, lowerBits and long.inv(), lowerBound, belowBound)
        } else if (bitIndex in 64..127) {
            val long = 1L shl bitIndex - 64
            if (upperBits and long != 0L) return SparseIntBitSet(upperBits and long.inv(), lowerBits, lowerBound, belowBound)
        } else if (bitIndex < 0) {
            // Values at or above the window end fall through and return this unchanged.
            val belowBound = belowBound ?: return this
            val index = belowBound.binarySearch(bit)
            if (index >= 0) {
                val below = belowBound.size - 1
                // Removing the last below-window value drops the array to null.
                if (below == 0) return SparseIntBitSet(upperBits, lowerBits, lowerBound, null)
                val below2 = IntArray(below)

                if (index > 0) belowBound.copyInto(below2, 0, 0, index)
                if (index < below) belowBound.copyInto(below2, index, index + 1, below+1)
                return SparseIntBitSet(upperBits, lowerBits, lowerBound, below2)
            }
        }
        return this
    }

    fun contains(bit: Int): Boolean {
        val bitIndex = bit - lowerBound
        if (bitIndex in 0..63) {
            val long = 1L shl bitIndex
            return lowerBits and  long != 0L
        } else if (bitIndex in 64..127) {
            val long = 1L shl bitIndex - 64
            return upperBits and long != 0L
        } else if (bitIndex > 0) {
            return false
        } else {
            return belowBound?.binarySearch(bit)?.let { it >= 0 } ?: false
        }
    }

    fun lowestOr(default: Int): Int {
        // The array's first entry is the smallest element because all of it lies below the window.
        if (belowBound != null) return belowBound[0]
        // For example, lowerBound 64 with lowerBits 0b1000 gives 64 + 3 = 67.
        if (lowerBits != 0L) return lowerBound + lowerBits.trailingZeroBits()
        if (upperBits != 0L) return lowerBound + 64 + upperBits.trailingZeroBits()
        return default
    }

    fun or(bits: SparseIntBitSet): SparseIntBitSet {
        if (bits === EMPTY) return this
        if (this === EMPTY) return bits

        if (bits.lowerBound != this.lowerBound || bits.belowBound != this.belowBound) {
            // When this has no array, its elements are added to bits; otherwise the elements of
            // bits are added to this.
            var newSet = if (belowBound == null) iterator().asSequence().fold(bits) { set, i -> set.add(i) } else { bits.iterator().asSequence().fold(this) { set, i -> set.add(i) } }
            return newSet
        }

        return SparseIntBitSet(upperBits or bits.upperBits, lowerBits or bits.lowerBits, lowerBound, belowBound)
    }

    override fun toString(): String {
        // Prefixes the default identity string, then lists the elements in ascending order.
        var string = "${super.toString()} ["
        val strings = iterator().asSequence().mapTo(ArrayList<String>(10)) { it.toString() }
        string += strings.joinToString()
        string += ']'
        return string
    }

}
