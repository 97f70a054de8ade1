package unnamed

import java.util.ConcurrentModificationException

/**
 * Iterator over an [ImmutableMapBuilder] which supports the [put] and [remove] operations
 * on the builder while iterating.
 */
internal open class PersistentHashMapBuilderIterator<K, V, T>(
    private val builder: ImmutableMapBuilder<K, V>,
    path: Array<out BaseMapIterator<out K, V, T>>
) : TrieNodeIterator<K, V, T>(builder.getRoot(), path) {
    /**
     * next throws once the builder changes through anything other than this iterator's remove or
     * put, which resync this count.
     */
    private var expectedModCount = builder.getModCount()
    private var lastKey: K? = null
    /**
     * Set by next and cleared by remove, so remove is allowed once per next.
     */
    private var canRemove = false

    private fun checkForConcurrentModification() {
        if (builder.getModCount() != expectedModCount) throw ConcurrentModificationException()
    }

    private fun checkCanRemove() {
        if (!canRemove) throw IllegalStateException()
    }

    /**
     * Since we are iterating over a trie in a flat manner, when the [HashTrieNode] is modified
     * we have to rebuild the paths to each leaf, in case we are currently in a trie leaf
     * and just updating the value.
     */
    private fun rebuildPath(keyHash: Int, node: HashTrieNode<*, *>, key: K?, pathIndex: Int) {
        // Each level uses 5 hash bits: pathIndex 6 gives shift 30, pathIndex 7 gives 35, past the
        // 32-bit hash.
        val shift = pathIndex * 5
        // Past the last level, scan the node's keys linearly for the key
        if (shift > 30) {
            getPath()[pathIndex].reset(node.getBuffer(), node.getBuffer().size, 0)
            // Relies on the key being present in this node.
            while (getPath()[pathIndex].currentKey() != key) {
                getPath()[pathIndex].moveToNextKey()
            }
            setIndex(pathIndex)
            return
        }
        val bit = 1 shl indexSegment(keyHash, shift)
        if (node.hasEntryAt(bit)) {
            val index = node.entryKeyIndex(bit)
            // entryCount() * 2 is passed as the size with the entry's key index as the start.
            getPath()[pathIndex].reset(node.getBuffer(), node.entryCount() * 2, index)
            setIndex(pathIndex)
            return
        }
        val nodeIndex = node.nodeIndex(bit)
        val trieNode = node.nodeAtIndex(nodeIndex)
        // Points this level at the child node, then recurses one level deeper.
        getPath()[pathIndex].reset(node.getBuffer(), node.entryCount() * 2, nodeIndex)

        rebuildPath(keyHash, trieNode, key, pathIndex + 1)
    }

    override fun next(): @UnsafeVariance T {
        checkForConcurrentModification()
        lastKey = currentKey()
        canRemove = true
        return super.next()
    }

    override fun remove() {
        checkCanRemove()
        // The upcoming key is captured before the removal so the path can be rebuilt to it; at the
        // end there is nothing to rebuild.
        if (hasNext()) {
            val key = currentKey()
            builder.remove(lastKey)
            rebuildPath(key.hashCode(), builder.getRoot(), key, 0)
        } else {
            builder.remove(lastKey)
        }
        lastKey = null
        canRemove = false
        // Resynced after this iterator's own change so the next call to next does not throw.
        expectedModCount = builder.getModCount()
    }

    fun put(key: K, value: V) {
        // Only existing keys are updated; absent keys are ignored, so entries are never added
        // while iterating.
        if (!builder.containsKey(key)) return
        if (hasNext()) {
            var currentKey = currentKey()
            builder.put(key, value)
            // If the current key has been updated, the path to this key has been invalidated and since the
            // iterator is provided by value, we need to rebuild the path
            rebuildPath(currentKey.hashCode(), builder.getRoot(), currentKey, 0)
        } else {
            builder.put(key, value)
        }
        expectedModCount = builder.getModCount()
    }
}
