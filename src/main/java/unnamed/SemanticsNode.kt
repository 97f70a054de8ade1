/*
 * Presents the semantics of a layout tree as nodes, each wrapping one semantics wrapper. Children,
 * parent, merged configuration and geometry are recomputed from the layout tree on every access,
 * not cached. When merging is enabled and a node merges its descendants, its children are its
 * nearest merging descendants, and its merged config folds in everything else below it. Fake nodes
 * are synthetic leaves added to a merging node's child list to expose its role or text.
 */
package unnamed

class SemanticsNode(
    val outerSemanticsNodeWrapper: Node,
    val mergingEnabled: Boolean
) {

    /**
     * Set only by createFakeNode. A fake node reports no children, and its parent is
     * fakeNodeParent.
     */
    var isFake: Boolean = false
        private set
    private var fakeNodeParent: SemanticsNode? = null
    val unmergedConfig: SemanticsConfiguration = outerSemanticsNodeWrapper.unmergedConfig
    val id: Int = outerSemanticsNodeWrapper.modifier.id
    val layoutNode: RootNode = outerSemanticsNodeWrapper.layoutNode

    val layoutInfo: LayoutInfo
        get() = layoutNode

    val children: List<SemanticsNode>
        get() = getChildren(sortByBounds = false, includeReplacedSemantics = false, includeFakeNodes = true)

    val childrenSortedByBounds: List<SemanticsNode>
        get() = getChildren(sortByBounds = true, includeReplacedSemantics = false, includeFakeNodes = true)

    /**
     * Adds leaves only when this node merges its descendants and already has at least one real
     * child. A role node is appended at the end, and a content-description node built from the
     * text is inserted at index 0. With no children, neither is added.
     */
    private fun addFakeNodes(list: MutableList<SemanticsNode>) {
        val role = SemanticsNodeUtils.getRole(this)
        if (role != null && unmergedConfig.isMergingSemanticsOfDescendants() && list.isNotEmpty()) {
            list.add(
                createFakeNode(role) {
                    SemanticsSetters.setRole(it, role.value)
                }
            )
        }

        if (!unmergedConfig.contains(SemanticsKeys.text) || list.isEmpty() || !unmergedConfig.isMergingSemanticsOfDescendants()) {
            return
        }

        // Only the last text entry is used; for texts ["a","b"] the fake node is described by "b".
        val text = SemanticsConfigUtils.getOrNull(unmergedConfig, SemanticsKeys.text)?.lastOrNull()
        if (text != null) {
            list.add(
                0,
                createFakeNode(null) {
                    SemanticsSetters.setContentDescription(it, text)
                }
            )
        }
    }

    /**
     * Builds a non-merging node on a fresh RootNode(true) wrapper. Its id comes from this node
     * through roleNodeId when a role is given and through textNodeId otherwise.
     */
    private fun createFakeNode(role: ElementType2?, properties: (SemanticsPropertyReceiver) -> Unit): SemanticsNode {
        val node = SemanticsNode(
            Node(
                RootNode(true).innerWrapper(),
                SemanticsModifier(
                    id = if (role != null) SemanticsNodeUtils.roleNodeId(this@SemanticsNode) else SemanticsNodeUtils.textNodeId(this@SemanticsNode),
                    mergeDescendants = false,
                    clearAndSetSemantics = false,
                    properties = properties
                )
            ),
            mergingEnabled = false
        )
        // These two assignments make getChildrenList return empty for the fake node and make
        // parent return this node.
        node.isFake = true
        node.fakeNodeParent = this
        return node
    }

    /**
     * Depth-first walk into one shared list. A child with merging active is collected and not
     * descended into, a child that clears semantics is skipped with its whole subtree, and any
     * other child is searched below.
     */
    private fun collectMergedSemanticsNodes(
        list: MutableList<SemanticsNode> = mutableListOf(),
        sortByBounds: Boolean = false
    ): List<SemanticsNode> {
        for (node in getChildrenList(sortByBounds)) {
            when {
                node.isMergingActive() -> list.add(node)
                !node.unmergedConfig.isClearingSemantics() -> node.collectMergedSemanticsNodes(list, sortByBounds)
            }
        }
        return list
    }

    /**
     * A node that clears semantics has no children unless replaced semantics are requested. A
     * merging node returns its nearest merging descendants, without fake nodes, and any other node
     * returns its direct children.
     */
    private fun getChildren(sortByBounds: Boolean, includeReplacedSemantics: Boolean, includeFakeNodes: Boolean): List<SemanticsNode> {
        return when {
            !includeReplacedSemantics && unmergedConfig.isClearingSemantics() -> emptyList()
            isMergingActive() -> collectMergedSemanticsNodes(sortByBounds = sortByBounds)
            else -> getChildrenList(sortByBounds, includeFakeNodes)
        }
    }

    /**
     * Both conditions are required: a node built with mergingEnabled false never merges, even when
     * its config asks to.
     */
    private fun isMergingActive(): Boolean {
        return mergingEnabled && unmergedConfig.isMergingSemanticsOfDescendants()
    }

    /**
     * Each descendant without merging active gets its config merged into target, and the walk
     * recurses below it. Descendants that merge on their own are skipped with their subtrees. A
     * node that clears semantics stops the recursion below itself, though its parent has already
     * merged its own config.
     */
    private fun mergeDescendantsInto(target: SemanticsConfiguration) {
        if (unmergedConfig.isClearingSemantics()) {
            return
        }
        getChildrenList().forEach {
            if (!it.isMergingActive()) {
                target.mergeChild(it.unmergedConfig)
                it.mergeDescendantsInto(target)
            }
        }
    }

    /**
     * A node that merges its descendants takes its geometry from the layout node's outermost
     * merging wrapper, or from its own wrapper if there is none.
     */
    val mergedOuterWrapper: Node
            get() = if (unmergedConfig.isMergingSemanticsOfDescendants()) (SemanticsNodeUtils.outerMergingSemantics(layoutNode) ?: outerSemanticsNodeWrapper) else outerSemanticsNodeWrapper

    val boundsInWindow: BoundsRect
            get() {
                // A detached node reports zero bounds instead of querying coordinates.
                if (!layoutNode.isAttached()) {
                    return BoundsRect.zero()
                }
                return CoordinatesUtils.boundsInWindow(mergedOuterWrapper)
            }

    val mergedConfig: SemanticsConfiguration
        get() {
            // The merge goes into unmergedConfig.copy(), not into unmergedConfig itself, and every
            // read repeats the whole walk.
            if (isMergingActive()) {
                return unmergedConfig.copy().apply {
                    mergeDescendantsInto(this)
                }
            }
            return unmergedConfig
        }

    val parent: SemanticsNode?
        get() {
            fakeNodeParent?.let {
                return it
            }
            // With merging enabled, the nearest ancestor that merges its descendants wins.
            // Otherwise, or if there is no such ancestor, the nearest ancestor with any semantics
            // is used. Each read builds a new SemanticsNode.
            val node = when {
                mergingEnabled -> SemanticsNodeUtils.findClosestParent(layoutNode) {
                    SemanticsNodeUtils.outerSemantics(it)?.unmergedConfig?.isMergingSemanticsOfDescendants() == true
                }
                else -> null
            } ?: SemanticsNodeUtils.findClosestParent(layoutNode) {
                SemanticsNodeUtils.outerSemantics(it) != null
            }

            val prev = node?.let { SemanticsNodeUtils.outerSemantics(it) }

            return if (prev != null) SemanticsNode(prev, mergingEnabled) else null
        }

    val positionInWindow: Long
        get() {
            if (!layoutNode.isAttached()) {
                return PointOffset.zero()
            }
            return CoordinatesUtils.positionInWindow(mergedOuterWrapper)
        }

    val size: Long
        get() = mergedOuterWrapper.measuredSize

    val boundsInRoot: BoundsRect
        get() = mergedOuterWrapper.boundsInRoot

    /**
     * A fake node has no layout children. Each call wraps the semantics wrappers it finds in new
     * nodes that share this node's mergingEnabled, and adds fake nodes only when asked to.
     */
    fun getChildrenList(sortByBounds: Boolean = false, includeFakeNodes: Boolean = false): List<SemanticsNode> {
        if (isFake) {
            return emptyList()
        }
        val list = mutableListOf<SemanticsNode>()

        val children = if (sortByBounds) {
            SemanticsSorting.findSemanticsWrappersSortedByBounds(layoutNode)
        } else {
            SemanticsNodeUtils.findSemanticsWrappers(layoutNode)
        }

        children.forEach {
            list.add(SemanticsNode(it, mergingEnabled))
        }

        if (includeFakeNodes) {
            addFakeNodes(list)
        }

        return list
    }
}
