/*
 * Keeps five-int records in a flat IntArray, each column read at address times RUN_ENTRY_SIZE plus
 * its index. The flags column packs a 27-bit size in its low bits beside boolean flags in bits 28
 * to 30. writeEntry sets a whole record, the setters patch single columns, and the end helpers add
 * a flag-derived width to field4; a binary search finds positions in a location-sorted list.
 */
package unnamed

// Each entry takes RUN_ENTRY_SIZE ints: offset, flags, field2, length, field4.
private const val RUN_ENTRY_SIZE: Int = 5

private const val COL_OFFSET: Int = 0

private const val COL_FLAGS: Int = 1

private const val COL_FIELD2: Int = 2

private const val COL_LENGTH: Int = 3

private const val COL_FIELD4: Int = 4

/**
 * Covers bits 0 to 26, so getSizeBits drops all three flag bits.
 */
private const val FLAGS_SIZE_MASK: Int = 0x07FFFFFF

private const val FLAG_BIT30: Int = 1 shl 30

private const val FLAG_BIT29: Int = 1 shl 29

private const val FLAG_BIT28: Int = 1 shl 28

/**
 * Past the last record it returns table.size; otherwise field4 plus how many of bits 29 and 30 are
 * set, e.g. field4 10 with both set gives shr 29 = 3, width 2, end 12.
 */
private fun computeEnd(table: IntArray, address: Int): Int {
    val offset: Int
    if ((address * RUN_ENTRY_SIZE) >= table.size) {
        offset = table.size
    } else {
        val widthCode: Int
        widthCode = widthCodeOf(table[(address * RUN_ENTRY_SIZE) + COL_FLAGS] shr 29)
        offset = table[(address * RUN_ENTRY_SIZE) + COL_FIELD4] + widthCode
    }
    return offset
}

/**
 * For 0 to 6 returns how many of the three low bits are set, e.g. 5 (0b101) gives 2; 7 and every
 * other value, including a negative shift result when bit 31 is set, give 3.
 */
private fun widthCodeOf(widthBits: Int): Int {
    when (widthBits) {
        0 -> {
            return 0
        }
        1 -> {
            return 1
        }

        2 -> {
            return 1
        }

        3 -> {
            return 2
        }

        4 -> {
            return 1
        }

        5 -> {
            return 2
        }

        6 -> {
            return 2
        }

        else -> {
            return 3
        }
    }
}

/**
 * Replaces the whole record, leaving size bits and length at 0 until setSizeBits and setLength
 * fill them.
 */
private fun writeEntry(
    table: IntArray,
    address: Int,
    offset: Int,
    hasBit30: Boolean,
    hasBit29: Boolean,
    hasBit28: Boolean,
    field2: Int,
    field4: Int
) {
    val bit30: Int
    bit30 = if (hasBit30) FLAG_BIT30 else 0
    val bit29: Int
    bit29 = if (hasBit29) FLAG_BIT29 else 0
    val bit28: Int
    bit28 = if (hasBit28) FLAG_BIT28 else 0
    table[(address * RUN_ENTRY_SIZE) + COL_OFFSET] = offset
    table[(address * RUN_ENTRY_SIZE) + COL_FLAGS] = (bit30 or bit29) or bit28
    table[(address * RUN_ENTRY_SIZE) + COL_FIELD2] = field2
    table[(address * RUN_ENTRY_SIZE) + COL_LENGTH] = 0
    table[(address * RUN_ENTRY_SIZE) + COL_FIELD4] = field4
}

private fun getOffset(table: IntArray, address: Int): Int {
    return table[(address * RUN_ENTRY_SIZE) + COL_OFFSET]
}

private fun getFlagsRaw(table: IntArray, address: Int): Int {
    return table[(address * RUN_ENTRY_SIZE) + COL_FLAGS]
}

private fun getSizeBits(table: IntArray, address: Int): Int {
    return (table[(address * RUN_ENTRY_SIZE) + COL_FLAGS] and FLAGS_SIZE_MASK).toInt()
}

private fun getField2(table: IntArray, address: Int): Int {
    return table[(address * RUN_ENTRY_SIZE) + COL_FIELD2]
}

