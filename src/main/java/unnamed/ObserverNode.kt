package unnamed

import androidx.compose.ui.node.LayoutNodeWrapper
import androidx.compose.ui.node.requireOwner

/**
 * Layout node wrapper that observes the snapshot reads made while [observerRegistry]
 * is notified of this node, and notifies it again when those reads change.
 */
class ObserverNode(
    wrapped: LayoutNodeWrapper,
    modifier: Dispatchable
) : uwd<Dispatchable>(wrapped, modifier), DispatchTarget {
    override fun <T> read(current: DefaultValueHolder<T>): T {
        return current.readCurrent()
    }

    private fun observeSnapshot() {
        // The callback calls observeSnapshot again, so each change re-registers the reads made in
        // the next notification.
        layoutNode.requireOwner().snapshotObserver.observeReads(this, OBSERVE_READS) {
            observerRegistry.observeNode(this)
        }
    }

    override fun onAttach() {
        super.onAttach()
        // Checked after super.onAttach(), because observeSnapshot needs requireOwner to find an
        // owner.
        if (isAttached) {
            observeSnapshot()
        }
    }

    override fun onLayoutChanged() {
        super.onLayoutChanged()
        // Reads are registered again after every layout change.
        observeSnapshot()
    }

    companion object {
        /**
         * Called by the snapshot observer when an observed read of a node changes; observes that node again.
         */
        private val OBSERVE_READS: (ObserverNode) -> Unit = { node -> node.observeSnapshot() }
    }
}
