/*
 * Searches a layout tree for semantics modifier nodes in three ways: walking up through parents,
 * collecting the outermost semantics node under each child branch, and scanning one node's
 * modifier chain from its head.
 */
package unnamed

// Ids derived from the node id by a fixed offset.
private val SemanticsNode.offsetLow
  get() = id + 1_000_000_000

private val SemanticsNode.offsetHigh
  get() = id + 2_000_000_000

/**
 * Starts at the parent, so the receiver itself is never tested; returns the nearest matching
 * ancestor, or null after passing the root.
 */
private fun LayoutNode.findNodeUp(function: (LayoutNode) -> Boolean): LayoutNode? {
  var node = parent
  while (node != null) {
    if (function(node)) {
      return node
    }
    node = node.parent
  }
  return null
}

/**
 * Collects the outer semantics node of each child, descending into children that have none.
 */
internal fun LayoutNode.collectMergedSemantics(
  into: MutableList<SemanticsModifierNode> = ArrayList()
): MutableList<SemanticsModifierNode> {
  val childNodes = children
  val size = childNodes.size
  // The do-while loop runs only when size > 0, so a node with no children returns into unchanged.
  if (size > 0) {
    var index = 0
    val content = childNodes.content
    do {
      val child = content[index] as LayoutNode
      val semantics = child.outerSemantics
      if (semantics != null) {
        into.add(semantics)
      } else {
        // Recursion stops at the first semantics node on each branch, so nodes below a child that
        // has semantics are not collected.
        child.collectMergedSemantics(into)
      }
    } while (++index < size)
  }
  return into
}

/**
 * Returns the first semantics node whose config merges descendants, skipping any earlier
 * non-merging semantics nodes in the chain.
 */
val LayoutNode.outerMergingSemantics: SemanticsModifierNode?
  get() {
    var node: ModifierNode? = firstModifierNode
    while (node != null) {
      if (node is SemanticsModifierNode && node.element.config.isMergingDescendants) {
        return node
      }
      node = node.next
    }
    return null
  }

/**
 * Returns the first semantics modifier in the chain whether it merges or not, or null if the chain
 * has none.
 */
val LayoutNode.outerSemantics: SemanticsModifierNode?
  get() {
    var node: ModifierNode? = firstModifierNode
    while (node != null) {
      if (node is SemanticsModifierNode) {
        return node
      }
      node = node.next
    }
    return null
  }

private val SemanticsNode.role
  get() = config.getOrNull(SemanticsProperties.role)
