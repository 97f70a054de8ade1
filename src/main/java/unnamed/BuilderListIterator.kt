/*
 * Walks a PersistentVectorBuilder in both directions and lets callers add, set and remove through
 * the cursor. Elements come either from a TrieIterator over the builder's root or straight from
 * the builder's tail buffer. Each call first compares the saved mod count with the builder's.
 * Every change made through this iterator re-reads that count and refreshes the trie iterator, so
 * only changes made elsewhere raise ConcurrentModificationException.
 */
package unnamed

import java.util.ConcurrentModificationException

class BuilderListIterator<T> : AbstractListIterator<T> {

    private val builder: PersistentVectorBuilder<T>

    private var expectedModCount: Int
    /**
     * Index of the element last returned by next or previous. It is -1 at the start and after add
     * or remove, which blocks set and remove until the cursor moves again.
     */
    private var lastReturnedIndex: Int = -1

    private var currentChunk: TrieIterator<T>? = null

    constructor(builder: PersistentVectorBuilder<T>, index: Int) : super(index, builder.size) {
        this.builder = builder
        this.expectedModCount = builder.getModCount()
        updateChunk()
    }

    private fun checkForComodification() {
        if (expectedModCount != builder.getModCount())
            throw ConcurrentModificationException()
    }

    private fun checkCanRemoveOrSet() {
        if (lastReturnedIndex == -1)
            throw IllegalStateException()
    }

    private fun resyncAfterRemove() {
        resetIndex(builder.size)
        expectedModCount = builder.getModCount()
        lastReturnedIndex = -1
        updateChunk()
    }

    private fun updateChunk() {
        val root = builder.root

        if (root == null) {
            currentChunk = null
            return
        }

        val tail = terminalSize(builder.size)
        val chunkStart = index.chunkStart(tail)
        // The tree height comes from the root shift in steps of 5: a shift of 5 gives height 2. An
        // existing trie iterator is reset rather than replaced.
        val treeHeight = builder.getRootShift() / 5 + 1

        currentChunk.let { c: TrieIterator<T>? ->
            if (c == null) {
                currentChunk = TrieIterator(root, chunkStart, tail, treeHeight)
            } else {
                c.reset(root, chunkStart, tail, treeHeight)
            }
        }
    }

    override fun add(element: T) {
        checkForComodification()
        builder.add(index, element)
        setIndex(index + 1)
        resyncAfterRemove()
    }

    override fun set(element: T) {
        checkForComodification()
        checkCanRemoveOrSet()
        builder.set(lastReturnedIndex, element)
        expectedModCount = builder.getModCount()
        updateChunk()
    }

    override fun remove() {
        checkForComodification()
        checkCanRemoveOrSet()
        builder.removeAt(lastReturnedIndex)
        // After next, the removed element sat just before the cursor, so the cursor steps back
        // onto its slot. After previous, it sat at the cursor, so the cursor stays where it is.
        if (lastReturnedIndex < index)
            setIndex(lastReturnedIndex)
        resyncAfterRemove()
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        checkForComodification()
        ensureHasNext()

        lastReturnedIndex = index

        val chunk = currentChunk

        // Without a root, every element lives in the tail buffer and is read by its index
        // directly.
        if (chunk == null) {
            val buffer = builder.tail
            val currentIndex = this.index
            setIndex(currentIndex + 1)
            return buffer[currentIndex] as T
        }

        val nextIndex: Int

        if (chunk.hasNext()) {
            setIndex(index + 1)
            return chunk.next()
        } else {
            val buffer = builder.tail
            nextIndex = this.index
            setIndex(nextIndex + 1)
            // Once the trie is used up, tail positions count from chunk.offset(): with offset 32
            // and index 33, this reads tail[1].
            return buffer[nextIndex - chunk.offset()] as T
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun previous(): T {
        checkForComodification()
        ensureHasPrevious()

        lastReturnedIndex = index - 1

        val chunk = currentChunk

        if (chunk == null) {
            val buffer = builder.tail
            val previousIndex = this.index - 1
            setIndex(previousIndex)
            return buffer[index] as T
        }

        // Here index - 1 is at or past the offset, so the element is in the tail. The read uses
        // the index after it has been decremented: with offset 32 and index 33, it reads tail[0].
        if (index > chunk.offset()) {
            val buffer = builder.tail
            val nextIndex = this.index - 1
            setIndex(nextIndex)
            return buffer[index - chunk.offset()] as T
        }

        val previousIndex = this.index - 1
        setIndex(previousIndex)
        return chunk.previous()
    }
}
