/*
 * Searches a tree of RootNode objects for focus targets. One function gathers, per branch, the
 * nearest node whose focus target yields a focusable; the other returns the first such node,
 * checking each node's children before descending.
 */
package unnamed

internal fun collectFocusableDescendants(
    root: RootNode,
    focusableChildren: MutableList<FocusTargetNode>,
    excludeDeactivated: Boolean
) {
    val parentNode = root.getFocusTarget()
    val focusableChild: FocusTargetNode? = parentNode.findFocusable(excludeDeactivated)

    // Once a node yields a focusable, its subtree is not searched further; otherwise each child is
    // visited recursively, in order.
    if (focusableChild != null) {
        focusableChildren.add(focusableChild)
    } else {
        for (rootNode in root.getChildren()) {
            collectFocusableDescendants(rootNode, focusableChildren, excludeDeactivated)
        }
    }
}

/**
 * The default queue starts with room for 16 entries, and recursive calls reuse that same queue.
 */
internal fun RootNode.findFirstFocusable(
    queue: NodeQueue<RootNode> = NodeQueue(arrayOfNulls<RootNode>(16), 0),
    excludeDeactivated: Boolean,
): FocusTargetNode? {
    // Look for a focusable in the immediate children, before queuing the children's children.
    val childrenQueue = getChildQueue()
    if (childrenQueue.size() > 0) {
        val childrenRootNodes = childrenQueue.array()
        for (index in 0 until childrenQueue.size()) {
            val rootNode: RootNode = childrenRootNodes[index] as RootNode
            val focusableChild = rootNode.getFocusTarget().findFocusable(excludeDeactivated)
            if (focusableChild != null) {
                return focusableChild
            }
            queue.add(rootNode)
        }
    }

    // Each dequeued node checks its own children and appends them to the shared queue, so the
    // nested call can drain entries its caller queued; null means nothing was found.
    while (queue.isNotEmpty()) {
        val rootNode: RootNode = queue.removeAt(0)
        val focusableChild = rootNode.findFirstFocusable(queue, excludeDeactivated)
        if (focusableChild != null) {
            return focusableChild
        }
    }

    return null
}
