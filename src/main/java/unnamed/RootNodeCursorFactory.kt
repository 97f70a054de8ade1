/*
 * Wraps the root node's outer semantics in a non-merged SemanticsNode, throwing if there is none.
 */
package unnamed

class RootNodeCursorFactory(private val rootNode: RootNode) {
    fun createCursor(): SemanticsNode {
        val node = rootNode.findOuterSemantics()
        return SemanticsNode(node!!, false)
    }
}
