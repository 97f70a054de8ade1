/*
 * A mutable snapshot opened inside a parent snapshot. It registers with the parent on creation and
 * unregisters once, on dispose or on apply. tryApply merges its changes into the parent rather
 * than globally: under the snapshot lock it applies its records against the parent's id and
 * invalid set, adds its modified objects to the parent's set, and updates the parent's invalid and
 * previous ids.
 */
package unnamed

class NestedMutableSnapshot(
    id: Int,
    invalid: SparseIntBitSet,
    readObserver: Transformer3<Any, UnitValue>?,
    writeObserver: Transformer3<Any, UnitValue>?,
    val parent: BaseMutableSnapshot
) : BaseMutableSnapshot(id, invalid, readObserver, writeObserver) {

    /**
     * This becomes true the first time the parent is told to unregister this snapshot, so repeated
     * dispose or apply calls unregister it only once.
     */
    private var registered = false

    init {
        parent.registerNested(this)
    }

    private fun notifyParentOnce() {
        if (!this.registered) {
            this.registered = true
            parent.unregisterNested(this)
        }
    }

    override fun dispose() {
        if (!isDisposed()) {
            super.dispose()
            notifyParentOnce()
        }
    }

    override fun tryApply(): SnapshotState {
        // When the parent is already applied or disposed, nothing is merged and a Snapshot result
        // wrapping this snapshot is returned.
        if (parent.isApplied() || parent.isDisposed()) {
            return SnapshotState.Snapshot(this)
        }

        val modified = modifiedSet()
        val previousGlobalSnapshot = snapshotId()
        var optimisticMerges: Map<StateRecord, StateRecord>? = null

        // Merges are computed outside the lock and then passed to innerApply.
        if (modified != null) {
            optimisticMerges = Snapshots.optimisticMerges(parent, this, parent.invalidIds())
        }

        synchronized(Snapshots.lock()) {
            Snapshots.validateOpen(this)
            if (modified != null && modified.size != 0) {
                var result = this.innerApply(parent.snapshotId(), optimisticMerges, parent.invalidIds())
                // A non-Idle result is returned at once, before the parent's modified set or ids
                // change.
                if (result != SnapshotState.Idle) {
                    return result
                }
                val parentMods = parent.modifiedSet()
                (parentMods ?: HashSet<StateObject>().also { parent.updateModified(it) })
                    .addAll(modified)
            } else {
                // With no modifications there is nothing to merge, so the snapshot is only closed.
                this.close()
            }

            if (parent.snapshotId() < previousGlobalSnapshot) {
                this.parent.advance()
            }
            // The id this snapshot started from is cleared from the parent's invalid set, and this
            // snapshot's previous ids are added to it.
            this.parent.updateInvalid(this.parent.invalidIds().clear(previousGlobalSnapshot).or(this.previousIds()))
            this.parent.recordPreviousId(previousGlobalSnapshot)
            this.parent.recordPreviousIds(this.previousIds())
        }
        markApplied(true)
        this.notifyParentOnce()
        return SnapshotState.Idle
    }
}
