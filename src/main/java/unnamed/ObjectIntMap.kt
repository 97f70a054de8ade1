package unnamed

import java.lang.System.arraycopy

/**
 * Keys are kept sorted by identityHash and matched by identity (===); each value sits at its key's
 * index.
 */
class ObjectIntMap {

    var keys = arrayOfNulls<Any>(4)
        private set
    var values = IntArray(4)
        private set
    var size = 0

    /**
     * Requires size > 0: with size 0, (0 + -1) ushr 1 gives Int.MAX_VALUE as mid. Returns the
     * index, or -(insertion point + 1).
     */
    private fun findIndex(key: Any?): Int {
        var mid: Int
        val keyHash = identityHash(key)
        var start = 0
        var end = size - 1

        mid = (start + end) ushr 1
        // Compare the identity hash of the middle key with the hash of the key.
        var result = identityHash(keys[mid]) - keyHash
        when {
            result == 0 -> { // Found the hash?
                if (keys[mid] === key) { // Found the key?
                    return mid
                }
                return searchNeighbors(mid, key, keyHash)
            }
            result < 0 -> start = mid + 1
            else -> end = mid - 1
        }
        while (start <= end) {
            mid = (start + end) ushr 1
            // Compare the identity hash of the middle key with the hash of the key.
            result = identityHash(keys[mid]) - keyHash
            when {
                result == 0 -> { // Found the hash?
                    if (keys[mid] === key) { // Found the key?
                        return mid
                    }
                    return searchNeighbors(mid, key, keyHash)
                }
                result < 0 -> start = mid + 1
                else -> end = mid - 1
            }
        }
        return -(start + 1) // Not found
    }

    /**
     * Scans both ways across the run of keys sharing valueHash; if absent, returns -(i + 1) with i
     * just past the run, so new keys go after it.
     */
    private fun searchNeighbors(midIndex: Int, value: Any?, valueHash: Int): Int {
        // Start at index-1, checking for identity and hash identity, until neither match.
        var i = midIndex - 1
        while (i >= 0) {
            val key = keys[i]
            if (key === value) { // Found the key?
                return i
            }
            if (identityHash(key) != valueHash) { // Break if neither identity nor hash code match.
                break
            }
            i--
        }

        // Start at index+1, checking for identity and hash identity, until neither match.
        i = midIndex + 1
        while (i < size) {
            val key = keys[i]
            if (key === value) { // Found the key?
                return i
            }
            if (identityHash(key) != valueHash) { // Break if neither identity nor hash code match.
                break
            }
            i++
        }
        return -i - 1 // Not found.
    }

    fun put(key: Any, value: Int) {
        // An empty map skips the search; -1 maps to insertion index 0.
        val index = if (size > 0) findIndex(key) else -1
        if (index >= 0) {
            values[index] = value
            return
        }
        // Example: findIndex returning -3 gives insertion index 2.
        var insertionIndex = -(index + 1)
        if (size < keys.size) {
            // Shift any entries after the insertion index up one.
            arraycopy(keys, insertionIndex, keys, insertionIndex + 1,
                size - insertionIndex)
            arraycopy(values, insertionIndex, values, insertionIndex + 1,
                size - insertionIndex)
            keys[insertionIndex] = key
            values[insertionIndex] = value
            size++
            return
        }
        // No room. Copy into arrays of twice the size, leaving a gap at the insertion index.
        val newKeys = arrayOfNulls<Any>(keys.size * 2)
        val newValues = IntArray(keys.size * 2)
        // Copy keys and values before the insertion index.
        arraycopy(keys, 0, newKeys, 0, insertionIndex)
        arraycopy(values, 0, newValues, 0, insertionIndex)

        // Copy keys and values after the index.
        arraycopy(keys, insertionIndex, newKeys,
            insertionIndex + 1, size - insertionIndex)
        arraycopy(values, insertionIndex, newValues,
            insertionIndex + 1, size - insertionIndex)

        newKeys[insertionIndex] = key
        newValues[insertionIndex] = value
        keys = newKeys
        values = newValues
        size++
    }
}
