package unnamed

/**
 * With no argument, ensureCapacity asks for room for one more element than the current capacity.
 */
internal abstract class GrowableBuffer<Array> {
    abstract val storage: Array

    abstract val capacity: Int

    /**
     * Make sure the underlying storage has capacity to accept requiredCapacity
     */
    abstract fun ensureCapacity(requiredCapacity: Int = capacity + 1)
}
