/*
 * Copies a collection into an array even if its size changes during iteration. The array starts at
 * collection.size, grows about 1.5 times when the iterator yields more, and is trimmed when it
 * yields fewer. The second overload fills the caller's array when it fits.
 */
package unnamed

private val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

/** Returns an array containing all of the elements of this collection. */
public fun toArray(collection: Collection<*>): Array<Any?> {
    var currentJ = 0
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any>(size)
            while (true) {
                result[currentJ++] = iterator.next()
                if (currentJ >= result.size) {
                    if (!iterator.hasNext()) return result
                    // Growth example: 10 filled slots give 31 ushr 1 = 15. A result no larger than
                    // the count means overflow, so the size is capped at Integer.MAX_VALUE - 2, or
                    // OutOfMemoryError is thrown at that cap.
                    var newSize = (currentJ * 3 + 1) ushr 1
                    if (newSize <= currentJ) {
                        if (currentJ >= Integer.MAX_VALUE - 2) throw OutOfMemoryError()
                        newSize = Integer.MAX_VALUE - 2
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) return result.copyOf(currentJ)
            }
        }
    }
    return EMPTY_ARRAY
}

/** Returns an array containing all of the elements of this collection. */
public fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    var resultArray = array

    val size: Int = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }

    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }

    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) {
        array
    } else {
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }

    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) {
                resultArray = result
                return resultArray
            }
            val newSize = (i * 3 + 1) ushr 1
            result = result.copyOf((if (newSize > i) newSize else if (i < (Integer.MAX_VALUE - 2)) (Integer.MAX_VALUE - 2) else throw OutOfMemoryError()))
        } else if (!iterator.hasNext()) {
            // In the caller's array, a null after the last element marks the end; for example, 3
            // elements in an array of 5 set slot 3 to null.
            if (result === array) {
                array[i] = null
                return array
            }
            resultArray = result.copyOf(i)
            return resultArray
        }
    }
}
