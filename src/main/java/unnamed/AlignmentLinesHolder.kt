package unnamed

import kotlin.math.roundToInt

/**
 * Gathers children's alignment line positions in this node's coordinate space, and tracks the
 * pending-work flags used to choose an alignment owner.
 */
internal class AlignmentLinesHolder(private val layoutNode: TreeNode) {
    /**
     * While set, the alignment lines of this node are recalculated before its parent reads them.
     * Cleared by [resetAlignmentLines].
     */
    var isValid = true
    var isMeasurePending = false
    var isLookaheadPending = false
    var isLayoutPending = false
    var isRemeasurePending = false
    var isRelayoutPending = false

    /**
     * isLayoutPending is not part of this check.
     */
    val isAnyPending: Boolean
        get() = isMeasurePending ||
            isLookaheadPending ||
            isRemeasurePending ||
            isRelayoutPending

    /**
     * Whether an alignment owner is known after updating it.
     */
    val hasAlignmentOwner: Boolean
        get() {
            // Reading this property has a side effect: it refreshes the owner first.
            updateAlignmentOwner()
            return alignmentOwner != null
        }

    private var alignmentOwner: TreeNode? = null

    val alignmentLines: MutableMap<AlignmentLine, Int> = HashMap()

    fun resetAlignmentLines() {
        // Clear existing values
        alignmentLines.clear()
        layoutNode.layoutChildren.forEach { child ->
            if (child.needsAlignment) {
                if (child.alignmentLinesHolder.isValid) {
                    child.calculateAlignmentLines()
                }

                child.alignmentLinesHolder.alignmentLines.forEach { (line, position) ->
                    recordLineAlignment(line, position, child.coordinator)
                }

                // Walk up the coordinators until this node's own coordinator is reached.
                var coordinator = child.coordinator.wrapped!!
                // Lines provided by each coordinator between the child and this node are also
                // recorded. Duplicates are merged.
                while (coordinator != layoutNode.coordinator) {
                    coordinator.providedAlignmentLines.forEach { line ->
                        val result = coordinator[line]
                        recordLineAlignment(line, result, coordinator)
                    }
                    coordinator = coordinator.wrapped!!
                }
            }
        }
        // putAll replaces merged child values with this node's own measured lines for the same
        // keys.
        alignmentLines.putAll(layoutNode.coordinator.measureResult.alignmentLines)

        isValid = false
    }

    private fun recordLineAlignment(
        line: AlignmentLine,
        linePosition: Int,
        coordinator: NodeCoordinator,
    ) {
        // The position goes into both axes so one offset carries the line through every
        // translation. Only the axis that matches the line is read at the end.
        val position = linePosition.toFloat()
        var layoutCoordinate = Offset(position, position)
        var c = coordinator

        // The coordinator chain must reach layoutNode.coordinator, or wrapped!! throws. An
        // intermediate coordinator that provides the same line replaces the carried value.
        while (true) {
            layoutCoordinate = c.toParentPosition(layoutCoordinate)
            c = c.wrapped!!
            if (c == layoutNode.coordinator) break
            // get the alignments relative to the next coordinator.
            if (c.providedAlignmentLines.contains(line)) {
                val lineFromNode = c[line].toFloat()
                layoutCoordinate = Offset(lineFromNode, lineFromNode)
            }
        }

        // Example: a horizontal line at 10 in a child placed at (5, 20) becomes 30 here.
        val lineFromNode = if (line is HorizontalAlignmentLine) {
            layoutCoordinate.y.roundToInt()
        } else {
            layoutCoordinate.x.roundToInt()
        }

        // Merge lines if alignment lines of the same kind are provided by different offspring
        // nodes.
        alignmentLines[line] = if (alignmentLines.containsKey(line)) {
            line.merge(alignmentLines.getValue(line), lineFromNode)
        } else {
            lineFromNode
        }
    }

    /**
     * Returns the holder to its initial state, valid with no pending work and no owner.
     */
    fun reset() {
        isValid = true
        isMeasurePending = false
        isLookaheadPending = false
        isLayoutPending = false
        isRemeasurePending = false
        isRelayoutPending = false
        alignmentOwner = null
    }

    /**
     * Picks this node when it has pending work, else the parent's owner when that one has
     * pending work, else refreshes and takes over the parent's owner of the current owner.
     */
    fun updateAlignmentOwner() {
        val owner: TreeNode?
        if (isAnyPending) {
            owner = layoutNode
        } else {
            // A node without a parent keeps its current owner.
            val parent = layoutNode.parent ?: return
            val parentOwner = parent.alignmentLinesHolder.alignmentOwner
            if (parentOwner != null && parentOwner.alignmentLinesHolder.isAnyPending) {
                owner = parentOwner
            } else {
                val currentOwner = alignmentOwner
                if (currentOwner == null || currentOwner.alignmentLinesHolder.isAnyPending) {
                    // With no owner yet, or an owner that still has pending work, the owner is
                    // left unchanged.
                    return
                }
                currentOwner.parent?.alignmentLinesHolder?.updateAlignmentOwner()
                owner = currentOwner.parent?.alignmentLinesHolder?.alignmentOwner
            }
        }
        alignmentOwner = owner
    }
}
