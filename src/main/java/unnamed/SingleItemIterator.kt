/*
 * Iterates a one-element list: next and previous run a check, step index, and return the element.
 */
package unnamed

class SingleItemIterator<out E>(
    private val element: E,
    index: Int
) : BaseListIterator<E>(index, 1) {

    override fun next(): E {
        validate()
        index++
        return element
    }

    override fun previous(): E {
        invalidate()
        index--
        return element
    }
}
