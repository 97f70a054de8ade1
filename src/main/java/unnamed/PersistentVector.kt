package unnamed

// Helpers for a trie with 32 entries per node

fun <E> emptyPersistentVector(): MutableItemList<E> {
    return EmptyItemList.create<E>()
}

/**
 * Picks the 5-bit slot for one trie level; index 70 at shift 5 gives 2.
 */
fun indexAtLevel(index: Int, shift: Int): Int = (index shr shift) and 0x1f

fun singletonLeaf(element: Any?): Array<Any?> {
    return arrayOfNulls<Any?>(32).also { it[0] = element }
}

/**
 * Start index of the last block of 32; size 70 gives 64.
 */
fun tailOffset(size: Int): Int = (size - 1) and 0x1f.inv()
