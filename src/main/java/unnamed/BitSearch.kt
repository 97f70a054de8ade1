package unnamed

/**
 * Returns -1 for 0 because no bit is set.
 */
fun Long.trailingZeroBits(): Int {
    return lowestSetBit(this);
}

// Index of the lowest set bit, or -1 when no bit is set.
private fun lowestSetBit(bits: Long): Int {
    var value = bits
    // Skips the low 32, 16, 8, then 4 bits whenever they are all zero. Example: 0x100 skips 8
    // bits, leaves 1 and returns 8.
    var index = 32
    if ((value and 0xffffffffL) == 0L) {
        value = value shr 32
    } else {
        index = 0
    }
    if ((value and 0xffffL) == 0L) {
        index += 16
        value = value shr 16
    }
    if ((value and 0xffL) == 0L) {
        index += 8
        value = value shr 8
    }
    if ((value and 0xfL) == 0L) {
        index += 4
        value = value shr 4
    }
    // At most the low four bits are left to check.
    if ((value and 1L) != 0L) {
        return index
    }
    if ((value and 2L) != 0L) {
        return index + 1
    }
    if ((value and 4L) != 0L) {
        return index + 2
    }
    if ((value and 8L) != 0L) {
        return index + 3
    }
    return -1
}

/**
 * Searches the array for the specified [value] using the binary search algorithm. The array is expected to be sorted otherwise the result is undefined.
 *
 * @return index of the search key, if it is contained in the array; otherwise, (-(*insertion point*) - 1).
 * The *insertion point* is defined as the point at which the key would be inserted into the array: the index of the first
 * element greater than the key, or the array size if all elements in the array are less than the specified key.
 * Note that this guarantees that the return value will be &gt;= 0 if and only if the key is found.
 */
fun IntArray.binarySearch(
        value: Int
): Int {
    var fromIndex = 0
    var toIndex = size - 1
    while (fromIndex <= toIndex) {
        // The unsigned shift keeps the midpoint correct even if the index sum overflows Int.
        val mid = (fromIndex + toIndex).ushr(1)
        val midVal = this[mid]
        val cmp = value.compareTo(midVal)
        if (cmp > 0)
            fromIndex = mid + 1
        else if (cmp < 0)
            toIndex = mid - 1
        else
            return mid // key found
    }
    // Encodes the insertion point. Example: searching 4 in [1, 3, 5] ends with fromIndex 2 and
    // returns -3. An empty array gives -1.
    return -(fromIndex + 1)
}