private fun getLengthRaw(table: IntArray, address: Int): Int {
    return table[(address * RUN_ENTRY_SIZE) + COL_LENGTH]
}

private fun getField4Raw(table: IntArray, address: Int): Int {
    return table[(address * RUN_ENTRY_SIZE) + COL_FIELD4]
}

private fun hasBit30(table: IntArray, address: Int): Boolean {
    return (table[(address * RUN_ENTRY_SIZE) + COL_FLAGS] and FLAG_BIT30) != 0
}

private fun hasBit29(table: IntArray, address: Int): Boolean {
    return (table[(address * RUN_ENTRY_SIZE) + COL_FLAGS] and FLAG_BIT29) != 0
}

private fun hasBit28(table: IntArray, address: Int): Boolean {
    return (table[(address * RUN_ENTRY_SIZE) + COL_FLAGS] and FLAG_BIT28) != 0
}

private fun getField4(table: IntArray, address: Int): Int {
    return table[(address * RUN_ENTRY_SIZE) + COL_FIELD4]
}

/**
 * Shifting by 30 keeps only bits 30 and 31, so for a non-negative flags word this adds 1 when bit
 * 30 is set.
 */
private fun getEndOffset(table: IntArray, address: Int): Int {
    return table[(address * RUN_ENTRY_SIZE) + COL_FIELD4] + widthCodeOf(table[(address * RUN_ENTRY_SIZE) + COL_FLAGS] shr 30)
}

/**
 * Shifting by 28 keeps bits 28 to 30, so this adds how many flags are set; bits 30 and 28 give 5,
 * width 2.
 */
private fun getEndOffsetAlt(table: IntArray, address: Int): Int {
    return table[(address * RUN_ENTRY_SIZE) + COL_FIELD4] + widthCodeOf(table[(address * RUN_ENTRY_SIZE) + COL_FLAGS] shr 28)
}

private fun setField4(table: IntArray, address: Int, value: Int) {
    table[(address * RUN_ENTRY_SIZE) + COL_FIELD4] = value
}

private fun setLength(table: IntArray, address: Int, value: Int) {
    if (!(value >= 0)) throw IllegalArgumentException("Failed requirement.")
    table[(address * RUN_ENTRY_SIZE) + COL_LENGTH] = value
}

private fun setSizeBits(table: IntArray, address: Int, value: Int) {
    // Accepts 0 up to one below FLAGS_SIZE_MASK; the second mask is its complement, so bits 27 to
    // 31 and the stored flags survive.
    if (!((value >= 0) && (value < 134217727))) throw IllegalArgumentException("Failed requirement.")
    table[(address * RUN_ENTRY_SIZE) + COL_FLAGS] = value or (table[(address * RUN_ENTRY_SIZE) + COL_FLAGS] and 4160749568u.toInt())
}

private fun setField2(table: IntArray, address: Int, value: Int) {
    table[(address * RUN_ENTRY_SIZE) + COL_FIELD2] = value
}

// Negative locations are counted back from the end, so they are shifted by size before comparing.
private fun binarySearchLocation(list: ArrayList<SlotPosition>, location: Int, size: Int): Int {
    var low: Int
    low = 0
    var high: Int
    high = list.size - 1
    while (low <= high) {
        val mid: Int
        mid = (low + high) ushr 1
        val midVal: kotlin.Int
        val cmp: Int
        midVal = (list[mid].location + if (list[mid].location < 0) size else 0)
        cmp = midVal.compareTo(location)
        if (cmp < 0) {
            low = mid + 1
        } else if (cmp > 0) {
            high = mid - 1
        } else {
            return mid
        }
    }
    // A miss returns -(insertion point + 1), negative even for point 0; locations [2, -3] with
    // size 10 compare as [2, 7], so searching 5 returns -2.
    return -(low + 1)
}

private fun findInsertIndex(list: ArrayList<SlotPosition>, location: Int, size: Int): Int {
    var idx: Int
    idx = binarySearchLocation(list, location, size)
    // Turns a miss into its insertion point (-2 becomes 1) and keeps a hit's index unchanged.
    if (idx < 0) idx = -idx - 1
    return idx
}
