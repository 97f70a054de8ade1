/*
 * Growable stack of primitive ints, backed by an array that doubles whenever it is full.
 */
package unnamed

class IntStack {
    var size: Int = 0
        private set
    private var elements: IntArray = IntArray(10)

    fun clear() {
        size = 0
    }

    val isEmpty: Boolean
        get() = size == 0

    fun peek(): Int = elements[size - 1]

    fun peekOrDefault(default: Int): Int = if (size > 0) peek() else default

    fun pop(): Int = elements[--size]

    fun push(element: Int) {
        if (size >= elements.size) {
            // Capacity starts at 10, so the 11th push grows the array to 20.
            elements = elements.copyOf(elements.size * 2)
        }
        elements[size++] = element
    }
}
