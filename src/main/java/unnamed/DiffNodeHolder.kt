package unnamed

/**
 * Holds the root node of a [DiffTree] and the builders and validator that the tree is made with.
 */
open class DiffNodeHolder(private val root: DiffNode) {
    private val treeBuilders = mutableListOf<DiffTree.SchemaTreeBuilder>()
    private var validator: DiffVisitor? = null

    fun addTreeBuilder(treeBuilder: DiffTree.SchemaTreeBuilder): DiffNodeHolder = apply { treeBuilders.add(treeBuilder) }

    fun setValidator(validator: DiffVisitor): DiffNodeHolder = apply { this.validator = validator }

    fun build(): DiffTree = DiffTree(root, treeBuilders.toList(), validator)
}
