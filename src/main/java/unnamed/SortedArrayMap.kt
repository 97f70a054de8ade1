/*
 * A map keyed by object identity, with parallel keys and values arrays kept sorted by identityHash
 * of each key. Every lookup, put and remove goes through binarySearch, and put and remove shift
 * the tail of both arrays to keep that order. Only the first size entries are live; the rest are
 * null.
 */
package unnamed

/**
 * Keeps an array of keys sorted by identity hash code. Think of it as a [mutableMapOf] with sorted keys.
 */
class SortedArrayMap<Key : Any, Value>(capacity: Int = 16) {
    var keys = arrayOfNulls<Any?>(capacity)
        private set
    var values = arrayOfNulls<Any?>(capacity)
        private set
    var size = 0
        private set

    val isNotEmpty: Boolean
        get() = size > 0

    /**
     * Returns the key's index, or -(insertion point + 1) if absent: with three keys all hashing
     * below key, low ends at 3 and the result is -4, which put turns back into index 3.
     */
    private fun binarySearch(key: Key): Int {
        val hash = identityHash(key)
        var low = 0
        var high = size - 1

        while (low <= high) {
            val mid = (low + high).ushr(1)
            val midKey = keys[mid]

            val midHash = identityHash(midKey)
            val cmp = midHash - hash

            if (cmp < 0) {
                low = mid + 1
            } else if (cmp > 0) {
                high = mid - 1
            } else if (key === midKey) {
                return mid
            } else {
                return findIndexOfEqualKey(mid, key, hash)
            }
        }
        return -(low + 1)
    }

    /**
     * Walks left, then right, through the run of keys sharing keyHash; an absent key yields
     * -(first index after the run + 1), so new keys go at the end of their run, or -(size + 1)
     * when the run reaches the end.
     */
    private fun findIndexOfEqualKey(midIndex: Int, key: Key, keyHash: Int): Int {
        var search = midIndex - 1

        while (search >= 0) {
            val searchKey = keys[search]

            if (searchKey === key) return search
            if (identityHash(searchKey) != keyHash) break

            search--
        }
        search = midIndex + 1

        while (search < size) {
            val searchKey = keys[search]

            if (keys[search] === key) return search
            if (identityHash(searchKey) != keyHash) return -(search + 1)

            search++
        }
        return -(size + 1)
    }

    /**
     * Returns whether [key] is in this
     */
    fun containsKey(key: Key): Boolean {
        return binarySearch(key) >= 0
    }

    /**
     * Returns the [Value] associated with [key]
     */
    operator fun get(key: Key): Value? {
        val index = binarySearch(key)
        return if (index >= 0) values[index] as Value? else null
    }

    /**
     * Remove [key] if it exists
     */
    fun remove(key: Key): Boolean {
        val index = binarySearch(key)

        return if (index >= 0) {
            val oldSize = size
            // The left shift overwrites the removed entry; the old last slot is then nulled so no
            // stale reference stays, and capacity never shrinks.
            keys.copyInto(keys, index, index + 1, oldSize)
            values.copyInto(values, index, index + 1, oldSize)
            size--
            keys[size] = null
            values[size] = null
            true
        } else {
            false
        }
    }

    /**
     * Sets the value for [key], adding the key if it is not present.
     */
    fun put(key: Key, value: Value) {
        val index = binarySearch(key)

        if (index >= 0) {
            values[index] = value
        } else {
            val insertIndex = -(index + 1)
            val oldSize = size
            val oldKeys = keys
            // Only a full array grows, by doubling: a full 16-entry map inserts into fresh 32-slot
            // arrays, copying the prefix before insertIndex and the shifted tail.
            val shouldCopy = size == oldKeys.size
            val newKeys = if (shouldCopy) arrayOfNulls<Any>(2 * size) else oldKeys

            oldKeys.copyInto(newKeys, insertIndex + 1, insertIndex, oldSize)

            if (shouldCopy) {
                oldKeys.copyInto(newKeys, 0, 0, insertIndex)
            }
            newKeys[insertIndex] = key
            keys = newKeys

            val oldValues = values
            val newValues = if (shouldCopy) arrayOfNulls<Any>(2 * size) else oldValues

            oldValues.copyInto(newValues, insertIndex + 1, insertIndex, size)

            if (shouldCopy) {
                oldValues.copyInto(newValues, 0, 0, insertIndex)
            }

            newValues[insertIndex] = value
            values = newValues

            size++
        }
    }
}
