package unnamed

import java.util.ConcurrentModificationException

/**
 * Checks the list modification count ([ModCountList.getModCount]) before each operation and throws
 * a [ConcurrentModificationException] if the list was modified outside of this iterator.
 *
 * @see ModCountList
 */
internal class CheckedListIterator<T>(
    private val list: ModCountList<T>,
    offset: Int
) : MutableListIterator<T> {

    /* The index of the element before the cursor position */
    private var cursor: Int = offset - 1
    /**
     * Captured at creation and refreshed after each change this iterator makes, so only changes
     * from outside trigger the exception.
     */
    private var expectedModCount: Int = list.getModCount()
    /* The index of the element last returned by next or previous */
    private var lastReturned: Int = -1

    private fun checkForComodification() {
        if (list.getModCount() != expectedModCount) {
            throw ConcurrentModificationException()
        }
    }

    override fun add(element: T) {
        checkForComodification()
        // Inserts after the cursor and then advances. For example, with [a, b] and cursor 0,
        // add(x) gives [a, x, b] with cursor 1, so next() returns b.
        this.list.add(this.cursor + 1, element)
        this.cursor += 1
        this.expectedModCount = this.list.getModCount()
    }

    override fun hasNext(): Boolean {
        // hasNext and hasPrevious skip the modification check. Only the calls that read or change
        // elements throw.
        return this.cursor < this.list.size - 1
    }

    override fun hasPrevious(): Boolean {
        return this.cursor >= 0
    }

    override fun next(): T {
        checkForComodification()
        val i = this.cursor + 1
        IndexChecks.checkIndex(i, list.size)
        val item = this.list.get(i)
        this.cursor = i
        this.lastReturned = i
        return item
    }

    override fun nextIndex(): Int = this.cursor + 1

    override fun previous(): T {
        checkForComodification()
        // Returns the element at the cursor and then moves the cursor back one. With offset 0 the
        // cursor starts at -1, so there is no previous element.
        IndexChecks.checkIndex(this.cursor, list.size)
        val item = this.list.get(this.cursor)
        this.lastReturned = this.cursor
        this.cursor -= 1
        return item
    }

    override fun previousIndex(): Int = this.cursor

    override fun remove() {
        checkForComodification()
        this.list.removeAt(this.lastReturned)
        if (this.lastReturned <= this.cursor) this.cursor -= 1
        this.expectedModCount = this.list.getModCount()
    }

    override fun set(element: T) {
        checkForComodification()
        this.list.set(this.lastReturned, element)
        this.expectedModCount = this.list.getModCount()
    }
}
