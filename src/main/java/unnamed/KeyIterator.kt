/*
 * Walks a flat buffer of alternating keys and values and returns each key.
 */
package unnamed

class KeyIterator<out K, out V> : BaseMapIterator<K, V, K>() {
    override fun next(): K {
        Assertions.assertTrue(hasNextKey())

        index += 2

        @Suppress("UNCHECKED_CAST")
        return buffer[index - 2] as K
    }
}
