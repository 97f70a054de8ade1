/*
 * Collects booleans into an array that starts with the given data and grows as needed, then hands
 * back a copy trimmed to the number of stored values.
 */
package unnamed

class BooleanListBuilder : GrowableBuffer<BooleanArray> {
    private var buffer: BooleanArray
    private var size: Int

    constructor(bufferWithData: BooleanArray) {
        buffer = bufferWithData
        size = buffer.size
        this.ensureCapacity(10)
    }

    /**
     * Grows to whichever is larger, the request or double the current length, so a 3-element
     * starting array becomes 10 long after the constructor asks for 10.
     */
    public override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
        }
    }

    override fun getCapacity(): Int {
        return size
    }

    fun append(c: Boolean) {
        ensureCapacity()
        buffer[getCapacity()] = c
        size++
    }

    override fun getStorage(): BooleanArray {
        return buffer.copyOf(getCapacity())
    }
}
