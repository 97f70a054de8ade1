/*
 * Exposes the values of a ModCountMap as a live collection. Membership tests and iteration read
 * the map's current state, and both add methods refuse to run. Bulk removal first reads the
 * persistent map and its modification count together under the map lock. It then builds an edited
 * copy outside any lock. Finally it commits the copy only if the writable record still carries the
 * count it read, and retries from a fresh read otherwise.
 */
package unnamed

import androidx.compose.runtime.snapshots.Snapshot

internal class MapValuesView<K, V>(map: ModCountMap<K, V>) : MapBackedSet<K, V, V>(map) {
    override fun contains(element: V): Boolean {
        return map.containsValue(element)
    }

    override fun containsAll(elements: Collection<V>): Boolean {
        // An empty argument returns true at once; otherwise every element is searched among the
        // map's values, so the cost grows with both sizes.
        return elements.isEmpty() || elements.all { map.containsValue(it) }
    }

    /**
     * Returning Nothing means the call never returns normally; the failure comes from
     * unsupportedMutation.
     */
    override fun addAll(elements: Collection<V>): Nothing {
        Snapshots.unsupportedMutation()
    }

    override fun add(element: V): Nothing {
        Snapshots.unsupportedMutation()
    }

    override fun iterator(): MapValueIterator<K, V> {
        // The iterator walks the entries of the state read at this moment, paired with the map
        // itself.
        val state = map.currentState()
        return MapValueIterator(map, state.currentMap().entries.iterator())
    }

    override fun remove(element: V): Boolean = map.removeValue(element)

    override fun removeAll(elements: Collection<V>): Boolean {
        // Converting to a set makes the per-entry membership test a set lookup and collapses
        // duplicate arguments.
        val set = elements.toSet()
        val target = map
        var changed = false
        // Retries until the new map is written against an unchanged modification count.
        do {
            var oldMap: PersistentMapData<K, V>? = null
            var currentModification = 0
            // The map and its modification count are read inside one lock so that they belong to
            // the same state.
            synchronized(Snapshots.mapLock()) {
                val current = SnapshotRecords.readable(
                    target.firstStateRecord() as ModCountMap.StateRecord<K, V>,
                    Snapshot.current()
                )
                oldMap = current.currentMap()
                currentModification = current.modification()
            }
            // Edits go into a builder over the old persistent map, so the stored state stays
            // untouched until the commit below.
            val builder = oldMap!!.builder()
            var committed = true
            for (entry in target.entries) {
                if (entry.value in set) {
                    // Removal is by key, so a value held under several keys drops every one of
                    // them: for {a=1, b=1, c=2}, removeAll([1]) leaves {c=2} and returns true.
                    builder.remove(entry.key)
                    changed = true
                }
            }
            val newMap = builder.build()
            // An unchanged map means nothing to write, so the method returns without bumping the
            // count or notifying.
            if (newMap == oldMap) {
                return changed
            }
            synchronized(Snapshots.mapLock()) {
                val firstRecord = target.firstStateRecord() as ModCountMap.StateRecord<K, V>
                SnapshotRecords.prepareWrite()
                val snapshot: Snapshot
                synchronized(SnapshotRecords.lock()) {
                    snapshot = Snapshot.current()
                    val writable = SnapshotRecords.writableRecord(firstRecord, target, snapshot)
                    // Seeing a different count means another write landed after the read. For
                    // example, reading 4 and then finding 5 sets committed to false, and the loop
                    // rebuilds from the newer state.
                    if (writable.modification() == currentModification) {
                        writable.updateMap(newMap)
                        // Bumping the count makes any other writer still holding the old value
                        // fail its own check and retry.
                        writable.updateModification(writable.modification() + 1)
                    } else {
                        committed = false
                    }
                }
                // Notification runs after the record lock is released but while the map lock is
                // still held.
                SnapshotRecords.notifyWrite(snapshot, target)
            }
        } while (!committed)
        return changed
    }

    /**
     * Mirrors removeAll with the test inverted: entries whose value is absent from the argument
     * are removed, so retainAll(emptyList()) clears every entry.
     */
    override fun retainAll(elements: Collection<V>): Boolean {
        val set = elements.toSet()
        val target = map
        var changed = false
        // Retries until the new map is written against an unchanged modification count.
        do {
            var oldMap: PersistentMapData<K, V>? = null
            var currentModification = 0
            synchronized(Snapshots.mapLock()) {
                val current = SnapshotRecords.readable(
                    target.firstStateRecord() as ModCountMap.StateRecord<K, V>,
                    Snapshot.current()
                )
                oldMap = current.currentMap()
                currentModification = current.modification()
            }
            val builder = oldMap!!.builder()
            var committed = true
            for (entry in target.entries) {
                if (entry.value !in set) {
                    builder.remove(entry.key)
                    changed = true
                }
            }
            val newMap = builder.build()
            if (newMap == oldMap) {
                return changed
            }
            synchronized(Snapshots.mapLock()) {
                val firstRecord = target.firstStateRecord() as ModCountMap.StateRecord<K, V>
                SnapshotRecords.prepareWrite()
                val snapshot: Snapshot
                synchronized(SnapshotRecords.lock()) {
                    snapshot = Snapshot.current()
                    val writable = SnapshotRecords.writableRecord(firstRecord, target, snapshot)
                    if (writable.modification() == currentModification) {
                        writable.updateMap(newMap)
                        writable.updateModification(writable.modification() + 1)
                    } else {
                        committed = false
                    }
                }
                SnapshotRecords.notifyWrite(snapshot, target)
            }
        } while (!committed)
        return changed
    }
}
