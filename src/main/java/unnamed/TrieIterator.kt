package unnamed

import java.util.NoSuchElementException

internal abstract class TrieIterator<K, V, T> : Iterator<T> {

    protected val path: Array<BaseMapIterator<K, V, T>>

    private var hasMore = true
    private var index = 0

    constructor(node: TrieNode<K, V>, path: Array<BaseMapIterator<K, V, T>>) {
        this.path = path
        path[0].reset(node.buffer, node.size * 2)
        index = 0
        // moveToNextLeaf doesn't actually figure out next element of iteration -- it just gets us
        // to the right path to find the work.
        moveToNextLeaf()
    }

    private fun ensureHasNext() {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
    }

    /**
     * Throws NoSuchElementException once iteration is exhausted.
     */
    protected val currentKey
        get() : K {
            ensureHasNext()
            return path[index].getKey()
        }

    override fun hasNext(): Boolean {
        return hasMore
    }

    override fun next(): T {
        ensureHasNext()
        val result = path[index].next()
        // Advances eagerly, so hasNext only reads the flag.
        moveToNextLeaf()
        return result
    }

    private fun moveToNextLeaf() {
        if (path[index].hasNextValue()) {
            return
        }

        var completedAPath = true

        // Walks back from the deepest level toward the root, looking for the next leaf.
        for (i in index.downTo(0)) {
            var leafIndex = advanceToLeaf(i)

            // With no leaf below the current node, the next sibling node at this level is tried
            // once.
            if (leafIndex == -1 && path[i].hasNextNode()) {
                path[i].moveToNextNode()
                leafIndex = advanceToLeaf(i)
            }

            if (leafIndex != -1) {
                index = leafIndex
                completedAPath = false
                break
            }

            // move to make sure that when we backtrack, the stack is ready for a new search to descend from this layer
            if (i > 0) path[i - 1].moveToNextNode()

            // prevent the backtrack state from matching even if the pointer just was moved to it
            path[i].reset(TrieNode.EMPTY.buffer, 0)
        }

        // No level yielded a leaf, so iteration ends.
        if (completedAPath) {
            hasMore = false
        }
    }

    private fun advanceToLeaf(startingIndex: Int): Int {
        // no next value to find? see if can move to next node and build the whole subpath, otherwise return -1 to backtrack
        if (path[startingIndex].hasNextValue()) {
            return startingIndex
        }
        if (path[startingIndex].hasNextNode()) {
            val currentNode = path[startingIndex].currentNode
            // Depth 6 gives the next level the child's full buffer length instead of size * 2.
            // That means path needs eight iterators when the trie reaches this depth.
            if (startingIndex == 6) {
                path[startingIndex + 1].reset(currentNode.buffer, currentNode.buffer.size)
            } else {
                path[startingIndex + 1].reset(currentNode.buffer, currentNode.size * 2)
            }
            return advanceToLeaf(startingIndex + 1)
        }
        return -1
    }

    /**
     * Subclasses must keep the index within path's bounds.
     */
    protected fun setIndex(index: Int) {
        this.index = index
    }
}
