@file:JvmName("ViewTreeSetup")

package unnamed

/**
 * Applies the properties to [node] and, recursively, to every node below it.
 */
fun applyToTree(node: FocusTreeNode) {
    node.applyToNode()
}

/**
 * Depth-first: a node gets its properties before its children, recursing once per tree level.
 */
private fun FocusTreeNode.applyToNode() {
    applyFocusProperties(
        requireAnchor().requirePreparedProperties().combine(DefaultFocusProperties)
    )

    val children = getChildren(false)
    for (i in children.indices) {
        children[i]
            .applyToNode()
    }
}
