/*
 * A last-in, first-out stack whose top is the last element of the backing list, so get counts from
 * the bottom.
 */
package unnamed

public class ObjectStack<T> {
    private val items: MutableList<T> = mutableListOf()
    public fun clear() {
        items.clear()
    }

    public fun push(value: T): Boolean {
        return items.add(value)
    }

    /**
     * On an empty stack the index is -1, so this throws IndexOutOfBoundsException; peek does the
     * same.
     */
    public fun pop(): T {
        return items.removeAt(size() - 1)
    }

    public fun peek(): T {
        return items[size() - 1]
    }

    public fun get(index: Int): T {
        return items[index]
    }

    public fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    public fun isNotEmpty(): Boolean {
        return !isEmpty()
    }

    public fun size(): Int {
        return items.size
    }

    public fun toArray(): Array<T> {
        val array: Array<T?> = arrayOfNulls<Any?>(items.size) as Array<T?>
        val size: Int = items.size - 1
        // Copies from bottom to top, so index 0 is the oldest element; for an empty stack the
        // range 0..-1 is empty and the result has length 0.
        for (i in 0..size) {
            array[i] = items[i]
        }
        return array as Array<T>
    }
}
