package unnamed

/**
 * Checks a filled [DiffTree] from its root node.
 */
interface DiffVisitor {
    fun validate(node: DiffNode)
}
