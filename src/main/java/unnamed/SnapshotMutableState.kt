/*
 * Keeps a value in a chain of StateRecord objects. Reads go through readable for the current
 * snapshot. Writes are compared through the policy and, when they differ, overwrite a record under
 * lock and are then announced. merge reconciles concurrent writes through the policy, and setState
 * lets the snapshot system replace the head record.
 */
package unnamed

/**
 * Mutable state whose value is kept in snapshot records; conflicting writes are merged through
 * [policy].
 */
@Suppress("UNCHECKED_CAST")
open class SnapshotMutableState<T>(
    value: T,
    private val policy: Merger<T>
) : MutableState<T>, MergeableState {
    private var next: StateRecord<T> = StateRecord(value)

    private class StateRecord<T>(var value: T) : ChainLink() {
        override fun attachChild(value: ChainLink) {
            this.value = (value as StateRecord<T>).value
        }

        override fun createChild(): ChainLink = StateRecord(value)
    }

    override fun setValueFrom():(T) -> Unit =
        { this.value = it }

    override fun setState(value: ChainLink) {
        @Suppress("UNCHECKED_CAST")
        next = value as StateRecord<T>
    }

    override val currentValue: T get() = value

    override fun getState():ChainLink = next

    override fun getPolicy():Merger<T> = policy

    override fun merge(previous: ChainLink, current: ChainLink, applied: ChainLink): ChainLink? {
        val previousRecord = previous as StateRecord<T>
        val currentRecord = current as StateRecord<T>
        val appliedRecord = applied as StateRecord<T>
        // If the current and applied values are equivalent, current is kept. Otherwise the
        // policy's merge result goes into a new record made from applied, and a null merge result
        // makes this return null.
        return if (policy.isEquivalent(currentRecord.value, appliedRecord.value)) current
        else policy.merge(previousRecord.value, currentRecord.value, appliedRecord.value)?.let {
            val merged = appliedRecord.createChild() as StateRecord<T>
            merged.value = it
            merged
        }
    }

    override fun toString(): String =
        "MutableState(value=${current(next, Snapshot.current).value})@${hashCode()}"

    override var value: T
        get() = readable(next, this).value
        set(value) {
            val currentRecord = current(next, Snapshot.current)
            // Writing a value equivalent to the current one does nothing, so no write is
            // announced.
            if (!policy.isEquivalent(currentRecord.value, value)) {
                // next is read before prepareWrite and passed on as the record to overwrite.
                val record = next
                prepareWrite()
                // The record is written under the snapshot lock; the write is announced afterwards.
                val snapshot = synchronized(lock) {
                    val writeSnapshot = Snapshot.current
                    overwritableRecord(record, this, writeSnapshot, currentRecord).value = value
                    writeSnapshot
                }
                notifyWrite(snapshot, this)
            }
        }
}
