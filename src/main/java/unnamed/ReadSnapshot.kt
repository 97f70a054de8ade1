/*
 * Keeps a reference count that starts at 1 for the snapshot itself. Each nested start adds one and
 * each nested end removes one, and the snapshot closes when the count reaches zero. Write
 * notifications are ignored, and write attempts go to reportReadonlySnapshotWrite.
 */
package unnamed

/**
 * A read-only snapshot that counts its nested snapshots and rejects writes.
 */
internal class ReadSnapshot(
    id: Int,
    invalid: SparseIntBitSet,
    readObserver: ((Any) -> Unit)?
) : Snapshot(id, invalid, null) {

    override val readObserver: ((Any) -> Unit)? = readObserver

    override val writeObserver: ((Any) -> Unit)?
        get() = null

    override val isInvalid: Boolean
        get() = true

    /**
     * Example: with one child open the count is 2. dispose drops it to 1, and the close waits for
     * that child's end.
     */
    private var nestedCount = 1

    override fun onNestedStart(snapshot: Snapshot) {
        nestedCount += 1
    }

    override fun onNestedEnd(snapshot: Snapshot) {
        --nestedCount
        if (nestedCount == 0)
            this.close()
    }

    override fun dispose() {
        // The disposed check stops a repeated dispose from decrementing the count twice.
        if (!disposed) {
            onNestedEnd(this)
            super.dispose()
        }
    }

    override fun notifyWrites() {
        // Do nothing, snapshot is read-only
    }

    override fun takeNestedSnapshot(readObserver: ((Any) -> Unit)?): Snapshot {
        validateOpen(this)
        return ChildReadonlySnapshot(id, invalid, readObserver, this)
    }

    override fun reportWriteAttempt(state: MergeableState): Nothing {
        reportReadonlySnapshotWrite()
    }
}
