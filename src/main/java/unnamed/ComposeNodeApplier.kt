/*
 * Applies Compose tree edits to RootNode children: inserts, moves and removes act on the current
 * node, and clearing empties the root. Nodes are inserted top-down only, and once a batch of
 * changes ends, an AndroidComposeView parent gets K called.
 */
package unnamed

import androidx.compose.ui.platform.AndroidComposeView

class ComposeNodeApplier(root: RootNode) : AbstractApplier<RootNode>(root) {

    override fun insertTopDown(index: Int, instance: RootNode) {
        current.insertAt(index, instance)
    }

    override fun insertBottomUp(index: Int, instance: RootNode) {
        // Ignored. Insert top-down.
    }

    override fun move(from: Int, to: Int, count: Int) {
        current.moveChildren(from, to, count)
    }

    override fun remove(index: Int, count: Int) {
        current.removeChildren(index, count)
    }

    override fun onClear() {
        root.clearChildren()
    }

    override fun onEndChanges() {
        super.onEndChanges()
        (root.getParentView() as? AndroidComposeView)?.K()
    }
}
