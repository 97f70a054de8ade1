/*
 * Records SeenItem values in insertion order; add returns false for an item already present.
 */
package unnamed

import java.util.LinkedHashSet

class SeenItemSet {
    private val storage: MutableSet<SeenItem> = LinkedHashSet()

    operator fun contains(item: SeenItem): Boolean {
        return storage.contains(item)
    }

    fun add(item: SeenItem): Boolean {
        return storage.add(item)
    }
}
