/*
 * Iterates a trie from the given node using eight preallocated ValuesIterator slots.
 */
package unnamed

internal class EightShardNodeMap<out K, out V>(node: TrieMapNode<K, V>) :
    TrieIterator<K, V, V>(node, Array<NodeIterator<K, V, V>>(8) { ValuesIterator<K, V>() })
