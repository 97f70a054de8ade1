package unnamed

/** Matches nodes whose outer semantics configuration merges its descendants. */
internal object ScrollableNodeCheck : Function1<RootNode, Boolean> {
    override fun invoke(parent: RootNode): Boolean {
        val config = parent.findOuterSemantics()?.semanticsConfiguration()
        // A missing outer semantics or configuration counts as no match.
        return config?.isMergingDescendants() == true
    }
}
