package unnamed

/**
 * Builds up a DoubleArray with a not-known number of entries. The internal buffer grows
 * as new entries get added, so instances of this type re-allocate on occasion.
 */
class DoubleArrayBuilder(
    private var buffer: DoubleArray,
) : GrowableBuffer<DoubleArray>() {
    /**
     * Size starts at the given array's length, so values already in it count as entries.
     */
    private var size: Int = buffer.size

    init {
        ensureCapacity(10)
    }

    fun add(c: Double) {
        ensureCapacity()
        buffer[size++] = c
    }

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            // Grows to at least double, e.g. 10 to 20 to 40, keeping copies rare over many adds.
            buffer = buffer.copyOf(Math.max(requiredCapacity, buffer.size * 2))
        }
    }

    override val position: Int
        get() = size

    override fun getStorage(): DoubleArray {
        // Returns a copy trimmed to position, so later adds don't change it.
        return buffer.copyOf(position)
    }
}
