/*
 * Holds a first-in-first-out queue in a ring buffer whose power-of-two capacity, starting at 16,
 * doubles as soon as an add fills it; removeFirst returns null when head equals tail.
 */
package unnamed

internal open class ArrayQueue<T : Any> {
    private var elements = arrayOfNulls<Any>(16)
    private var head = 0
    private var tail = 0

    private fun grow() {
        val oldElements = elements
        val currentCapacity = oldElements.size
        val newElements = arrayOfNulls<Any>(currentCapacity shl 1)

        // Unrolls the ring: at capacity 16 with head 5, slots 5..15 move to 0..10 and slots 0..4
        // to 11..15, then head is 0 and tail 16.
        oldElements.copyInto(
            newElements, startIndex = head
        )
        elements.copyInto(
            newElements, destinationOffset = currentCapacity - head, endIndex = head
        )
        elements = newElements
        head = 0
        tail = currentCapacity
    }

    fun addLast(element: T) {
        elements[tail] = element
        // Infix and binds looser than + and -, so this masks tail + 1 by size - 1: at capacity 16,
        // tail 15 wraps to 0.
        tail = tail + 1 and elements.size - 1
        if (tail == head) grow()
    }

    val isEmpty: Boolean
        get() = head == tail

    @Suppress("UNCHECKED_CAST") // The member is not re-assigned a different type
    fun removeFirst(): T? {
        if (head == tail) return null
        val element = elements[head]
        elements[head] = null
        head = head + 1 and elements.size - 1
        return element as T
    }
}
