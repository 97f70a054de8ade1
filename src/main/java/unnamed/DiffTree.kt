package unnamed

/**
 * A tree of [DiffNode]s that several builders fill from the root, each from its own source (the
 * open database, the declared schema), equal nodes merging into one; its validator then checks the
 * merged tree.
 */
class DiffTree(
    private val root: DiffNode,
    private val treeBuilders: List<SchemaTreeBuilder>,
    private val validator: DiffVisitor?
) {
    /** Adds the nodes of one source under the root. */
    interface SchemaTreeBuilder {
        fun visit(node: DiffNode)
    }

    fun check() {
        treeBuilders.forEach { it.visit(root) }
        validator?.validate(root)
    }
}
