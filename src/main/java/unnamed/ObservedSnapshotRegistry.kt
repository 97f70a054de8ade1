/*
 * Lets RootNode scopes run blocks under a SnapshotObserver and registers a callback with each
 * block that invalidates the node's draw or measure, but only while the node is still valid; the
 * executor given to the constructor goes straight to that observer.
 */
package unnamed

class ObservedSnapshotRegistry(onChangedExecutor: (command: () -> Unit) -> Unit) {

    private val snapshotObserver = SnapshotObserver(onChangedExecutor)

    private val onDrawInvalidated: (RootNode) -> Unit = { node ->
        if (node.isValid) {
            node.invalidateDraw()
        }
    }

    private val onMeasureInvalidated: (RootNode) -> Unit = { node ->
        if (node.isValid) {
            node.invalidateMeasure()
        }
    }

    private val onLayoutInvalidated: (RootNode) -> Unit = { node ->
        if (node.isValid) {
            node.invalidateMeasure()
        }
    }

    /**
     * Removes all invalid objects from the registry.
     */
    fun clear() {
        // Every entry is cast to Validatable, so each observed value must implement it or the cast
        // throws; entries that report invalid are dropped.
        snapshotObserver.removeIf { value -> !(value as Validatable).isValid }
    }

    fun observeLayout(scope: RootNode, block: () -> Unit) {
        observeReads(scope, onLayoutInvalidated, block)
    }

    fun observeMeasure(scope: RootNode, block: () -> Unit) {
        observeReads(scope, onMeasureInvalidated, block)
    }

    fun observeDraw(scope: RootNode, block: () -> Unit) {
        observeReads(scope, onDrawInvalidated, block)
    }

    /**
     * The type parameter ties onChanged to the target's own type, so the callback receives the
     * target as T.
     */
    fun <T : Validatable> observeReads(
        target: T,
        onChanged: (T) -> Unit,
        block: () -> Unit
    ) {
        snapshotObserver.observe(target, onChanged, block)
    }

    fun clearObservations() {
        snapshotObserver.clearObservations()
    }

    fun flushPending() {
        snapshotObserver.clearPending()
        snapshotObserver.sendNotifications()
    }

    fun runObserved(block: () -> Unit) {
        snapshotObserver.runObserved(block)
    }
}
