/*
 * Steps through an array both ways, passing the start index and size up to IndexedIterator, which
 * holds the cursor used below.
 */
package unnamed

import java.util.NoSuchElementException

public class ArrayIterator2<T: Any> internal constructor(
    buffer: Array<T>,
    index: Int,
    size: Int
) : IndexedIterator<T>(index, size) {
    private val elements: Array<T> = buffer

    public override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        // The element is read before the index moves, so next right after previous returns the
        // same element.
        return elements[index++]
    }

    public override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        index--
        return elements[index]
    }
}
