/*
 * A state renderer that can return a snapshot of itself, typed as the same interface.
 */
package unnamed

interface SnapshotableState<S> : StateRenderer<S> {
    fun snapshot(): SnapshotableState<S>
}
