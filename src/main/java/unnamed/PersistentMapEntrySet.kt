/*
 * Presents a ModCountMap's entries as a mutable set: lookups and removals go through the map by
 * key, adding throws via ModCountMaps.unsupported(), and iteration walks the readable record's
 * entries. retainAll uses optimistic concurrency, reading the record's map and modCount under a
 * lock, building a filtered copy, then committing only if modCount is unchanged and retrying
 * otherwise.
 */
package unnamed

import androidx.compose.runtime.snapshots.Snapshot

internal class PersistentMapEntrySet<K, V>(map: ModCountMap<K, V>) : MapBackedSet<K, V>(map) {

    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = addEntry(element)

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean = addAllEntries(elements)

    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean {
        return containsEntry(element)
    }

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        // An empty collection counts as contained; all() would also give true here.
        return if (elements.isEmpty()) true
        else elements.all { element ->
            contains(element)
        }
    }

    fun addEntry(element: MutableMap.MutableEntry<K, V>): Nothing {
        ModCountMaps.unsupported()
    }

    fun addAllEntries(elements: Collection<MutableMap.MutableEntry<K, V>>): Nothing {
        ModCountMaps.unsupported()
    }

    /**
     * Compares the value stored under the key; a missing key reads as null, so an entry with a
     * null value also matches an absent key.
     */
    fun containsEntry(element: MutableMap.MutableEntry<K, V>): Boolean {
        val value = map[element.key]
        return value == element.value
    }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
        return MapEntryIterator(map, map.readable.map.entries.iterator())
    }

    /**
     * Removes by key alone, ignoring the entry's value, and gives true only when the removed value
     * was non-null.
     */
    fun removeEntry(element: MutableMap.MutableEntry<K, V>): Boolean {
        return map.remove(element.key) != null
    }

    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean {
        return removeEntry(element)
    }

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        // We use a `fold` here instead of `any` to avoid short circuiting (which might skip removal)
        return elements.fold(false) { accumulator, entry -> map.remove(entry.key) != null || accumulator }
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        // If elements holds several entries with one key, associate keeps the last value.
        val elementsMap = elements.associate {
            it.toPair()
        }
        var didMutate = false
        val stateMap = map
        while (true) {
            val oldMap: FrozenMap<K, V>?
            val modification: Int
            synchronized(ModCountMaps.lock()) {
                val current = StateRecords.readable(
                    stateMap.firstStateRecord as ModCountMap.Record<K, V>,
                    Snapshot.current()
                )
                oldMap = current.map
                modification = current.modCount
            }
            var hasMutation = true
            val mm = oldMap!!.builder()
            val e = stateMap.entries.iterator()
            while (e.hasNext()) {
                val element = e.next()
                // An entry is dropped when its key is absent from elements or its value differs;
                // didMutate stays true even when a retry finds nothing left to drop.
                if (!elementsMap.contains(element.key) || elementsMap[element.key] != element.value) {
                    mm.remove(element.key)
                    didMutate = true
                }
            }
            val updatedMap = mm.build()
            // Equal maps mean nothing was removed, so no write is needed.
            val ceqOwner = oldMap == updatedMap
            if (ceqOwner) {
                return didMutate
            } else {
                synchronized(ModCountMaps.lock()) {
                    val it: ModCountMap.Record<K, V> = stateMap.firstStateRecord as ModCountMap.Record<K, V>
                    StateRecords.prepareWrite()
                    val newMap = synchronized(StateRecords.lock()) {
                        Snapshot.current().also { mutableState ->
                            val it2: ModCountMap.Record<K, V> =
                                StateRecords.writableRecord(it, stateMap, mutableState)
                            // Commits only if no other write raised modCount since the read, e.g.
                            // read 3 and record still 3 means write and set 4, otherwise loop
                            // again.
                            hasMutation = (it2.modCount == modification)
                            if (hasMutation) {
                                it2.map = updatedMap
                                it2.modCount = it2.modCount + 1
                            }
                        }
                    }
                    // Notifies the snapshot system only after the record has been updated.
                    StateRecords.notifyWrite(newMap, stateMap)
                }
                if (hasMutation) {
                    return didMutate
                }
                continue
            }
        }
    }
}
