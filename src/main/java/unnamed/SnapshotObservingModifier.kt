/*
 * Measures the wrapped layout, then passes the measured size to the OnRemeasuredModifier callback.
 */
package unnamed

internal class SnapshotObservingModifier(
    wrapped: LayoutNodeWrapper,
    modifier: OnRemeasuredModifier
) : DelegatingLayoutNodeWrapper<OnRemeasuredModifier>(
    wrapped,
    modifier
) {

    override fun measure(constraints: Constraints): Placeable {
        val result = super.measure(constraints)
        val readThunk = {
            modifier.onRemeasured(measuredSize)
        }
        val owner = layoutNode.owner
        // With an owner's snapshot observer, the callback runs without recording snapshot reads;
        // otherwise it is called directly.
        owner?.snapshotObserver?.withNoSnapshotReadObservation(readThunk) ?: readThunk()

        return result
    }

}
