package unnamed

/**
 * Buffer of float values.
 */
sealed class FloatBuffer2 {
    /**
     * Gets a value at the specified index.
     *
     * @param index A value index.
     * @return The value at that index.
     */
    abstract fun getValue(index: Int): Float

    /**
     * Gets the size of a buffer.
     *
     * @return The size of the buffer.
     */
    abstract val size: Int

    /**
     * Creates a copy of the buffer.
     *
     * @return The copy.
     */
    abstract fun copy(): FloatBuffer2

    /**
     * Assigns a value to the specified index in a buffer.
     *
     * @param index A value index.
     * @param value A new value.
     */
    abstract fun setValue(index: Int, value: Float)

    /**
     * Resets the buffer.
     */
    abstract fun reset()
}
