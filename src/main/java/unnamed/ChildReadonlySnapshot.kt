/*
 * A read-only snapshot nested under a parent. It registers with the parent on creation and
 * deregisters on dispose, combines its read observer with the parent's, and rejects writes and
 * further nesting under itself.
 */
package unnamed

/**
 * Readonly snapshot
 */
class ChildReadonlySnapshot(
    id: Int,
    invalid: SparseIntBitSet,
    observer: @JvmSuppressWildcards ((Any) -> Unit)?,
    val parent: Snapshot
) : Snapshot(id, invalid) {

    override val readOnly: Boolean
        get() = true

    init {
        parent.nestedActivated(this)
    }

    /**
     * If both observers exist, they are chained so a read reaches this observer and then the
     * parent's. If only one exists, that one is used; with neither, the result is null.
     */
    override val readObserver: @JvmSuppressWildcards ((Any) -> Unit)? =
        observer?.let {
            parent.readObserver?.let { parentObserver ->
                ChainedStateObserver(observer, parentObserver)
            } ?: observer
        } ?: parent.readObserver

    override val writeObserver: @JvmSuppressWildcards ((Any) -> Unit)?
        get() = null

    override fun recordModified(state: MergeableState) {
        throwStateWrite(state)
    }

    fun throwStateWrite(state: MergeableState): Nothing {
        u900.o()
    }

    override fun nestedActivated(snapshot: Snapshot) {
        throwNestedActivated(snapshot)
    }

    fun throwNestedActivated(snapshot: Snapshot): Nothing {
        la00.b()
    }

    override fun nestedDeactivated(snapshot: Snapshot) {
        throwNestedDeactivated(snapshot)
    }

    fun throwNestedDeactivated(snapshot: Snapshot): Nothing {
        la00.b()
    }

    override fun notifyObjectsInitialized() {
    }

    /**
     * Nesting under this snapshot is rejected, so the new snapshot shares this id and invalid set
     * but registers with the same parent instead.
     */
    override fun takeNestedSnapshot(observer: ((Any) -> Unit)?): ChildReadonlySnapshot {
        return ChildReadonlySnapshot(id, invalid, observer, parent)
    }

    override fun dispose() {
        if (!disposed) {
            val previousId = parent.id
            // Pinning is released only when this snapshot's id differs from the parent's id.
            if (id != previousId) {
                closeAndReleasePinning()
            }
            parent.nestedDeactivated(this)
            super.dispose()
        }
    }
}
