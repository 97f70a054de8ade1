/*
 * Matches root nodes whose outer semantics configuration merges its descendants; nodes without
 * outer semantics do not match.
 */
package unnamed

internal object ScrollableNodePredicate : Function1<RootNode, Boolean> {
    override fun invoke(it: RootNode): Boolean {
        val config = it.findOuterSemantics()?.semanticsConfiguration()

        return config?.isMergingDescendants() == true
    }
}
