/*
 * Maps long keys to values through parallel arrays sorted by key and searched by binary search. A
 * null value marks a dead slot, which get reports as null and put drops. put returns a new map,
 * while replace writes in place.
 */
package unnamed

class LongObjectMap(private val size: Int, private val keys: LongArray, private val values: Array<Any?>) {
    private fun indexOfKey(key: Long): Int {
        return if (size == 0) {
            -1
        } else if (size == 1) {
            if (keys[0] == key) {
                0
            } else {
                if (keys[0] > key) -2 else -1
            }
        } else {
            var low = 0;
            var high = size - 1;

            while (low <= high) {
                // Unsigned shift halves the sum even if low + high overflows Int.
                val mid = (low + high).ushr(1)
                val midVal = keys[mid]
                val cmp = midVal.compareTo(key)

                when {
                    cmp < 0 -> low = mid + 1
                    cmp > 0 -> high = mid - 1
                    else -> return mid
                }
            }

            // Negative miss code: for key 4 in [1, 3, 5] the loop ends with low 2, giving -3.
            low.inv()
        }
    }

    fun get(key: Long): Any? {
        val slot = indexOfKey(key)

        return if (slot >= 0) {
            values[slot]
        } else {
            null
        }
    }

    fun put(key: Long, value: Any?): LongObjectMap {
        val existing = indexOfKey(key)

        // A live key only needs its value swapped: the values are copied, and the keys array is
        // shared with the new map.
        if (existing >= 0 && values[existing] != null) {
            val copiedValues = values.copyOf()
            copiedValues[existing] = value
            return LongObjectMap(size, keys, copiedValues)
        }

        // Counts live entries plus one for the new key; for example, values [a, null, c] give 3.
        var newSize = 0

        for (item in values) {
            if (item != null) {
                newSize ++
            }
        }

        newSize ++

        // Create new arrays with new size
        var newKeys = LongArray(newSize)
        var newValues = arrayOfNulls<Any>(newSize)

        if (newSize > 1) {
            var destIndex = 0
            var srcIndex = 0

            // Worked case: with keys [1, 3, 5], values [a, null, c] and put(4, d), the loop copies
            // 1, skips the dead 3, writes 4 at index 1 and breaks on 5. The tail loop then adds 5,
            // giving [1, 4, 5].
            while(destIndex < newSize && srcIndex < size) {
                val srcKey = keys[srcIndex]
                val srcValue = values[srcIndex]

                if (srcKey <= key) {
                    if (srcValue != null) {
                        newKeys[destIndex] = srcKey
                        newValues[destIndex] = srcValue
                        destIndex++
                    }

                    srcIndex ++
                } else {
                    newKeys[destIndex] = key
                    newValues[destIndex] = value
                    destIndex ++
                    break
                }
            }

            if (srcIndex == size) {
                // no larger key was found, so the new entry goes last
                newKeys[newSize - 1] = key
                newValues[newSize - 1] = value
            } else {
                // copy the remaining live entries after the inserted one
                while(destIndex < newSize) {
                    val srcKey = keys[srcIndex]
                    val srcValue = values[srcIndex]

                    if (srcValue != null) {
                        newKeys[destIndex] = srcKey
                        newValues[destIndex] = srcValue
                        destIndex ++
                    }

                    srcIndex ++
                }
            }
        } else {
            newKeys[0] = key
            newValues[0] = value
        }

        return LongObjectMap(newSize, newKeys, newValues)
    }

    /**
     * Unlike put, mutates this map in place. Returns false without change when the key is absent,
     * and a null value turns the slot dead.
     */
    fun replace(key: Long, value: Any?): Boolean {
        val slot = indexOfKey(key)

        if (slot < 0) {
            return false
        }

        values[slot] = value

        return true
    }
}
