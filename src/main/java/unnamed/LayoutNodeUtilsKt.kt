package unnamed

/**
 * Retrieves the [Owner] of the [RootNode].
 */
fun RootNode.requireOwner(): Owner = checkNotNull(owner) {
        "LayoutNode should be attached to an owner" }
