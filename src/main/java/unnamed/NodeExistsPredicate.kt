/*
 * Matches root nodes for which findOuterSemantics returns a non-null node.
 */
package unnamed

internal object NodeExistsPredicate : Function1<RootNode, Boolean> {
    override fun invoke(it: RootNode) = it.findOuterSemantics() != null
}
