/*
 * Starts a key-yielding TrieIterator at the given node, with eight KeyIterator slots.
 */
package unnamed

class PersistentMapRoot<K, V>(node: MapNode<K, V>) :
    TrieIterator<K, V, K>(
        node,
        Array(8) { KeyIterator() }
    )
