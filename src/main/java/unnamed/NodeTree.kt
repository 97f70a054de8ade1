package unnamed

/**
 * Searches this node and its entire subtree for the first node that
 * matches the given [predicate]. The search begins with this node and
 * proceeds over the nodes in pre-order, i.e. the first child is searched
 * recursively from top to bottom before the second child is explored.
 */
fun RootNode.findFirstMatching(
    predicate: Transformer3<RootNode, Boolean>
): RootNode? {
    if (predicate(this)) return this

    val children = this.children
    // For zero children 0..-1 is empty, so a non-matching leaf returns null.
    for (index in 0..children.size - 1) {
        children[index].findFirstMatching(predicate)?.let { return it }
    }
    return null
}

/**
 * Appends into list and returns it. Children with outer semantics are added directly, and the
 * others are searched recursively.
 */
fun collectItems(node: RootNode, list: MutableList<Node> = mutableListOf()): MutableList<Node> {

    //exclude sections without semantics
    if (node.hasSemantics == true) {

        //order elements
        val ixl = mutableListOf<NodeBoundsComparator>()

        //must find semantics in children
        node.children.filter { child ->
            child.hasSemantics == true
        }.forEach { node2 ->
            ixl += NodeBoundsComparator(node, node2)
        }

        // Children are visited in the order NodeBoundsComparator sorts them.
        safeComparator(ixl).map { node -> node.node }.forEach { child ->
            child.findOuterSemantics()?.let {
                list.add(it)
                //in case there are nested, need to navigate down semantics tree for nodes not merged.
            } ?: collectItems(child, list)
        }
    }
    return list
}

private fun safeComparator(list: List<NodeBoundsComparator>): List<NodeBoundsComparator> {
    return try {
        // Sort mode is global state on NodeBoundsComparator and stays set after return. sort()
        // throws IllegalArgumentException when comparisons are inconsistent, so Location is the
        // fallback.
        NodeBoundsComparator.setSortMode(NodeBoundsComparator.SortMode.Stripe)
        list.toMutableList().apply { sort() }
    } catch (e: IllegalArgumentException) {
        // sorting failed with the stripe ordering, retry with the location ordering
        NodeBoundsComparator.setSortMode(NodeBoundsComparator.SortMode.Location)
        list.toMutableList().apply { sort() }
    }
}

fun RootNode.findDisplayItem(): LayoutNodeWrapper {
    // Prefers merging semantics, then outer semantics, then this node's own layoutNode.
    return findMergingSemantics() ?: findOuterSemantics() ?: this.layoutNode
}
