/*
 * Walks sibling groups of a slot table between two positions and yields each one as an iterable of
 * its own children, so nested groups can be walked by recursion. Each iterator records the table
 * version when it is created, and it fails if the table is being written at that moment or if the
 * version changes later.
 */
package unnamed

import java.util.ConcurrentModificationException

internal class RowRangeIterator(
    val table: SlotVisitor,
    private var position: Int,
    private val end: Int,
) : Iterator<MembersSource> {

    private val expectedModCount: Int

    init {
        this.expectedModCount = table.version
        if (table.isWriting) {
            throw ConcurrentModificationException()
        }
    }

    private fun verifyUnmodified(): Unit {
        if (table.version != expectedModCount) {
            throw ConcurrentModificationException()
        }
    }

    public override operator fun next(): MembersSource {
        verifyUnmodified()
        // Example: a group at position 4 with length 3 moves position to 7, and its children are
        // walked from 5 up to, but not including, 7.
        val current: Int = position
        position += readLength(table.groups, current)
        // This captures current, not position, so each returned group iterates its own children,
        // however far this iterator has advanced since.
        return object : MembersSource, Iterable<MembersSource> {
            public override fun iterator(): Iterator<MembersSource> {
                verifyUnmodified()
                val nextPosition: Int = current
                return RowRangeIterator(
                    table,
                    nextPosition + 1,
                    nextPosition + readLength(table.groups, current),
                )
            }
        }
    }

    public override operator fun hasNext(): Boolean {
        return position < end
    }
}
