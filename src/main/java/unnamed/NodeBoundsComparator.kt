/*
 * Orders nodes by their bounds relative to a subtree root. Nodes without bounds sort last. In
 * Stripe mode, non-overlapping vertical ranges decide first. Then come the leading edge for the
 * layout direction, then top, then larger height first, then larger width first. Remaining ties
 * are broken by recursing on each node's first descendant whose bounds differ.
 */
package unnamed

class NodeBoundsComparator(
    subtreeRoot: RootNode,
    val node: RootNode
) : Comparable<NodeBoundsComparator> {

    companion object {
        /**
         * Global and mutable; every comparison reads it, so changing it during a sort can make the
         * order inconsistent.
         */
        var sortMode = SortMode.Stripe
    }

    enum class SortMode {
        Stripe,
        Location
    }

    private val subtreeRoot = subtreeRoot
    private val layoutDirection = subtreeRoot.layoutDirection

    /**
     * Null when either the subtree root or the node is detached.
     */
    private val bounds: FloatRect? =
        subtreeRoot.nodeWrapper.let { subtreeRootLayoutNode ->
            node.resolveDisplayItem().let { layoutNode ->
            if (subtreeRootLayoutNode.isAttached && layoutNode.isAttached) {
                subtreeRootLayoutNode.boundsOf(layoutNode)
            } else null
        } }

    override fun compareTo(other: NodeBoundsComparator): Int {
        if (bounds == null) return 1
        if (other.bounds == null) return -1

        // 1. Compare by true bounds.
        if (NodeBoundsComparator.sortMode == SortMode.Stripe) {
            // Example: this spans top 0 to bottom 10 and the other 10 to 30, so 10 - 10 = 0 and
            // this sorts first. Ranges that only touch count as separate, while overlapping ranges
            // fall through to the horizontal checks.
            if (bounds.bottom - other.bounds.top <= 0f) return -1
            if (bounds.top - other.bounds.bottom >= 0f) return 1
        }

        if (layoutDirection == LayoutDirection.Ltr) {
            val leftDiff = bounds.left - other.bounds.left
            if (leftDiff != 0f) {
                return if (leftDiff < 0f) -1 else 1
            }
        } else {
            // Right-to-left: a larger right edge sorts first, e.g. right 100 against 80 gives 20
            // and returns -1.
            val rightDiff = bounds.right - other.bounds.right
            if (rightDiff != 0f) {
                return if (rightDiff < 0f) 1 else -1
            }
        }

        val topDiff = bounds.top - other.bounds.top
        if (topDiff != 0f) {
            return if (topDiff < 0f) -1 else 1
        }

        // Taller nodes sort first, and wider ones at the next step.
        val heightDiff = bounds.height - other.bounds.height
        if (heightDiff != 0f) {
            return if (heightDiff < 0f) 1 else -1
        }

        val widthDiff = bounds.width - other.bounds.width
        if (widthDiff != 0f) {
            return if (widthDiff < 0f) 1 else -1
        }

        // 2. Compare by the first descendants whose bounds differ from the node's own.
        val rootBounds = node.resolveDisplayItem().getBoundsInRoot()
        val rootBounds2 = other.node.resolveDisplayItem().getBoundsInRoot()
        // Searches for a node whose in-root bounds differ from this node's own, skipping detached
        // ones.
        val firstChild = node.findFirstMatching {
            val layoutNode = it.resolveDisplayItem()
            layoutNode.isAttached && rootBounds != layoutNode.getBoundsInRoot()
        }
        val secondChild = other.node.findFirstMatching {
            val layoutNode = it.resolveDisplayItem()
            layoutNode.isAttached && rootBounds2 != layoutNode.getBoundsInRoot()
        }
        // A node with a differing descendant sorts after one without. When neither has one, the
        // result is 0.
        return when {
            // Recurses with the found descendants while keeping each side's subtree root.
            firstChild != null && secondChild != null -> {
                NodeBoundsComparator(subtreeRoot, firstChild).compareTo(
                    NodeBoundsComparator(other.subtreeRoot, secondChild)
                )
            }
            firstChild != null -> 1
            secondChild != null -> -1
            else -> 0
        }
    }
}
